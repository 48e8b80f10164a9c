/*
 * Binds a single-image article row, reports one content exposure each time a new item is filled,
 * and forwards clicks to actionCallback. bind caches the item's group id and the applied text
 * size, so content is refilled and sizes are reapplied only when these change, and clear resets
 * both. The first cover URL goes to imageSecond, with a random drawable from placeholderImages
 * when that URL is missing. imageThird is shown only for the short-video article type, and
 * imageFirst shows the like state.
 */
package ads.ui;

import app.binding.NewsItemImageBinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.aldatec.FontSizeResolver;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.TextFormatter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

/**
 * 新闻列表中单图文章的 ViewHolder，绑定 [ContentListBean.ResultDTO.ListDTO1] 数据
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final NewsItemImageBinding binding;
    public final Activity activity;
    public final ArticleActionCallback actionCallback;
    /**
     * Holds five drawables, and one is picked at random on each fill whose item has no usable
     * first cover URL.
     */
    public final List<Integer> placeholderImages = CollectionsKt.listOf(
            R.drawable.ad_btn_repairing,
            R.drawable.shape_bet_rule,
            R.drawable.shape_ad_filing,
            R.drawable.bg_status_gradient,
            R.drawable.ad_respons_image

    );
    /**
     * bind compares groupId and textSize as caches, and -1 in textSize means no size has been
     * applied yet. The two text fields hold strings formatted during the last fill.
     */
    public String groupId;
    public String publishTimeText;
    public String followerText;
    public float textSize = -1f;

    public ContentViewHolder(@NonNull NewsItemImageBinding binding,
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
            this.groupId = item.getGroupId();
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
                binding.titleText.setText(followerText);
            } else {
                // Without user info, the author texts are emptied but the publish time is still
                // shown.
                this.followerText = null;
                ImageLoader.INSTANCE.clearImage(activity, binding.avatarImage);
                binding.sourceText.setText("");
                binding.timeText.setText(this.publishTimeText);
                binding.titleText.setText("");
            }
            binding.tourText.setText(item.getTitle());
            // The cover is used only when the list is non-null and non-empty and its first URL is
            // non-null and non-empty. Otherwise the placeholder branch runs.
            if (item.getCoverImages()!=null && !item.getCoverImages().isEmpty() && item.getCoverImages().get(0).getUrl()!=null && !item.getCoverImages().get(0).getUrl().isEmpty()) {
                ImageLoader.INSTANCE.loadImage(activity, binding.imageSecond, item.getCoverImages().get(0).getUrl());
            } else {
                // 没有封面图时随机选用占位图
                binding.imageSecond.setImageResource(
                        CollectionsKt.random(this.placeholderImages, Random.Default)
                );

            }
            // imageSecond is made visible on every fill, whichever branch supplied its image.
            binding.imageSecond.setVisibility(View.VISIBLE);
            // imageThird is shown for the short-video type and set GONE otherwise, so a recycled
            // row does not keep it.
            if (Intrinsics.areEqual(item.getArticleType(),"短视频")){
                binding.imageThird.setVisibility(View.VISIBLE);
            }else {
                binding.imageThird.setVisibility(View.GONE);
            }


            // Exposure sits inside the group id check, so rebinding the same item does not report
            // it again. The label is video for short videos and a_picture otherwise.
            String reportExposure= Intrinsics.areEqual(item.getArticleType(), "短视频") ?"video":"a_picture";
            actionCallback.onNavigate("content_exp", reportExposure);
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
        // After clear, the next bind refills content and reports exposure again for any item whose
        // group id is not null.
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
