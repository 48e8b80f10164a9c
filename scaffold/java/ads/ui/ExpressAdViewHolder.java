/* Merge scaffold (drop at merge): placeholder until helper "ads" lands the real ads/ui/ExpressAdViewHolder. */
package ads.ui;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ItemDividerBinding;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

public class ExpressAdViewHolder extends RecyclerView.ViewHolder {
    public ExpressAdViewHolder(ItemDividerBinding binding, Activity activity, ArticleActionCallback callback) {
        super(binding.getRoot());
    }

    public void postBindAd(ContentListBean.ResultDTO.ListDTO1 item, int position) {}

    public void clearAdContainer() {}
}
