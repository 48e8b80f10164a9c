/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): content
 * loads. loadEntryElement answers onEntryLoad on the main thread with an entry built from the scene,
 * or onError for a no-fill scene id (see stubs.ads.AdStubs.noFill). */
package com.kwad.sdk.api;

import stubs.ads.AdStubs;

public class KsLoadManager {
    KsLoadManager() {
    }

    public void loadEntryElement(final KsScene scene, final EntryElementListener<KsEntryElement> listener) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(String.valueOf(scene.getPosId()))) listener.onError(40003, "no fill: " + scene.getPosId());
            else listener.onEntryLoad(new KsEntryElement(scene));
        });
    }

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsHorizontalFeedPage(scene);
    }

    public interface EntryElementListener<T> {
        void onError(int code, String message);

        void onEntryLoad(T element);
    }
}
