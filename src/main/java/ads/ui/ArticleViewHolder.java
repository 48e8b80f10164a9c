/*
 * Binds one ListDTO1 article into a NewsItemTextBinding row and reports its clicks to an
 * ArticleActionCallback. Each bind rewires the click listeners. It redraws the author name,
 * relative time, follower count, avatar and title only when the group id differs from the cached
 * one, and re-applies font sizes only when the resolver's value has changed. The like icon is
 * refreshed on every bind, and reset clears the caches so the next bind redraws everything.
 */
package ads.ui;

import app.binding.NewsItemTextBinding;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.TextFormatter;

import app.aldatec.FontSizeResolver;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final NewsItemTextBinding binding;
    public final Activity activity;
    public final ArticleActionCallback actionCallback;

    public String groupId;
    public String publishedText;
    public String followerText;
    /**
     * -1 makes the first bind apply the resolver's value, unless that value is itself -1.
     */
    public float textSize = -1f;

    public ArticleViewHolder(NewsItemTextBinding binding, Activity activity, ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;
    }

    /**
     * The live adapter position is preferred because items may have shifted since bind; -1 means
     * there is no position, and then the bind-time value is used.
     */
    public static final void onImageClick(ArticleViewHolder articleViewHolder, int position, ContentListBean.ResultDTO.ListDTO1 item, View view) {

        if (articleViewHolder.getBindingAdapterPosition() != -1) {
            position = articleViewHolder.getBindingAdapterPosition();
        }

        articleViewHolder.actionCallback.onItemClick(position, item);
    }

    /**
     * Resolves the position the same way as onImageClick and also reports onItemClick.
     */
    public static final void onActionClick(ArticleViewHolder articleViewHolder, int i, ContentListBean.ResultDTO.ListDTO1 item, View view) {

        if (articleViewHolder.getBindingAdapterPosition() != -1) {
            i = articleViewHolder.getBindingAdapterPosition();
        }

        articleViewHolder.actionCallback.onItemClick(i, item);
    }

    /**
     * Taps elsewhere on the row report onHeaderClick with the tapped view.
     */
    public static final void onItemClick(ArticleViewHolder articleViewHolder, ContentListBean.ResultDTO.ListDTO1 item, View view) {
        articleViewHolder.actionCallback.onHeaderClick(item, view);
    }

    public final void bind(ContentListBean.ResultDTO.ListDTO1 item, int i) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The listeners are replaced on every bind so the lambdas hold this item and position, not
        // those of a recycled row.
        binding.iconImage.setOnClickListener(view -> onImageClick(ArticleViewHolder.this, i, item, view));
        binding.likeText.setOnClickListener(view -> onActionClick(ArticleViewHolder.this, i, item, view));
        itemView.setOnClickListener(view -> onItemClick(ArticleViewHolder.this, item, view));

        // Example: binding the same article again after a like change skips the formatting and the
        // avatar load; only the size check and the icon refresh below run.
        if (!Intrinsics.areEqual(groupId, item.getGroupId())) {
            groupId = item.getGroupId();
            publishedText = TextFormatter.instance.formatRelativeTime(item.getPublishTime());

            ContentListBean.ResultDTO.ListDTO1.UserInfoDTO userInfo = item.getUserInfo();

            if (userInfo != null) {
                followerText = TextFormatter.instance.formatCount(userInfo.getFollowerCount());

                ImageLoader.INSTANCE.loadCroppedImage(activity, binding.pictureImage, userInfo.getAvatarUrl());

                binding.coverText.setText(userInfo.getName());
                binding.dateText.setText(publishedText);
                binding.likeText.setText(followerText);
            } else {
                followerText = null;
                ImageLoader.INSTANCE.clearImage(activity, binding.pictureImage);
                binding.coverText.setText("");
                binding.dateText.setText("");
                binding.likeText.setText("");
            }

            binding.titleText.setText(item.getTitle());
        }

        float fontSizeIndex = FontSizeResolver.INSTANCE.getFontSizeIndex();

        if (textSize != fontSizeIndex) {
            textSize = fontSizeIndex;
            binding.titleText.setTextSize(fontSizeIndex);

            // Secondary text is 8 smaller than the title: a resolver value of 18 gives 18 for the
            // title and 10 for the author, date and follower text.
            binding.coverText.setTextSize(fontSizeIndex - 8);
            binding.dateText.setTextSize(fontSizeIndex - 8);
            binding.likeText.setTextSize(fontSizeIndex - 8);
        }

        loadImage(item);
    }

    /**
     * Resetting groupId and textSize makes the next bind redraw the text and reapply sizes, even
     * for an article with the same non-null group id.
     */
    public final void reset() {
        groupId = null;
        publishedText = null;
        followerText = null;
        textSize = -1f;
    }

    /**
     * Sits outside the group-id check, so every bind calls updateLikeIcon for iconImage even when
     * the text is cached.
     */
    public final void loadImage(ContentListBean.ResultDTO.ListDTO1 item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ImageLoader.INSTANCE.updateLikeIcon(binding.iconImage, item);
    }
}
