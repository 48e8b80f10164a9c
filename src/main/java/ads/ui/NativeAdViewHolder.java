/*
 * Binds one list row to the ad carried by the item, taking one of three paths. A template ad has
 * its ready-made view placed in frameContainer. A self-rendered native ad is drawn into bodyLayout
 * according to its material type. If neither is present, the row collapses and the callback is
 * asked to dismiss it. For native ads, the response is kept in nativeResponse so the constructor's
 * click listeners can forward taps to the SDK. The SDK reports exposure, clicks and status changes
 * back through adInteractionListener.
 */
package ads.ui;

import app.binding.NewsAdBinding;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.weight.CustomProgressButton;

import app.aldatec.FontSizeResolver;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NewsAdBinding binding;
    private final Activity activity;
    private final ArticleActionCallback actionCallback;
    /**
     * Assigned only on the native path of bind. The constructor's listeners read it when tapped
     * and do nothing while it is null.
     */
    private NativeResponse nativeResponse;

    public NativeAdViewHolder(NewsAdBinding binding, Activity activity, ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;


        // Uses the position at tap time; NO_POSITION means the holder is no longer bound and is
        // ignored.
        binding.closeImage.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                actionCallback.onItemDismissed(position);
            }
        });

        // These listeners are set once per holder but read nativeResponse when tapped, so they act
        // on whatever response the latest native bind stored.
        binding.iconView.setOnClickListener(v -> { //广告标识
            if (nativeResponse != null) {
                nativeResponse.unionLogoClick();
            }
        });

        binding.subtitleView.setOnClickListener(v -> { //功能按钮
            if (nativeResponse != null) {
                nativeResponse.functionClick();
            }
        });

        binding.timeView.setOnClickListener(v -> { //隐私政策
            if (nativeResponse != null) {
                nativeResponse.privacyClick();
            }
        });

        binding.sourceView.setOnClickListener(v -> { //权限说明
            if (nativeResponse != null) {
                nativeResponse.permissionClick();
            }
        });
    }


    /**
     * Passed to registerViewForInteraction in bind. Exposure and click events are forwarded to the
     * callback's onNavigate with an event name and a fixed source tag.
     */
    private final NativeResponse.AdInteractionListener adInteractionListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onADExposureFailed(int i) {
        }

        @Override
        public void onADExposed() {
            actionCallback.onNavigate("fill_ads_exp", "baidu");
        }

        @Override
        public void onAdClick() {
            actionCallback.onNavigate("fill_ads_click", "baidu");
        }

        @Override
        public void onAdUnionClick() {

        }

        @Override
        public void adActReward(int i) {

        }

        @Override
        public void adActRewardSuccess() {

        }

        @Override
        public void onADStatusChanged() {
            // Asks the download button to update its display whenever the SDK reports that the
            // ad's status changed.
            binding.downloadButton.setProgress();
        }
    };

    /**
     * Releases the Glide requests on avatarImage and logoImage through ImageLoader, which skips
     * the call once the activity is finishing or destroyed.
     */
    public void clearImages() {
        ImageLoader.INSTANCE.clearImage(activity, binding.avatarImage);
        ImageLoader.INSTANCE.clearImage(activity, binding.logoImage);
    }

    public void bind(@NonNull final ContentListBean.ResultDTO.ListDTO1 item) {
        // Each ad is checked with instanceof, so a null or differently typed ad yields null and
        // that path is skipped.
        final ExpressResponse expr = item.getTemplateBDAd() instanceof ExpressResponse
                ? (ExpressResponse) item.getTemplateBDAd() : null;
        final XAdNativeResponse response = item.getmExpressResponse() instanceof XAdNativeResponse
                ? (XAdNativeResponse) item.getmExpressResponse() : null;

        // Checked before the native ad and returns early, so a template ad wins when the item
        // carries both.
        if (expr != null) {
            // 模板广告 -> 展示 express 容器
            ViewUtils.setLayoutSize(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
            binding.overlayView.setVisibility(View.VISIBLE);

            // Emptied so rebinding a reused holder doesn't stack template views.
            binding.frameContainer.removeAllViews();
            View adView = expr.getExpressAdView();
            if (adView != null) {
                // The SDK's view may still sit in another row's container. A view that has a
                // parent can't be added again, so it is detached first.
                if (adView.getParent() != null) {
                    ViewParent p = adView.getParent();
                    if (p instanceof ViewGroup) ((ViewGroup) p).removeView(adView);
                }
                binding.frameContainer.addView(adView);
                // Closing and picking a dislike reason both dismiss the row, using the position
                // read when the event fires.
                expr.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            actionCallback.onItemDismissed(position);
                        }
                    }
                });
                expr.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeWindowShow() {
                    }

                    @Override
                    public void onDislikeItemClick(String s) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            actionCallback.onItemDismissed(position);
                        }
                    }

                    @Override
                    public void onDislikeWindowClose() {
                    }
                });
                // Rendering starts only after the view is attached and both listeners are set. If
                // getExpressAdView returns null, the container stays visible but empty.
                expr.render();
            }
            return;
        }


        if (response != null) {
            // Layout 4 means no video, no three-image set and no single image URL, so there is
            // nothing to draw and the row is collapsed like the fallback at the end.
            final int layout = getMaterialLayout(response);
            if (layout == 4) {
                ViewUtils.setLayoutSize(binding.getRoot(), 0, 0);
                binding.getRoot().setVisibility(View.GONE);
                binding.frameContainer.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
                binding.overlayView.setVisibility(View.GONE);
                // Posted so the dismissal runs after this bind returns.
                binding.getRoot().post(this::dismissItem);
                return;
            }

            ViewUtils.setLayoutSize(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setVisibility(View.VISIBLE);

            binding.frameContainer.setVisibility(View.GONE);
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.overlayView.setVisibility(View.VISIBLE);

            this.nativeResponse = response;

            final int materialLayout = getMaterialLayout(response);
            // Hidden by default; shown again below only for download ads.
            binding.downloadButton.setVisibility(View.GONE);

            // This value is passed to the title as an sp size, and the brand line below uses it
            // minus 8. For example, 18 gives an 18 sp title and a 10 sp brand line.
            int fontSizeIndex = FontSizeResolver.INSTANCE.getFontSizeIndex();

            // Case 0 (video) shows the media in nativeView muted and keeps logoImage invisible.
            // Cases 1 and 3 show logoImage and hide nativeView. getMaterialLayout returns only 0,
            // 1, 3 or 4, and 4 already returned, so every remaining value has a case.
            switch (materialLayout) {
                case 0: {
                    BDMarketingTextView nativeTitle = binding.marketingView;
                    nativeTitle.setTextFontSizeSp(fontSizeIndex);
                    nativeTitle.setTextMaxLines(2);
                    nativeTitle.setLineSpacingExtra(5);
                    nativeTitle.setTextFontColor(ContextCompat.getColor(nativeTitle.getContext(), R.color.text_primary));
                    nativeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    nativeTitle.setAdData(response, response.getTitle());
                    // The marketing label shows only when both the marketing icon URL and the
                    // marketing description are non-empty.
                    nativeTitle.setLabelVisibility((!TextUtils.isEmpty(response.getMarketingICONUrl()) && !TextUtils.isEmpty(response.getMarketingDesc()))
                            ? View.VISIBLE : View.GONE);
                    ImageLoader.INSTANCE.loadImage(activity, binding.iconView, response.getAdLogoUrl());
                    ImageLoader.INSTANCE.loadImage(activity, binding.coverImage, response.getBaiduLogoUrl());
                    // INVISIBLE rather than GONE keeps logoImage's space in the layout while the
                    // video is shown.
                    binding.logoImage.setVisibility(View.INVISIBLE);
                    binding.nativeView.setVisibility(View.VISIBLE);
                    binding.nativeView.setNativeItem(response);
                    binding.nativeView.setUseDownloadFrame(false);
                    binding.nativeView.setVideoMute(true);
                    binding.nativeView.render();
                    break;
                }
                case 1: {
                    BDMarketingTextView nativeTitle = binding.marketingView;
                    nativeTitle.setTextMaxLines(2);
                    nativeTitle.setLineSpacingExtra(5);
                    nativeTitle.setTextFontSizeSp(fontSizeIndex);
                    nativeTitle.setTextFontColor(ContextCompat.getColor(nativeTitle.getContext(), R.color.text_primary));
                    nativeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    nativeTitle.setAdData(response, response.getTitle());
                    binding.logoImage.setVisibility(View.VISIBLE);
                    binding.nativeView.setVisibility(View.GONE);
                    nativeTitle.setLabelVisibility((!TextUtils.isEmpty(response.getMarketingICONUrl()) && !TextUtils.isEmpty(response.getMarketingDesc()))
                            ? View.VISIBLE : View.GONE);
                    ImageLoader.INSTANCE.loadImage(activity, binding.iconView, response.getAdLogoUrl());
                    ImageLoader.INSTANCE.loadImage(activity, binding.coverImage, response.getBaiduLogoUrl());
                    // Loads the first URL into logoImage. This case is chosen only when the list
                    // has exactly three entries.
                    final List<String> picUrls = response.getMultiPicUrls();
                    if (picUrls != null) {
                        for (int i = 0; i < picUrls.size(); i++) {
                            String picUrl = picUrls.get(i);
                            if (i == 0) {
                                ImageLoader.INSTANCE.loadImage(activity, binding.logoImage, picUrl);
                            }
                        }
                    }

                    break;
                }
                case 3: {
                    BDMarketingTextView nativeTitle = binding.marketingView;
                    nativeTitle.setTextFontSizeSp(fontSizeIndex);
                    nativeTitle.setTextMaxLines(2);
                    nativeTitle.setLineSpacingExtra(5);
                    nativeTitle.setTextFontColor(ContextCompat.getColor(nativeTitle.getContext(), R.color.text_primary));
                    nativeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    nativeTitle.setAdData(response, response.getTitle());
                    binding.logoImage.setVisibility(View.VISIBLE);
                    binding.nativeView.setVisibility(View.GONE);
                    nativeTitle.setLabelVisibility((!TextUtils.isEmpty(response.getMarketingICONUrl()) && !TextUtils.isEmpty(response.getMarketingDesc()))
                            ? View.VISIBLE : View.GONE);
                    ImageLoader.INSTANCE.loadImage(activity, binding.iconView, response.getAdLogoUrl());
                    ImageLoader.INSTANCE.loadImage(activity, binding.coverImage, response.getBaiduLogoUrl());
                    // Single-image ads put their main image into logoImage.
                    ImageLoader.INSTANCE.loadImage(activity, binding.logoImage, response.getImageUrl());
                    break;
                }
            }


            // Both lists go to registerViewForInteraction: the download button goes in
            // creativeViews, and the content views go in clickViews.
            final List<View> creativeViews = new ArrayList<>();
            final List<View> clickViews = new ArrayList<>();

            creativeViews.clear();

            // For non-download ads the publisher tag, the info group and the button are all
            // hidden.
            if (isDownloadAd(response)) {
                binding.downloadButton.setVisibility(View.VISIBLE);
                final CustomProgressButton progressBtn = binding.downloadButton;
                bindDownloadButton(progressBtn, response);
                creativeViews.add(binding.downloadButton);
            } else {
                binding.adTagView.setVisibility(View.GONE);
                binding.infoGroup.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.GONE);
            }


            // Uses the brand name if it is non-empty, otherwise the description.
            String appName = !TextUtils.isEmpty(response.getBrandName()) ? response.getBrandName() : response.getDesc();
            binding.titleView.setText(appName);
            binding.titleView.setTextSize(FontSizeResolver.INSTANCE.getFontSizeIndex() - 8f);

            // Hidden when there is no icon URL. If the load fails, ImageLoadFailListener hides it
            // as well.
            if (TextUtils.isEmpty(response.getIconUrl())) {
                binding.avatarImage.setVisibility(View.GONE);
            } else {
                binding.avatarImage.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImageHideOnFail(activity, binding.avatarImage, response.getIconUrl());
            }


            clickViews.add(binding.bodyLayout);
            clickViews.add(binding.actionLayout);
            clickViews.add(binding.titleView);
            clickViews.add(binding.marketingView);
            clickViews.add(binding.logoImage);
            clickViews.add(binding.nativeView);
            // Registers the root and these views so the SDK can track exposure and handle taps;
            // its events arrive in adInteractionListener.
            response.registerViewForInteraction(binding.getRoot(), clickViews, creativeViews, adInteractionListener);
            // Brought to the front after everything else is set, so the close button stays on top
            // of the ad content and receives taps.
            binding.closeImage.bringToFront();
            return;
        }


        // Neither ad type is present: collapse to 0x0, hide everything, then dismiss after the
        // bind returns.
        ViewUtils.setLayoutSize(binding.getRoot(), 0, 0);
        binding.getRoot().setVisibility(View.GONE);
        binding.frameContainer.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.GONE);
        binding.overlayView.setVisibility(View.GONE);
        binding.getRoot().post(this::dismissItem);
    }

    /**
     * Uses the position current when the posted task runs; if the holder was detached meanwhile,
     * nothing is dismissed.
     */
    private void dismissItem() {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            actionCallback.onItemDismissed(position);
        }
    }

    /**
     * 素材布局类型：0 视频，1 三图，3 单图，4 无图片
     */

    private int getMaterialLayout(XAdNativeResponse response) {
        final int layoutId;
        if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            layoutId = 0;
        } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() == 3) {
            layoutId = 1;
        } else if (TextUtils.isEmpty(response.getImageUrl())) {
            layoutId = 4;
        } else {
            layoutId = 3;
        }

        return layoutId;
    }

    private boolean isDownloadAd(final NativeResponse nativeAd) {
        // Counts as a download ad only with action type 2 and non-empty app version, publisher,
        // privacy link and permission link; one empty field makes it an ordinary ad.
        return nativeAd.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeAd.getAppVersion())
                && !TextUtils.isEmpty(nativeAd.getPublisher())
                && !TextUtils.isEmpty(nativeAd.getAppPrivacyLink())
                && !TextUtils.isEmpty(nativeAd.getAppPermissionLink());
    }

    /**
     * Shows the tag, the info group and the button, styles the button, then hands it the ad so it
     * can reflect download state. The tag reads the publisher, a space, then the version.
     */
    private void bindDownloadButton(@NonNull final CustomProgressButton progressBtn,
                                    @NonNull final NativeResponse nativeAd) {

        binding.adTagView.setVisibility(View.VISIBLE);
        binding.infoGroup.setVisibility(View.VISIBLE);
        progressBtn.setVisibility(View.VISIBLE);

        binding.adTagView.setText(nativeAd.getPublisher() + " " + nativeAd.getAppVersion());

        progressBtn.setStyleEnabled(true);
        progressBtn.setTypeFace(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        progressBtn.setForegroundColor(Color.parseColor("#FFFFFF"));
        progressBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        progressBtn.setTextColor(Color.parseColor("#1469FF"));
        // getDimension returns pixels as a float, and the int cast truncates it, so 37.5 becomes
        // 37.
        progressBtn.setTextSize((int) binding.sourceView.getContext().getResources().getDimension(2131101155));
        progressBtn.setAdData(nativeAd);
    }

}
