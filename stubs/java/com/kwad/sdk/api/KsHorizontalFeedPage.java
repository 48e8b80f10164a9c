/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): the
 * horizontal feed page of a scene. */
package com.kwad.sdk.api;

public class KsHorizontalFeedPage {
    private final KsScene scene;
    private KsContentPage.VideoListener videoListener;

    KsHorizontalFeedPage(KsScene scene) {
        this.scene = scene;
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
        videoListener = listener;
    }
}
