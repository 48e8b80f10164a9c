/* Merge scaffold (drop at merge): placeholder until helper "ads" lands the real ads/ui/NativeAdViewHolder. */
package ads.ui;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.NewsAdBinding;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(NewsAdBinding binding, Activity activity, ArticleActionCallback callback) {
        super(binding.getRoot());
    }

    public void bind(ContentListBean.ResultDTO.ListDTO1 item) {}

    public void clearImages() {}
}
