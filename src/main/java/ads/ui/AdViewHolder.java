/*
 * Binds one feed ad item to a RecyclerView row, choosing between a prebuilt template ad view and a
 * self-rendered native ad. bindAd either moves the template view into overlayFrame and renders it,
 * or fills adContainer from the native ad data and registers click, download, image and CTA views
 * with the SDK. When there is no ad data or binding throws, the ad views are hidden and a posted
 * callback asks actionCallback to dismiss the row's adapter position. The nativeAd field set
 * during bindAd is read later by the shared event listener to refresh button text, and
 * clearAdViews releases loaded images.
 */
package ads.ui;

import app.binding.FeedAdBinding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.aldatec.FontSizeResolver;

import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FeedAdBinding binding;
    public final Activity activity;
    public final ArticleActionCallback actionCallback;

    /**
     * These view lists are reused across binds. On the native-ad path, bindAd clears each one
     * before refilling it and passing it to the SDK.
     */
    public final List<View> clickViews = new ArrayList<>();
    public final List<View> downloadViews = new ArrayList<>();
    public final List<ImageView> imageViews = new ArrayList<>();
    public final List<View> ctaViews = new ArrayList<>();

    /**
     * Set by bindAd on the native-ad path. It keeps its last value when a later bind takes the
     * template or empty path.
     */
    public NativeUnifiedADData nativeAd;

    public final AdFeedbackListener negativeFeedbackListener = new AdFeedbackListener();

    /**
     * A single listener is created per holder and reused for every native ad bound to it. It
     * reports click and exposure events through actionCallback.
     */
    public final NativeADEventListenerWithClickInfo adEventListener;

    public AdViewHolder(@NonNull FeedAdBinding binding,
                        @NonNull Activity activity,
                        @NonNull ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;
        this.adEventListener = new NativeADEventListenerWithClickInfo() {
            @Override
            public void onADClicked(@NonNull View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                getCallback(AdViewHolder.this).onNavigate("fill_ads_click", "ylh");
            }

            @Override
            public void onADError(@NonNull AdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
            }

            @Override
            public void onADExposed() {
                getCallback(AdViewHolder.this).onNavigate("fill_ads_exp", "ylh");
            }

            @Override
            public void onADStatusChanged() {
                // Reads the holder's current nativeAd when the event fires, so a status change
                // updates the label of whichever ad is bound now. A null button text leaves the
                // old label in place.
                NativeUnifiedADData data = getNativeAd(AdViewHolder.this);
                if (data == null) {
                    return;
                }
                String buttonText = data.getButtonText();
                if (buttonText != null) {
                    getBinding(AdViewHolder.this).descriptionView.setText(buttonText);
                }
            }
        };

        binding.closeImage.setOnClickListener(v -> onCloseClick());

    }

    /**
     * Dismisses the row only while the holder still has an adapter position. getAdapterPosition
     * returns -1 when there is none, which equals NO_ID's value of -1.
     */
    private void onCloseClick() {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this;
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_ID) {
            actionCallback.onItemDismissed(adapterPosition);
        }
    }

    /**
     * Static accessors that the anonymous event listener uses to reach this holder's fields.
     */
    private static ArticleActionCallback getCallback(AdViewHolder holder) {
        return holder.actionCallback;
    }

    private static FeedAdBinding getBinding(AdViewHolder holder) {
        return holder.binding;
    }

    private static NativeUnifiedADData getNativeAd(AdViewHolder holder) {
        return holder.nativeAd;
    }

    /**
     * Runs from the runnable bindAd posts when there is no ad data. If the holder has lost its
     * position by then, nothing is dismissed.
     */
    private static void notifyPositionRemoved(AdViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_ID) {
            holder.actionCallback.onItemDismissed(adapterPosition);
        }
    }

    /**
     * Uses the same position check and dismissal as notifyPositionRemoved, but is called from the
     * runnable posted on bindAd's exception path.
     */
    private static void notifyPositionRemovedLater(AdViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_ID) {
            holder.actionCallback.onItemDismissed(adapterPosition);
        }
    }

    /**
     * Makes the media view visible again, because bindAd hides it before choosing by pattern type.
     * Each call attaches the video with a new AdVideoListener.
     */
    private void bindVideo(@NonNull MediaView mediaView, @NonNull NativeUnifiedADData ad) {
        VideoOption videoOption = buildVideoOption(this.activity.getIntent());
        mediaView.setVisibility(View.VISIBLE);
        ad.bindMediaView(mediaView, videoOption, new AdVideoListener());
    }

    /**
     * Builds a new option object on each video bind, with autoplay policy 0 and muted autoplay.
     */
    private VideoOption buildVideoOption(Intent intent) {
        return new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
    }

    /**
     * The cases are checked in order. A template view wins even if native data is also present.
     * Otherwise, missing native data collapses the row. Otherwise, the native ad is rendered into
     * adContainer.
     */
    public void bindAd(@NonNull ContentListBean.ResultDTO.ListDTO1 item) {
        ContentListBean.ResultDTO.ListDTO1 viewType = item;
        Intrinsics.checkNotNullParameter(viewType, "item");
        // 模板广告直接放入容器渲染
        NativeExpressADView templateAd = viewType.getTemplateYLHAdView();
        if (templateAd != null) {
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Restores full width and wrap-content height, undoing the 0x0 size the empty path
            // sets if this holder was last used for a missing ad.
            ViewUtils.setLayoutSize(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.binding.getRoot().setVisibility(View.VISIBLE);
            this.binding.overlayFrame.setVisibility(View.VISIBLE);
            this.binding.adContainer.setVisibility(View.GONE);
            this.binding.dividerView.setVisibility(View.VISIBLE);

            // Drops any template view left in the overlay from an earlier bind before adding the
            // current one.
            this.binding.overlayFrame.removeAllViews();
            // A view can have only one parent, so the template is detached from wherever it was
            // shown before, such as another recycled row. addView throws for a child that already
            // has a parent.
            ViewParent parent = templateAd.getParent();
            if (parent != null) {
                ViewParent parent2 = templateAd.getParent();
                ViewGroup parentViewGroup = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(templateAd);
                }
            }
            this.binding.overlayFrame.addView(templateAd);
            // render runs on every bind, after the view has been added to the overlay.
            templateAd.render();
            return;
        }
        NativeUnifiedADData data = viewType.getmNativeExpressADView();

        // 没有广告数据时隐藏条目并通知移除
        if (data == null) {
            View root4 = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
            // Zero size plus GONE makes the row take no space until the adapter removes it.
            ViewUtils.setLayoutSize(root4, 0, 0);
            this.binding.getRoot().setVisibility(View.GONE);
            this.binding.overlayFrame.setVisibility(View.GONE);
            this.binding.adContainer.setVisibility(View.GONE);
            this.binding.dividerView.setVisibility(View.GONE);
            // Dismissal is posted to the root view's queue, so it runs after bindAd returns rather
            // than while this row is being bound.
            this.binding.getRoot().post(() -> {
                AdViewHolder.notifyPositionRemoved(AdViewHolder.this);
            });
            return;
        }

        View root3 = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
        ViewUtils.setLayoutSize(root3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.binding.getRoot().setVisibility(View.VISIBLE);
        this.binding.overlayFrame.setVisibility(View.GONE);
        this.binding.adContainer.setVisibility(View.VISIBLE);
        this.binding.dividerView.setVisibility(View.VISIBLE);

        // Stored before any SDK call, so the status listener sees this ad even if a later step
        // throws.
        this.nativeAd = data;

        try {
            String iconUrl = data.getIconUrl();
            // TextUtils.isEmpty treats null and an empty URL the same way; both hide the avatar.
            if (!TextUtils.isEmpty(iconUrl)) {
                this.binding.avatarImage.setVisibility(View.VISIBLE);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Activity activity = this.activity;
                ShapeableImageView imgLogo = this.binding.avatarImage;
                Intrinsics.checkNotNullExpressionValue(imgLogo, "imgLogo");
                imageLoader.loadImage(activity, imgLogo, iconUrl);
            } else {
                this.binding.avatarImage.setVisibility(View.GONE);
            }
            // titleView shows the description when there is one and the ad title otherwise.
            // headlineView always shows the title.
            if (TextUtils.isEmpty(data.getDesc())) {
                this.binding.titleView.setText(data.getTitle());

            } else {
                this.binding.titleView.setText(data.getDesc());
            }
            // The resolver's index is used directly as the text size, and the secondary texts are
            // 8 smaller. For example, index 18 gives 18 for the title and 10 for headline and
            // description.
            float textSize = FontSizeResolver.INSTANCE.getFontSizeIndex();
            this.binding.titleView.setTextSize(textSize);
            this.binding.headlineView.setText(data.getTitle());
            textSize = textSize - 8;
            this.binding.headlineView.setTextSize(textSize);
            this.binding.descriptionView.setTextSize(textSize);
            // Icon, media and bottom frame start hidden, and the pattern switch below shows only
            // what the ad's type needs.
            this.binding.iconView.setVisibility(View.GONE);
            this.binding.mediaView.setVisibility(View.GONE);
            this.binding.bottomFrame.setVisibility(View.GONE);

            this.clickViews.clear();
            this.downloadViews.clear();
            // descriptionView is the only download view on every bind.
            this.downloadViews.add(binding.descriptionView);
            this.imageViews.clear();

            // Types 1, 3 and 4 use iconView as both click and image target. Type 2 uses mediaView
            // for video. Any other type adds neither view and leaves the bottom frame hidden.
            switch (data.getAdPatternType()) {
                case 1:
                case 3:
                case 4:
                    this.binding.bottomFrame.setVisibility(View.VISIBLE);
                    this.binding.iconView.setVisibility(View.VISIBLE);
                    this.clickViews.add(binding.iconView);
                    this.imageViews.add(binding.iconView);
                    break;
                case 2: {
                    this.binding.bottomFrame.setVisibility(View.VISIBLE);
                    this.clickViews.add(binding.mediaView);
                    break;
                }
            }

            // Title, container and avatar are click targets for every pattern type. They are
            // appended after any type-specific view.
            this.clickViews.add(binding.titleView);
            this.clickViews.add(binding.adContainer);
            this.clickViews.add(binding.avatarImage);

            // The SDK receives adContainer as the ad root, null layout parameters, and the click
            // and download lists. Those lists must be complete before this call.
            data.bindAdToView(binding.titleView.getContext(),
                    binding.adContainer,
                    null,
                    clickViews,
                    downloadViews
            );

            // Skipped when no image view was collected, which is the case for type 2 and for
            // unknown types.
            if (!this.imageViews.isEmpty()) {
                data.bindImageViews(this.imageViews, 0);
            }

            data.setNegativeFeedbackListener(this.negativeFeedbackListener);

            data.setNativeAdEventListener(this.adEventListener);

            // Only type 2 binds a video; mediaView was added as a click view above for that case.
            if (data.getAdPatternType() == 2) {
                MediaView mediaView = binding.mediaView;
                Intrinsics.checkNotNullExpressionValue(mediaView, "gdtMediaView");
                bindVideo(mediaView, data);
            }

            // Sets the initial label from getButtonText. onADStatusChanged may later replace it
            // from the same source.
            this.binding.descriptionView.setText(data.getButtonText());

            // The action button is the only CTA view, and the list is rebuilt on each bind.
            ctaViews.clear();
            ctaViews.add(this.binding.actionButton);


            data.bindCTAViews(this.ctaViews);

            String ctaText = data.getCTAText();
            // Exactly one of the action button and descriptionView is visible. INVISIBLE keeps the
            // hidden view's space, so the row's layout is the same in both cases.
            if (!TextUtils.isEmpty(ctaText)) {

                this.binding.actionButton.setText(ctaText);

                this.binding.actionButton.setVisibility(View.VISIBLE);
                this.binding.descriptionView.setVisibility(View.INVISIBLE);
            } else {
                this.binding.actionButton.setVisibility(View.INVISIBLE);
                this.binding.descriptionView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while filling or binding hides adContainer and posts the same dismissal
            // as the empty path. Views changed before the failure keep their new state.
            e.printStackTrace();
            this.binding.adContainer.setVisibility(View.GONE);
            this.binding.getRoot().post(() -> {
                AdViewHolder.notifyPositionRemovedLater(AdViewHolder.this);
            });
        }
    }

    /**
     * Releases both loaded images, so a reused holder does not show the previous ad's avatar or
     * poster.
     */
    public void clearAdViews() {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Activity activity = this.activity;
        ShapeableImageView imgLogo = this.binding.avatarImage;
        Intrinsics.checkNotNullExpressionValue(imgLogo, "imgLogo");
        imageLoader.clearImage(activity, imgLogo);
        Activity activity2 = this.activity;
        ImageView imgPoster = this.binding.iconView;
        Intrinsics.checkNotNullExpressionValue(imgPoster, "imgPoster");
        imageLoader.clearImage(activity2, imgPoster);


        // 只保留容器中的第一个子 View
        ViewGroup nativeAdContainer = this.binding.adContainer;
        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
        // Repeatedly removes index 1 until one child is left. For example, three children take two
        // removals, leaving only the child at index 0.
        while (nativeAdContainer.getChildCount() > 1) {
            nativeAdContainer.removeViewAt(1);
        }
    }
}
