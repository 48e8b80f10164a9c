/*
 * Shows the hot list by inflating its layout into itself and giving the list RecyclerView a
 * vertical LinearLayoutManager; no adapter is set here. Back presses use a two-press check: the
 * first press shows a toast, stores the time and returns false. A second press within 2000 ms
 * returns true. Visibility changes update the base flags and then log.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.ConfigStore
import com.drasabex.app.news.infostream.model.loader.NewsLoader
import logger.AppLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 *热点
 */
class HotStreamItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0, val newChannel: NewsChannel,
    val loader: NewsLoader? = null, private val isEnabled: Boolean = false
):
    AbsNewsItemView(context, attr, defStyleAttr, newChannel) {
    private val rootView: View
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var lastBackPressTime: Long = 0L
    init {
        // With attachToRoot true, inflate returns this view, so rootView is the item view itself
        // and lookups run against the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.cpu_hotlist, this, true)
        val list = rootView.findViewById<RecyclerView>(R.id.hot_lv)

        val currentFontSize = ConfigStore.getInstance().getString("fontsize")
        when (currentFontSize) {
            "reg" -> {}
            "lrg" -> {}
            "xlg" -> {}
            "xxl" -> {}
        }

        list.layoutManager = LinearLayoutManager(context)
    }
    override fun onReturnTopRefresh() {

    }

    /**
     * Example: a press at 10000 ms stores that time and returns false. A press at 11500 gives
     * 10000 + 2000 > 11500, so it returns true. Because the stored time starts at 0, the first
     * press always takes the toast branch.
     */
    override fun onBackPressed(isBackKey: Boolean): Boolean {
        //双击返回退出应用
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            return true
        } else {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            return false
        }
    }

    /**
     * 可见状态变更回调。
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        // super runs first so mIsForeground and mIsResume are updated before logging.
        super.onVisibilityChanged(isVisible)
        AppLogger.e("HotStreamItemView show")
    }


}
