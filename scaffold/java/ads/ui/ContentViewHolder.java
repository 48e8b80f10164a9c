/* Merge scaffold (drop at merge): placeholder row until helper "ads" lands the real ads/ui/ContentViewHolder (shows title and source only). */
package ads.ui;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.NewsItemImageBinding;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    private final NewsItemImageBinding binding;
    private final ArticleActionCallback callback;

    public ContentViewHolder(NewsItemImageBinding binding, Activity activity, ArticleActionCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    public void bind(ContentListBean.ResultDTO.ListDTO1 item, int position) {
        binding.titleText.setText(item.getTitle());
        binding.sourceText.setText(item.getDataSource());
        binding.getRoot().setOnClickListener(v -> callback.onHeaderClick(item, v));
    }

    public void bindArticleImage(ContentListBean.ResultDTO.ListDTO1 item) {}

    public void clear() {}
}
