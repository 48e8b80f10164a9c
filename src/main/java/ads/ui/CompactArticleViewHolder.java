/*
 * Binds one ListDTO1 article into a NewsItemBinding row and routes its clicks to an
 * ArticleActionCallback. Like ArticleViewHolder, it rewires the listeners on each bind and
 * recomputes the relative time, follower count, avatar and title only when the group id changes,
 * keeping the formatted strings in fields. Unlike it, the title size and the source, time and tag
 * text are applied on every bind from those cached strings, and the like icon sits on closeImage.
 * reset clears the cached strings so the next bind redraws.
 */
package ads.ui;

import app.binding.NewsItemBinding;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.TextFormatter;

import app.aldatec.FontSizeResolver;

import kotlin.jvm.internal.Intrinsics;

public final class CompactArticleViewHolder extends RecyclerView.ViewHolder {

    public final NewsItemBinding binding;
    public final Activity activity;
    public final ArticleActionCallback actionCallback;

    /**
     * Cache key for the redraw check in bind; publishedText and followerText hold the strings
     * formatted for that group.
     */
    public String groupId;
    public String publishedText;
    public String followerText;

    public CompactArticleViewHolder(NewsItemBinding binding, Activity activity, ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;
    }

    /**
     * Uses the holder's current adapter position when it has one, and the bind-time position when
     * it returns -1, so a click after items shift still reports the current row.
     */
    public static final void onImageClick(CompactArticleViewHolder complexArticleViewHolder, int position, ContentListBean.ResultDTO.ListDTO1 item, View view) {

        if (complexArticleViewHolder.getBindingAdapterPosition() != -1) {
            position = complexArticleViewHolder.getBindingAdapterPosition();
        }

        complexArticleViewHolder.actionCallback.onItemClick(position, item);
    }

    /**
     * A tap on the tag text also reports onItemClick, with the position resolved the same way.
     */
    public static final void onActionClick(CompactArticleViewHolder complexArticleViewHolder, int position, ContentListBean.ResultDTO.ListDTO1 item, View view) {

        if (complexArticleViewHolder.getBindingAdapterPosition() != -1) {
            position = complexArticleViewHolder.getBindingAdapterPosition();
        }

        complexArticleViewHolder.actionCallback.onItemClick(position, item);
    }

    /**
     * Taps on the row outside the two inner views report onHeaderClick with the tapped view.
     */
    public static final void onItemClick(CompactArticleViewHolder articleViewHolder, ContentListBean.ResultDTO.ListDTO1 item, View view) {
        articleViewHolder.actionCallback.onHeaderClick(item, view);
    }

    public final void bind(ContentListBean.ResultDTO.ListDTO1 item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Replaced on each bind so the lambdas hold this item and position, not those of a
        // recycled row.
        binding.closeImage.setOnClickListener(view -> onImageClick(CompactArticleViewHolder.this, position, item, view));
        binding.tagView.setOnClickListener(view -> onActionClick(CompactArticleViewHolder.this, position, item, view));
        itemView.setOnClickListener(view -> onItemClick(CompactArticleViewHolder.this, item, view));

        // Example: a rebind with the same group id keeps the cached strings and avatar, and only
        // the title size, author text and icon are re-applied.
        if (!Intrinsics.areEqual(groupId, item.getGroupId())) {
            groupId = item.getGroupId();
            publishedText = TextFormatter.instance.formatRelativeTime(item.getPublishTime());

            ContentListBean.ResultDTO.ListDTO1.UserInfoDTO userInfo = item.getUserInfo();

            // Without user info, followerText and the avatar are cleared. The display below checks
            // the same condition.
            if (userInfo != null) {
                followerText = TextFormatter.instance.formatCount(userInfo.getFollowerCount());

                ImageLoader.INSTANCE.loadCroppedImage(activity, binding.thumbnailImage, userInfo.getAvatarUrl());
            } else {
                followerText = null;
                ImageLoader.INSTANCE.clearImage(activity, binding.thumbnailImage);
            }

            binding.titleView.setText(item.getTitle());
        }

        // Applied on every bind with no cached size, so a changed font setting shows on the next
        // bind of any row.
        binding.titleView.setTextSize(FontSizeResolver.INSTANCE.getFontSizeIndex());

        ContentListBean.ResultDTO.ListDTO1.UserInfoDTO userInfoDTO = item.getUserInfo();

        // These views are set from the cached strings on every bind. Without user info they are
        // emptied.
        if (userInfoDTO != null) {
            binding.sourceView.setText(userInfoDTO.getName());
            binding.timeView.setText(publishedText);
            binding.tagView.setText(followerText);
        } else {
            binding.sourceView.setText("");
            binding.timeView.setText("");
            binding.tagView.setText("");
        }

        loadImage(item);
    }

    /**
     * Clears only the cached strings, so the next bind treats any non-null group id as new; the
     * views keep their text until that bind.
     */
    public final void reset() {
        groupId = null;
        publishedText = null;
        followerText = null;
    }

    /**
     * Called at the end of every bind, outside the group-id check, so the icon is updated even
     * when the text is cached.
     */
    public final void loadImage(ContentListBean.ResultDTO.ListDTO1 item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ImageLoader.INSTANCE.updateLikeIcon(binding.closeImage, item);
    }
}
