package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Entry point of the "Sp" version to the Kuaishou content SDK: scenes by placement id and the
 * SDK's load manager.
 */
public final class KSSdkInitUtil {
    private KSSdkInitUtil() {
    }

    /**
     * Called before KsAdSDK.start(); the SDK as linked here takes no app id or config, so there is
     * nothing to hand over.
     */
    public static void initSDK(Context context) {
    }

    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
