/*
 * Binds a multi-image article row and forwards its clicks to actionCallback. bind rewires the
 * click listeners on every call. Text and images are refilled only when the item's group id
 * differs from the cached groupId. Text sizes are reapplied only when the global font size index
 * differs from the cached textSize. clear resets these caches, the first three cover URLs fill
 * imageSecond, imageThird and imageFourth in order, and imageFirst shows the like state.
 */
package ads.ui;

import app.binding.NewsItemGalleryBinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.aldatec.FontSizeResolver;

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 新闻列表中多图文章的 ViewHolder，绑定 [ContentListBean.ResultDTO.ListDTO1] 数据
 */
public final class ArticleViewHolder2 extends RecyclerView.ViewHolder {
    public final NewsItemGalleryBinding binding;
    public final Activity activity;
    public final ArticleActionCallback actionCallback;

    /**
     * bind compares groupId and textSize as caches, and -1 in textSize means no size has been
     * applied yet. publishTimeText and followerText hold the strings formatted during the last
     * content fill.
     */
    public String groupId;
    public String publishTimeText;
    public String followerText;
    public float textSize = -1f;

    public ArticleViewHolder2(@NonNull NewsItemGalleryBinding binding,
                              @NonNull Activity activity,
                              @NonNull ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;
    }

    /**
     * 绑定数据到ViewHolder
     *
     * @param item    新闻项目数据
     * @param position 项目位置
     */
    public void bind(@NonNull ContentListBean.ResultDTO.ListDTO1 item, int position) {
        // Listeners are set on every bind, even when content is skipped, so the position and item
        // they capture come from the latest call.
        binding.imageFirst.setOnClickListener(v -> onImageClick(position, item));
        binding.titleText.setOnClickListener(v -> onFooterClick(position, item));
        itemView.setOnClickListener(v -> onItemClick(item, v));

        // 同一条目重复绑定时不再刷新内容
        if (!Intrinsics.areEqual(this.groupId, item.getGroupId())) {
            groupId = item.getGroupId();
            this.publishTimeText = TextFormatter.instance.formatRelativeTime(item.getPublishTime());
            ContentListBean.ResultDTO.ListDTO1.UserInfoDTO userInfo = item.getUserInfo();
            if (userInfo != null) {
                Integer followerCount = userInfo.getFollowerCount();
                // Throws if the user info has no follower count.
                Intrinsics.checkNotNullExpressionValue(followerCount, "getFollowerCount(...)");
                this.followerText = TextFormatter.instance.formatCount(followerCount);

                ImageLoader.INSTANCE.loadCroppedImage(activity,binding.avatarImage,userInfo.getAvatarUrl());
                binding.sourceText.setText(userInfo.getName());
                binding.timeText.setText(this.publishTimeText);
                // titleText shows the formatted follower count here.
                binding.titleText.setText(followerText);
            } else {
                // Without user info, the avatar is cleared and the three header texts are emptied,
                // so a recycled row shows no earlier author.
                this.followerText = null;
                ImageLoader.INSTANCE.clearImage(activity, binding.avatarImage);
                binding.sourceText.setText(null);
                binding.timeText.setText(null);
                binding.titleText.setText(null);
            }
            binding.tourText.setText(item.getTitle());


            // Cover i goes to the image view one step further along: the first URL to imageSecond,
            // the second to imageThird, the third to imageFourth. A view with no matching cover is
            // cleared; with two covers, for example, imageFourth is cleared.
            if (item.getCoverImages()!=null && !item.getCoverImages().isEmpty()){
                if (item.getCoverImages().size()>=1){
                    ImageLoader.INSTANCE.loadImage(activity,binding.imageSecond,item.getCoverImages().get(0).getUrl());
                } else {
                    ImageLoader.INSTANCE.clearImage(activity, binding.imageSecond);
                }
                if (item.getCoverImages().size()>=2){
                    ImageLoader.INSTANCE.loadImage(activity,binding.imageThird,item.getCoverImages().get(1).getUrl());
                } else {
                    ImageLoader.INSTANCE.clearImage(activity, binding.imageThird);
                }
                if (item.getCoverImages().size()>=3){
                    ImageLoader.INSTANCE.loadImage(activity,binding.imageFourth,item.getCoverImages().get(2).getUrl());
                } else {
                    ImageLoader.INSTANCE.clearImage(activity, binding.imageFourth);
                }
            } else {
                ImageLoader.INSTANCE.clearImage(activity, binding.imageSecond);
                ImageLoader.INSTANCE.clearImage(activity, binding.imageThird);
                ImageLoader.INSTANCE.clearImage(activity, binding.imageFourth);
            }

        }
        // The font size check runs on every bind, outside the group id cache, so a changed global
        // size also reaches rows whose content was not refilled.
        float fontSizeIndex = FontSizeResolver.INSTANCE.getFontSizeIndex();
        if (textSize != fontSizeIndex) {
            textSize = fontSizeIndex;
            binding.tourText.setTextSize(textSize);
            if (item.getUserInfo() != null) {
                binding.sourceText.setTextSize(textSize - 8);
                binding.timeText.setTextSize(textSize - 8);
                binding.titleText.setTextSize(textSize - 8);
            } else {
                // Without user info, only tourText is resized and the cache goes back to -1, so
                // the next bind applies sizes again.
                textSize = -1f;
            }
        }

        // The like icon is refreshed on every bind, outside the group id cache.
        bindArticleImage(item);
    }

    /**
     * 清除ViewHolder数据
     */
    public void clear() {
        // After clear, the next bind refills content for any item whose group id is not null.
        groupId = null;
        publishTimeText = null;
        followerText = null;
        textSize = -1f;
    }

    public void bindArticleImage(@NonNull ContentListBean.ResultDTO.ListDTO1 item) {
        ImageView imageArticle = binding.imageFirst;
        ImageLoader.INSTANCE.updateLikeIcon(imageArticle, item);
    }

    private void onImageClick(int position, ContentListBean.ResultDTO.ListDTO1 item) {
        // Prefers the holder's live adapter position, which follows row inserts and removals. When
        // that is -1, it falls back to the position captured at bind time.
        int adapterPosition = getBindingAdapterPosition();
        int targetPosition = adapterPosition != RecyclerView.NO_ID ? adapterPosition : position;
        actionCallback.onItemClick(targetPosition, item);
    }

    /**
     * Uses the same position choice as onImageClick, and both report through onItemClick.
     */
    private void onFooterClick(int position, ContentListBean.ResultDTO.ListDTO1 item) {
        int adapterPosition = getBindingAdapterPosition();
        int targetPosition = adapterPosition != RecyclerView.NO_ID ? adapterPosition : position;
        actionCallback.onItemClick(targetPosition, item);
    }

    /**
     * Whole-row clicks go to onHeaderClick with the clicked view, not to onItemClick.
     */
    private void onItemClick(@NonNull ContentListBean.ResultDTO.ListDTO1 item, View view) {
        actionCallback.onHeaderClick(item, view);
    }
}
