/*
 * Shows one video with its title as a list header, an express ad below the player, and a feed
 * under them that mixes news items with native feed ads. onCreate reads the item from the intent
 * and fetches a playable URL on the IO dispatcher. It then starts the player on the main thread
 * and sets up the header, the list and the ad loads. Each load-more round requests native ads
 * until at least five are pooled in nativeAds or a request fails, then fetches news for the same
 * video_id and places two news items per ad before appending them to items. The player is paused,
 * resumed and released with the activity lifecycle.
 */
package com.drasabex.app.news.infostream.ui.activity

import adconfig.ExpressAdConfig
import adconfig.NativeAdConfig
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.infostream.R
import app.aldatec.FontSizeResolver
import app.log.AppLog
import app.ui.ViewVisibilityKt
import com.drasabex.app.news.spgtx.KxApplication as InfoStreamApp
import com.drasabex.app.news.spgtx.util.CipherUtils
import com.drasabex.app.news.infostream.databinding.ActivityAgvideoBinding
import com.drasabex.app.news.infostream.databinding.LayoutCustomFeedHeaderBinding
import com.drasabex.app.news.infostream.model.entity.YilanNewsItem
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.model.loader.ExpressAdLoader
import com.drasabex.app.news.infostream.ui.adapter.PushDetailFeedListAdapter
import com.drasabex.app.news.infostream.ui.view.video.AGVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.doikki.videocontroller.StandardVideoController

private const val TAG = "CustomVideoActivity"

/**
 * 视频播放页面
 */
class CustomVideoActivity : AppCompatActivity(), AGVideo.VideoActionListener {

    /**
     * Built in loadVideoFromIntent. Its video_id drives both the video URL fetch and every news
     * fetch, and its title fills the header.
     */
    private var newsItem: YilanNewsItem? = null
    /**
     * Starts collapsed (false) and flips on each tap of the header title.
     */
    private var isExpanded = false

    private val recyclerView by lazy { binding.rv }
    /**
     * Rows handed to the adapter. fetchNewsList only appends here, on the main thread, and then
     * notifies the adapter, so earlier rows stay.
     */
    private val items = mutableListOf<YilanNewsItemWrap>()
    private var adapter: PushDetailFeedListAdapter? = null
    private val repository = com.drasabex.app.news.infostream.model.net.ApiClient.getYilanApi()
    private val newsLoader by lazy { ExpressAdLoader(this, ExpressAdConfig.getPlacementId()) }
    private val baiduNativeManager by lazy {BaiduNativeManager(this, NativeAdConfig.getPlacementId())}
    /**
     * Pool of native ads kept across load-more rounds. loadFeedAds fills it and interleaveLists
     * drains it from the head as each ad is placed, so ads from a round that ended in a failed
     * request stay for the next round.
     */
    private val nativeAds = mutableListOf<NativeResponse>()

    private lateinit var binding: ActivityAgvideoBinding
    private lateinit var titleBinding: LayoutCustomFeedHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 隐藏原来的标题栏
        supportActionBar?.hide()

        // Both bindings are inflated first because loadVideoFromIntent may start playback in
        // titleBinding.agPlayer, and setupRecyclerView adds titleBinding.root as the list header.
        // The intent is read before setupTitleBar because the header title comes from newsItem.
        binding = ActivityAgvideoBinding.inflate(layoutInflater)
        titleBinding = LayoutCustomFeedHeaderBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initStateBar()

        // 从Intent获取数据
        loadVideoFromIntent()

        // 设置自定义标题栏
        setupTitleBar()

        // 设置RecyclerView
        setupRecyclerView()

        // 添加广告
        initData()
    }

    override fun onBackPressed() {
        // Back goes to the player first. The activity handles it only when agPlayer.onBackPressed
        // returns false.
        if (!titleBinding.agPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released on teardown; onPause and onResume below pause and resume it in
        // step with the activity.
        titleBinding.agPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        titleBinding.agPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        titleBinding.agPlayer.resume()
    }

    override fun onPlayStart() {

    }

    override fun onPlayPause() {

    }

    override fun onPlayComplete() {

    }

    /**
     * Back clicks from the player's own controls close the page directly, skipping the player
     * check in onBackPressed.
     */
    override fun onBackClick() {
        finish()
    }

    override fun onPlayError() {

    }

    private fun loadVideoFromIntent() {
        try {
            val videoId = this.intent?.data?.getQueryParameter("video_id")
            val title = this.intent?.data?.getQueryParameter("title")

            // A serialized video_info extra takes priority. Only without it is a bare item built
            // from the video_id and title query parameters of the intent data URI. An extra of
            // another type throws here, the catch below logs it, and newsItem stays null.
            val obj = this.intent?.getSerializableExtra("video_info")
            if(obj != null){
                newsItem = obj as YilanNewsItem
            }else{
                newsItem = YilanNewsItem()
                newsItem?.video_id = videoId
                newsItem?.title = title
            }

            // Without a video_id no URL is fetched and the player is left without a source.
            newsItem?.video_id?.let { fetchVideoUrl(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.errorMessage(TAG, "error = ${e.message}")
        }
    }

    private fun setupRecyclerView() {
        adapter = PushDetailFeedListAdapter(this, items)

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // The layout holding the player and title becomes the adapter's header view. Each
        // load-more trigger starts a new ad round through loadFeedAds, which ends in
        // fetchNewsList.
        adapter?.addHeaderView(titleBinding.root)
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({ loadFeedAds()}, recyclerView)
    }

    private fun setupTitleBar() {
        val commonTitleBar = binding.titleBar
        commonTitleBar.hideSettingView()
        commonTitleBar.setTitle("")
        // Routed through onBackPressed so the player still gets the first chance to consume back.
        commonTitleBar.onBackInvoke = { onBackPressed() }

        newsItem?.title?.let {
            titleBinding.tvDetailTitle.text = it
        }

        val fontSize = FontSizeResolver.getTitleFontSize()
        // setTextSize(float) takes the resolved size in scaled pixels.
        titleBinding.tvDetailTitle.setTextSize(fontSize.toFloat())

        //点击标题展开或收起
        titleBinding.clDetailTitle.setOnClickListener { toggleTitleExpanded(it) }
    }

    private fun toggleTitleExpanded(view: View) {
        // First tap sets true and shows up to 10 lines with the top arrow. The next tap returns to
        // one line with the bottom arrow.
        isExpanded = !isExpanded

        if (isExpanded) {
            // 展开：最多显示10行
            titleBinding.tvDetailTitle.maxLines = 10
            titleBinding.ivArrow.setImageResource(R.drawable.ic_custom_detail_top_arrow)
        } else {
            // 收起：显示1行
            titleBinding.tvDetailTitle.maxLines = 1
            titleBinding.ivArrow.setImageResource(R.drawable.ic_custom_detail_bottom_arrow)
        }
    }

    private fun loadVideoBottomAd(){
        try {
            //拉取百度的视频底部广告banner
            lifecycleScope.launch(Dispatchers.IO) {
                // Only the first express ad returned is used; an empty list leaves the container
                // empty.
                val loadBaiduExpressAd = newsLoader.loadExpressAds()
                withContext(Dispatchers.Main) {
                    if (loadBaiduExpressAd.size > 0) {
                        try {
                            var expressResponse = loadBaiduExpressAd.get(0)
                            //渲染广告
                            expressResponse.render()
                            //添加不感兴趣回调
                            expressResponse.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener{
                                override fun onDislikeItemClick(p0: String?) {
                                    // Picking any dislike reason clears the whole bottom ad
                                    // container.
                                    titleBinding.flVideoBottomAdContainer.removeAllViews()
                                }

                                override fun onDislikeWindowClose() {

                                }

                                override fun onDislikeWindowShow() {

                                }
                            })
                            var mExpressAdView = expressResponse.getExpressAdView();
                            if (mExpressAdView != null){
                                addViewToGroup(titleBinding.flVideoBottomAdContainer, mExpressAdView!!)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.errorMessage(TAG, "error = ${e.message}")
        }
    }

    private fun fetchVideoUrl(videoId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The request carries the user UUID from CipherUtils. Only the first entry's uri
                // is played, and a null or empty result plays nothing.
                val videos = repository.getYilanNewVideoUrl(videoId, CipherUtils.INSTANCE.getUserUuid(this@CustomVideoActivity))
                if (videos != null && videos.size > 0) {
                    val url = videos[0].uri
                    withContext(Dispatchers.Main) {
                        // Playback is started on the main thread, so the coroutine switches back
                        // from IO here.
                        playVideo(url)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.errorMessage(TAG, "error = ${e.message}")
            }
        }
    }

    private fun playVideo(url: String) {
        titleBinding.agPlayer.setUrl(url)
        // A new StandardVideoController is attached on each call, before start.
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent("",false)
        titleBinding.agPlayer.setVideoController(controller)
        titleBinding.agPlayer.start()
        initStateBar()
    }

    private fun initData() {
        // The two ad loads run independently. The feed round also leads to the first news fetch.
        loadVideoBottomAd()
        loadFeedAds()
    }

    private fun loadFeedAds() {
        //循环拉取信息流广告
        var application = this.application as InfoStreamApp;
        // The ad SDK init is called at the start of every round, before the native request.
        application.initAdSdk()
        // A new adWraps is made each round and only filled once the pool reaches five. A failure
        // callback therefore passes an empty list, and that round's news comes without ads.
        val adWraps = mutableListOf<YilanNewsItemWrap>()
        var requestParameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
        var feedAdListener = object : BaiduNativeManager.FeedAdListener{
            override fun onNativeLoad(mNativeResponses: MutableList<NativeResponse>?) {
                // A null response list does nothing further in this round.
                if(null != mNativeResponses){
                    AppLog.info(TAG, "onNativeLoad:" + mNativeResponses.size)
                    fun loadFeedAd(){
                        nativeAds.addAll(mNativeResponses)
                        // Inside this local function, this is the listener object, so the
                        // follow-up request reuses the same callbacks. For example, a first
                        // response of 3 ads leaves 3 pooled, below 5, so another request goes out.
                        // A second response of 3 makes 6, all six are wrapped and fetchNewsList
                        // runs.
                        if(nativeAds.size < 5){
                            //不足5块广告位时，继续拉取
                            baiduNativeManager.loadFeedAd(requestParameters, this)
                        }else{
                            for(nativeResponse in nativeAds){
                                val wrap = YilanNewsItemWrap(null,null, nativeResponse)
                                adWraps.add(wrap)
                            }
                            //拉取真实新闻
                            fetchNewsList(adWraps)
                        }
                    }
                    loadFeedAd()
                }
            }

            // Both failure callbacks still fetch news so the round completes, passing adWraps as
            // it stands.
            override fun onNativeFail(reason: Int, message: String?, nativeResponse: NativeResponse?) {
                //拉取真实新闻
                fetchNewsList(adWraps)
            }

            override fun onNoAd(reason: Int, message: String?, nativeResponse: NativeResponse?) {
                //拉取真实新闻
                fetchNewsList(adWraps)
            }

            override fun onVideoDownloadSuccess() {

            }

            override fun onVideoDownloadFailed() {

            }

            override fun onLpClosed() {
                AppLog.info(TAG, "onLpClosed.")
            }
        }
        baiduNativeManager.loadFeedAd(requestParameters, feedAdListener)
    }

    private fun initStateBar() {
        // binding.viewPlaceholder takes the status bar area, with dark status bar icons and a
        // white navigation bar.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarView(binding.viewPlaceholder)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init()
    }

    private fun addViewToGroup(group: ViewGroup,view: View){
        try
        {
            // Added at full width and wrap-content height. Any Throwable from addView is only
            // printed, and the view is not shown.
            group.addView(view, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    /**
     * do combine news list with ads, use 2:1 mode
     */
    private fun interleaveLists(newsList: List<YilanNewsItemWrap>, adList: List<YilanNewsItemWrap>): List<YilanNewsItemWrap> {
        val result = mutableListOf<YilanNewsItemWrap>()
        val maxSize = maxOf(newsList.size, adList.size)
        // With 10 news and 6 ads, maxSize is 10. Steps i = 0..4 each add news 2i and 2i+1 and then
        // ad i. Step 5 adds only ad 5, and steps 6..9 add nothing, giving 16 rows. With no ads,
        // all news is still added in order.
        for (i in 0 until maxSize) {
            // 添加2条新闻 + 1条广告，循环直到所有内容都添加完毕
            val newsIndex = i * 2
            if (newsIndex < newsList.size) {
                result.add(newsList[newsIndex])
                if (newsIndex + 1 < newsList.size) {
                    result.add(newsList[newsIndex + 1])
                }
            }
            if (i < adList.size) {
                result.add(adList[i])
                //remove processed ad
                nativeAds.removeAt(0)
            }
        }
        return result
    }

    private fun finishLoadMore() {
        // Hides the loading animation and ends the adapter's load-more state. It is used on each
        // exit that adds no rows.
        ViewVisibilityKt.gone(binding.loadingFlashView)
        adapter?.loadMoreComplete()
    }

    /**
     * 拉取真实新闻
     */
    private fun fetchNewsList(adWraps: MutableList<YilanNewsItemWrap>) {
        //do combine news list with ads
        try {
            // Nothing is fetched without a video_id; load-more is only completed.
            if(newsItem?.video_id == null){
                // Posted to the UI thread because it touches views and the caller is an ad
                // callback.
                runOnUiThread { finishLoadMore() }
                return;
            }
            lifecycleScope.launch(Dispatchers.IO) {
                AppLog.info(TAG, "combineLists = doLoadMore开始")
                // 创建 Deferred 对象拉取新闻列表
                val deferredNews = async {
                    try {
                        // video_id was checked above. Any exception becomes null, so it ends the
                        // round like a failed response.
                        repository.getYilanNewsList(newsItem?.video_id!!, CipherUtils.INSTANCE.getUserUuid(this@CustomVideoActivity))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                }
                val newslists = deferredNews.await()
                AppLog.info(TAG, "combineLists = 获取到数据 " + newslists)
                if(newslists == null){
                    withContext(Dispatchers.Main) { finishLoadMore() }
                    return@launch
                }
                // A non-zero code counts as failure: no rows are added and only load-more is
                // ended.
                if(newslists.code != 0){
                    withContext(Dispatchers.Main) { finishLoadMore() }
                    return@launch
                }
                try {
                    //将原始数据转换成wrap，便于处理
                    val list = newslists.result.map { YilanNewsItemWrap(it) }
                    //新闻与广告进行混排
                    val newList = interleaveLists(list, adWraps)
                    // The list is extended and the adapter notified on the main thread.
                    AppLog.info(TAG, "combineLists = " + newList)
                    withContext(Dispatchers.Main) {
                        // New rows go after the existing ones, and then the whole list is
                        // refreshed.
                        items.addAll(newList)
                        ViewVisibilityKt.gone(binding.loadingFlashView)
                        adapter?.loadMoreComplete()
                        adapter?.notifyDataSetChanged()
                    }
                }catch (e: Throwable){
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
