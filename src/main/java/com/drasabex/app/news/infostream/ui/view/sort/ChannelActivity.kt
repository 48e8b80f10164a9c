/*
 * Lets the user reorder news channels by dragging them in a three-column grid. initData loads the
 * stored order into a list, and initViews hands that same list to the adapter, so initData must
 * run first. When the finish button is tapped, the stored order is read again and compared with
 * the list. If it is unchanged the screen just closes; otherwise the adapter's order is saved and
 * a dialog asks for a restart.
 */
package com.drasabex.app.news.infostream.ui.view.sort

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import logging.AppLogger

class ChannelActivity : AppCompatActivity() {

    private lateinit var rv: RecyclerView
    private lateinit var mAdapter: MyAdapter
    /**
     * This one list is shared by initData, the adapter and the finish-button comparison.
     */
    private val channels = mutableListOf<Config.Data>()
    private lateinit var titleBar: TitleBarWhiteDetail

    private fun initData() {
        val configHelper = ConfigHelper()
        val finalChannels = configHelper.getFinalChannels()
        channels.addAll(finalChannels)
    }

    private fun initViews() {
        rv = findViewById(R.id.rl_view)
        val sortFinishedView = findViewById<TextView>(R.id.tv_sort_finished)
        rv.layoutManager = GridLayoutManager(this, 3)
        mAdapter = MyAdapter(this, channels)
        rv.adapter = mAdapter
        // Drag moves are handled by MyItemTouchCallBack acting on the adapter.
        val callBack = MyItemTouchCallBack(mAdapter)
        val itemTouchHelper = ItemTouchHelper(callBack)
        itemTouchHelper.attachToRecyclerView(rv)

        sortFinishedView.setOnClickListener {
            val configHelper = ConfigHelper()
            // The stored order is re-read here instead of cached, so it reflects what was saved
            // before this screen opened.
            val sameChannelOrder = isSameChannelOrder(configHelper.getFinalChannels(), channels)
            if (sameChannelOrder) {
                finish()
                return@setOnClickListener
            }
            //保存并提示用户重启
            this.saveSortedChannel()
            FontSettingUtil.showRebootDialog(this, "频道调整后需要重启", null)
        }

        val vHead = findViewById<android.view.View>(R.id.view_placeholder)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(vHead).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).init()


        titleBar = findViewById<TitleBarWhiteDetail>(R.id.titleBar)
        titleBar.setTitle("频道管理")
        titleBar.applyStyle()
        titleBar.setOnBackInvoke { onBackPressed() }
    }

    /**
     * 判断两者顺序是是否相同
     */
    private fun isSameChannelOrder(
        finalChannels: ArrayList<Config.Data>, channels: MutableList<Config.Data>
    ): Boolean {
        // Positions are compared by channel_code, walking the length of the stored list. For
        // example, stored [a,b,c] against current [a,c,b] differs at index 1, so the result is
        // false.
        var flag = true
        finalChannels.forEachIndexed { index, it ->
            if (it.channel_code != channels[index].channel_code) {
                flag = false
            }
        }
        return flag
    }


    /**
     * 保存频道排序
     */
    private fun saveSortedChannel() {
        // The coroutine is tied to this activity's lifecycle, so it is cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            val adapter = this@ChannelActivity.mAdapter
            val sortedList = adapter.getChannels()
            AppLogger.e("排序后的列表 = $sortedList")
            ConfigHelper().saveSortedChannelListToSp(sortedList)
            // The analytics event runs after the save, and runCatching keeps any failure in it
            // from surfacing.
            runCatching {
                MobclickAgent.onEvent(this@ChannelActivity, "channels_reorder_success")
            }
        }
    }


    /**
     * A freshly defaulted Configuration (for example font scale 1) is applied every time resources
     * are requested. This means system display settings such as font size do not change this
     * screen's layout.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel)
        initData()
        initViews()
    }
}
