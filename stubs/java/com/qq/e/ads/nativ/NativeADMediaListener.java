/* Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served by any registry): the video
 * callbacks of a native ad. Older callers implement onVideoReady(long) and the page callbacks, newer
 * ones onVideoReady(); the stand-in calls onVideoReady(long), which hands on to onVideoReady(). */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    default void onVideoReady() {
    }

    default void onVideoReady(long duration) {
        onVideoReady();
    }

    default void onVideoPageOpen() {
    }

    default void onVideoPageClose() {
    }

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoClicked();
}
