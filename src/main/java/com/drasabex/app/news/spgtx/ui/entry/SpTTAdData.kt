/*
 * Implements the Baidu SDK's IBasicCPUData interface as an inert holder. Every getter returns a
 * fixed empty, zero or false value, and every action method does nothing. The only real state is
 * the mutable fields at the bottom, which can carry a Pangle (TTNativeExpressAd), Baidu or
 * Kuaishou ad object, along with a render flag and a view. Code that expects IBasicCPUData items
 * can therefore hold this object in the same list as real content entries and then read the
 * attached ad object from it.
 */
package com.drasabex.app.news.spgtx.ui.entry

import android.view.View
import androidx.annotation.Keep
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsEntryElement
import org.json.JSONArray
import org.json.JSONObject

@Keep
class SpTTAdData: IBasicCPUData {

    /**
     * This is the only getter with a non-empty constant, so callers can tell these items apart
     * from real content data by the type "TTAd".
     */
    override fun getType(): String =   "TTAd"

    override fun getTitle(): String = ""

    override fun getDesc(): String = ""

    override fun getImage(): String = ""

    override fun getChannelId(): String = ""

    override fun getHotId(): Long = 0L

    override fun getReadCounts(): Int = 0

    override fun getDownloadStatus(): Int  = 0

    override fun isNeedDownloadApp(): Boolean = false

    override fun getContentClickUrl(): String = ""

    override fun getAdLogoUrl(): String = ""

    override fun getUpdateTime(): String = ""

    override fun getDuration(): Int = 0

    override fun getBaiduLogoUrl(): String = ""

    /**
     * Each call returns a new empty list, so changes a caller makes to it are not kept.
     */
    override fun getImageUrls(): MutableList<String> = arrayListOf<String>()

    override fun isAutoplay(): Boolean = false

    override fun getAuthor(): String =  ""

    override fun getScore(): Double = 0.0

    override fun isTop(): Boolean = false

    override fun getAdWidth(): Int = 0

    override fun getThumbUrl(): String =  ""

    override fun getCtime(): Long = 0L

    override fun getIconUrl(): String = ""

    override fun getActionType(): Int = 0

    override fun getLabel(): String = ""

    override fun getBrandName(): String = ""

    override fun getVUrl(): String = ""

    override fun getPlayCounts(): Int = 0

    override fun getContentAttributesList(): MutableList<Int> = arrayListOf<Int>()

    override fun isCanGoLp(): Boolean = false

    override fun getThumbWidth(): Int = 0

    override fun getDislikeReasons(): JSONArray = JSONArray()

    override fun getSmallImageUrls(): MutableList<String>  = arrayListOf<String>()

    override fun getCommentCounts(): Int = 0

    override fun getChannelName(): String = ""

    override fun getAdHeight(): Int = 0

    override fun getAppPermissionUrl(): String =  ""

    override fun getStyleTypeCpu(): Int = 0

    override fun getPresentationType(): Int = 0

    override fun getAppPublisher(): String  = ""

    override fun getAppPackageName(): String = ""

    override fun getAppPrivacyUrl(): String  = ""

    override fun getThumbHeight(): Int = 0

    override fun getAppVersion(): String = ""

    override fun getExtra(): JSONObject = JSONObject()

    override fun getAttribute(): Int =0

    override fun getHotWord(): String =  ""

    /**
     * The interaction and download callbacks are empty, so clicks, impressions and dislikes passed
     * in through the interface have no effect here.
     */
    override fun clickHotItem(view: View?) {

    }

    override fun handleClick(view: View?, vararg args: Any?) {

    }

    override fun onImpression(view: View?) {

    }

    override fun handleDislikeClick(view: View?, type: Int) {

    }
    override fun markDislike(reasons: Array<out String>?) {

    }

    override fun handleCreativeView(view: View?) {

    }

    /**
     * Nothing is registered and the callback is never called, so any click or creative handling
     * must go through the attached ad objects instead.
     */
    override fun registerViewForInteraction(
        view: View?,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        callback: IBasicCPUData.CpuNativeStatusCB?
    ) {

    }

    override fun pauseAppDownload() {

    }

    override fun cancelAppDownload() {

    }

    override fun setStatusListener(callback: IBasicCPUData.CpuNativeStatusCB?) {

    }
    /**
     * The class does not require exactly one of these three ad objects to be set, and it never
     * reads them itself.
     */
    var mTtNativeExpressAd: TTNativeExpressAd? = null
    var mBdNativeExpressAd : ExpressResponse? = null
    var KsEntryElement : KsEntryElement? = null


    /**
     * isRender starts false and view starts null. Callers set both, because this class never
     * changes them.
     */
    var isRender: Boolean = false
    var view: View?= null
}
