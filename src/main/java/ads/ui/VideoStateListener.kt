/*
 * Implements every video callback of native ad media, from init and loading through start, pause,
 * resume, click, completion, stop and error, and reacts to none of them.
 */
package ads.ui

import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError

/**
 * 视频Video事件监听类
 */
class VideoStateListener : NativeADMediaListener {

    override fun onVideoInit() {}
    override fun onVideoLoading() {}
    override fun onVideoReady() {}
    override fun onVideoLoaded(videoDuration: Int) {}
    override fun onVideoStart() {}
    override fun onVideoPause() {}
    override fun onVideoResume() {}
    override fun onVideoClicked() {}
    override fun onVideoCompleted() {}
    override fun onVideoStop() {}
    override fun onVideoError(error: AdError) {}
}
