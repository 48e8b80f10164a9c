/*
 * Wraps a web-based content feed with ads for one news channel into a list item. The init block
 * creates the feed view and inflates a wrapper layout, then fills that layout's container with the
 * view. The feed reloads its data when the item becomes visible, but at most once per configured
 * refresh interval. The back handler asks for a second press within two seconds, and the feed's
 * status callbacks only log.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.TemplateItemBuildFactory
import com.drasabex.app.news.infostream.model.loader.NewsLoader
import logging.AppLogger
import kotlin.math.abs

/**
 * 模板样式
 * CPU
 */
class TemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val newChannel: NewChannel,
    val loader: NewsLoader? = null,
    private val autoLoad: Boolean = false
) :
    AbsNewsItemView(context, attrs, defStyleAttr, newChannel), CpuAdView.CpuAdViewInternalStatusListener {

    /**
     * Created once in init and reused by every later refresh, so the channel and request params
     * are fixed for the item's lifetime.
     */
    private var adView: CpuAdView

    init {
        val cpuParams = TemplateItemBuildFactory().create().build()
        adView = createAdView(cpuParams)
        val root =
            LayoutInflater.from(context).inflate(R.layout.template_item_view_wrap, this, true)
        val frameContainer = root.findViewById<FrameLayout>(R.id.frame_container)
        // -1 is MATCH_PARENT for both width and height, so the feed fills the whole container.
        frameContainer.addView(adView, RelativeLayout.LayoutParams(-1, -1))
    }

    private fun createAdView(cpuParams: CPUWebAdRequestParam): CpuAdView {

        val cpuAdPlaceId = AppConfig.cpuAdPlaceId()

        // The channel id is converted to Int here; a non-numeric id makes toInt throw
        // NumberFormatException while the item is being built.
        val adView = CpuAdView(
            context, cpuAdPlaceId, newChannel.channelId().toInt(), cpuParams, this
        )

        return adView

    }

    /**
     * Starting at 0 makes the first visibility check see a huge gap and refresh at once.
     */
    private var lastRefreshTime: Long = 0L

    private fun shouldRefresh(): Boolean {
        val lastTime = lastRefreshTime
        val curTime = System.currentTimeMillis()
        AppLogger.e("checkUpgrade lastTime:${lastTime}, curTime:${curTime}")
        val diffLong = curTime - lastTime
        val diff = abs(diffLong) / 1000
        AppLogger.e("距离上次刷新=${diff}秒")
        // The gap in milliseconds is compared, taken as an absolute value so a clock moved
        // backwards also counts. With an interval of 60000, a gap of 90000 refreshes and stores
        // the new time. A gap of 30000 returns false and keeps the old time.
        return if (abs(diffLong) > AppConfig.refreshInterval) {
            AppLogger.e("开始更新")
            lastRefreshTime = curTime
            true
        } else {
            AppLogger.e("不需要更新")
            false
        }
    }

    override fun onVisibleRefresh(isRequest: Boolean) {
        super.onVisibleRefresh(isRequest)
        // The isRequest flag does not affect this decision; only the time since the last refresh
        // decides.
        if (shouldRefresh()) {
            adView.requestData()
        }
    }

    override fun onReturnTopRefresh() {

    }

    private var lastBackPressTime = 0L

    override fun onBackPressed(fromKey: Boolean): Boolean {
        // A first press shows the toast, records the time and returns false. Pressing again at
        // t+1500 returns true, while pressing at t+2500 starts the cycle over.
        return if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            true
        } else {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            false
        }
    }

    override fun loadDataError(error: String) {
        AppLogger.e("加载失败 $error")
    }

    override fun onAdImpression(AdCount: String?) {
        AppLogger.e("广告展示 $AdCount")
    }

    override fun onAdClick() {
        AppLogger.e("广告点击")
    }

    override fun onExitLp() {
    }

    override fun onContentImpression(ContentCount: String?) {
        AppLogger.e("内容展示数量$ContentCount")
    }

    override fun onContentClick() {
        AppLogger.e("内容点击")
    }


    override fun onLpContentStatus(map: MutableMap<String, Any>?) {
    }
}
