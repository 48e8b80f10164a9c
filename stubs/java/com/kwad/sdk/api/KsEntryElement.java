/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): a feed
 * entry card. Its view is a placeholder; a tap reports handleFeedClick and enters the content page. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stubs.ads.AdStubs;

public class KsEntryElement {
    private final KsScene scene;
    private KsContentPage.PageListener pageListener;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        return AdStubs.view(context, "Ks entry " + scene.getPosId(), null, v -> {
            if (listener != null) listener.handleFeedClick(getEntryViewType(), 0, v);
            if (pageListener != null) pageListener.onPageEnter(new KsContentPage.ContentItem(scene.getPosId() + "#0", 0));
        }, null);
    }

    public int getEntryViewType() {
        return 1;
    }

    public void setEnableSlideAutoOpen(boolean enable) {
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
    }

    public void setPageListener(KsContentPage.PageListener listener) {
        pageListener = listener;
    }

    public void setShareListener(KsContentPage.KsShareListener listener) {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }

    public interface OnFeedClickListener {
        void handleFeedClick(@EntranceType int entranceType, int position, View sourceView);
    }
}
