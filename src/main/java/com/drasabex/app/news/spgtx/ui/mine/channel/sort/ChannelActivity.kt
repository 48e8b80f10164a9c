/*
 * Lets the user reorder news channels in a three-column grid and apply the new order. initData
 * fills `channels` from ChannelCache, and initView hands that same list to ChannelAdapter and
 * attaches an ItemTouchHelper built from ChannelTouchCallback. Tapping the content layout runs
 * onConfirmClick, which compares the cached order with the edited one. An unchanged order just
 * closes the screen. A changed order is saved from the adapter, and the app's launch activity is
 * restarted before this screen finishes.
 */
package com.drasabex.app.news.spgtx.ui.mine.channel.sort

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding.ListPageBinding
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.util.ChannelCache
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail
import com.umeng.analytics.MobclickAgent
import channel.ChannelAdapter
import channel.ChannelTouchCallback
import kotlinx.coroutines.launch

class ChannelActivity : MrBaseActivity<ListPageBinding>() {
    lateinit var mAdapter: ChannelAdapter
    var channels = mutableListOf<Channel>()
    private lateinit var titleBar: TitleBarWhiteDetail

    fun onConfirmClick(view: View) {
        // Comparing the cached order with the edited list lets an unchanged order close the screen
        // without saving or relaunching.
        if (isSameOrder(ChannelCache().getChannels(), channels)) {
            finish()
        } else {
            saveChannelOrder()

            val packageManager = packageManager
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // Relaunches the app's launch activity; CLEAR_TOP removes the activities above it
                // and, without SINGLE_TOP, the home itself, which starts anew with the saved order.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                // When no launch intent is found, this fallback starts the home activity directly,
                // and any failure to start it is only printed.
                try {
                    val intent = Intent(this, HomePageActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            finish()
        }
    }

    fun handleBackPressed() {
        onBackPressed()
    }

    private fun saveChannelOrder() {
        // Saving runs in a coroutine on the activity's lifecycle scope, and the analytics event is
        // sent only after saveChannels returns; any error from the event call is ignored.
        lifecycleScope.launch {
            ChannelCache().saveChannels(mAdapter.channels)
            try {
                MobclickAgent.onEvent(this@ChannelActivity, "channels_reorder_success")
            }catch (e:Throwable) {

            }
        }
    }

    override fun createBinding(): ListPageBinding = ListPageBinding.inflate(layoutInflater)

    override fun initData() {
        channels.addAll(ChannelCache().getChannels())
    }

    override fun initView() {
        super.initView()
        // Channels are laid out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = ChannelAdapter(this, channels)
        binding.recyclerView.adapter = mAdapter
        val callback = ChannelTouchCallback(mAdapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView)
        binding.contentLayout.setOnClickListener { onConfirmClick(it) }

        val navigationLayout = findViewById<View>(R.id.navigation)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(navigationLayout)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .init()

        titleBar = findViewById(R.id.title_bar)
        titleBar.setTitle("频道管理")
        titleBar.hideSettingView()
        titleBar.onBackInvoke = {
            handleBackPressed()
        }

    }

    /**
     * Compares channel_code position by position over the length of finalChannels, so list must
     * hold at least as many entries. For example, cached [a,b,c] against edited [a,c,b] differs at
     * index 1 and returns false, and entries of list beyond that length are never checked.
     */
    fun isSameOrder(finalChannels: ArrayList<Channel>, list: MutableList<Channel>): Boolean {
        var result = true
        finalChannels.forEachIndexed { index, channel ->
            if (channel.channel_code!=list[index].channel_code) {
                result = false
            }
        }
        return result
    }

}
