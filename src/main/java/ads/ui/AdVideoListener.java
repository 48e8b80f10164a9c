/*
 * Media listener handed to the native ad SDK when a video is bound. All of its playback callbacks
 * are empty, so video events are accepted and ignored. The error callback only checks that its
 * argument is not null.
 */
package ads.ui;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdVideoListener implements NativeADMediaListener {
    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(@NonNull AdError error) {
        // Throws if the SDK passes a null error; otherwise the error is dropped.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoStop() {
    }
}
