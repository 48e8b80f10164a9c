/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): the
 * horizontal feed page of a scene (the stand-in plays no videos, so its listener is never called). */
package com.kwad.sdk.api;

public class KsHorizontalFeedPage {
    KsHorizontalFeedPage(KsScene scene) {
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
    }
}
