/* Merge scaffold (drop at merge): placeholder until helper "ads" lands the real ads/ui/AdViewHolder. */
package ads.ui;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.FeedAdBinding;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(FeedAdBinding binding, Activity activity, ArticleActionCallback callback) {
        super(binding.getRoot());
    }

    public void bindAd(ContentListBean.ResultDTO.ListDTO1 item) {}

    public void clearAdViews() {}
}
