/*
 * Shows a native express ad in a RecyclerView row, or collapses the row and asks the callback to
 * remove it when the ad can't be shown. postBindAd defers the work to the main thread. bindAd then
 * either moves the ad's view into frameLayout2 and wires its dislike menu to dismiss the row, or
 * sizes the root to 0x0, hides it and posts a dismissal. clearAdContainer empties the container
 * between uses.
 */
package ads.ui;

import app.binding.ItemDividerBinding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.AdViewHelper;
import com.drasabex.app.news.spgtx.util.ExpressAdUtils;

public final class ExpressAdViewHolder extends RecyclerView.ViewHolder {
    private final ItemDividerBinding binding;
    private final Activity activity;
    /**
     * Receives onItemDismissed with the adapter position when the ad is disliked or can't be
     * shown.
     */
    private final ArticleActionCallback actionCallback;

    public ExpressAdViewHolder(final ItemDividerBinding binding,
                               final Activity activity,
                               final ArticleActionCallback actionCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.actionCallback = actionCallback;
    }

    public void postBindAd(@NonNull final ContentListBean.ResultDTO.ListDTO1 item, final int position) {
        // Posting to a main-looper Handler runs the bind on the UI thread after the current
        // message, even when this is called from another thread.
        new Handler(Looper.getMainLooper()).post(() -> runBind(item, position));
    }

    public void clearAdContainer() {
        if (null != binding.frameLayout2) {
            binding.frameLayout2.removeAllViews();
        }
    }

    private void runBind(@NonNull final ContentListBean.ResultDTO.ListDTO1 item,
                         final int position) {
        bindAd(item, position);
    }

    /**
     * The ad shows only if the item has an ad with an express view, its mediation manager is
     * non-null and ready, and ExpressAdUtils reports it viewable. Any failed check falls through
     * to the collapse path below.
     */
    public void bindAd(ContentListBean.ResultDTO.ListDTO1 item, int position) {
        TTNativeExpressAd ad = item.getmTTFeedAd();
        if (ad != null && ad.getExpressAdView() != null) {
            MediationBaseManager m = ad.getMediationManager();
            if (m != null && m.isReady() && ExpressAdUtils.isAdViewable(ad)) {
                // Emptied before adding so a reused row never holds two ad views.
                if (binding.frameLayout2 != null) binding.frameLayout2.removeAllViews();
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        // The position is read when the user picks a dislike reason, not at bind
                        // time, since rows may have moved since. NO_POSITION means the holder is
                        // no longer bound and is ignored.
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) actionCallback.onItemDismissed(pos);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // A View can have only one parent, so the ad view is detached from wherever it was
                // last shown; addView would otherwise throw IllegalStateException.
                AdViewHelper.removeFromParent(ad.getExpressAdView());
                if (binding.frameLayout2 != null) binding.frameLayout2.addView(ad.getExpressAdView());
                ViewUtils.setLayoutSize(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                if (binding.frameLayout2 != null) binding.frameLayout2.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Zero size plus GONE keeps the row from taking any space until the adapter removes it.
        ViewUtils.setLayoutSize(binding.getRoot(), 0, 0);
        binding.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        if (binding.frameLayout2 != null) binding.frameLayout2.setVisibility(View.GONE);
        // Posted so the dismissal runs after this bind returns, not in the middle of the adapter's
        // bind pass.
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
}
