/*
 * Shows one goods item's detail page, picked by the "goods_sign" intent extra, as a header of
 * banner, prices, coupon, tags and store info above a two-column list of recommended goods.
 * initData builds the list, creates PddGoodsDetailViewModel and observes its three LiveData
 * streams, then doLoadMore asks the view model for the detail and the recommendations. The detail
 * response fills the header and stores mDetail, which both buy actions need. A buy tap requests a
 * promotion URL, and that response opens either in the installed external app or in
 * CommonWebActivity. Each detail page registers on EventBus, so a home tap closes every one still
 * open.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.lib_analysis.entity.DataMap
import com.drasabex.app.news.lib_analysis.util.UploadActiveUtils
import com.drasabex.app.news.lib_base.utils.AppUtil
import com.drasabex.app.news.lib_base.utils.util.ListUtil
import com.drasabex.app.news.lib_base.utils.util.NetWorkUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.lib_uikit.goodsdetailsview.GoodsDetailsImageBean
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityGoodsDetailBinding
import com.drasabex.app.news.spgtx.databinding.LayoutGoodsDetailHeaderBinding
import com.drasabex.app.news.spgtx.entity.GoodsDetail
import com.drasabex.app.news.spgtx.entity.MessageEvent
import com.drasabex.app.news.spgtx.entity.PddGoods
import com.drasabex.app.news.spgtx.entity.SimilarBean
import com.drasabex.app.news.spgtx.ui.activity.base.BaseActivity
import com.drasabex.app.news.spgtx.ui.adapter.GoodsListAdapter
import com.drasabex.app.news.spgtx.ui.widget.banner.BannerThreePicAdapter
import com.drasabex.app.news.spgtx.ui.widget.banner.ImageTitleHolder
import com.drasabex.app.news.spgtx.ui.widget.banner.NumIndicator
import com.drasabex.app.news.spgtx.util.AmountUtil
import com.drasabex.app.news.spgtx.vm.PddGoodsDetailViewModel
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拼多多商品详情
 */
class GoodsDetailActivity : BaseActivity() {
    /**
     * Created in setRv; recommended goods are appended to it and the header layout is attached to
     * it as its header view.
     */
    private var mAdapter: GoodsListAdapter? = null

    /**
     * Assigned in initData before doLoadMore runs; doBuy reaches it only after mDetail is set,
     * which happens after this assignment.
     */
    private lateinit var mPageViewModel: PddGoodsDetailViewModel

    private lateinit var binding: ActivityGoodsDetailBinding
    /**
     * The header layout is not part of binding's tree; setRv hands its root to the adapter as the
     * list header, so it scrolls with the recommendations.
     */
    private lateinit var headBinding: LayoutGoodsDetailHeaderBinding
    /**
     * Null until the first detail response arrives; doBuy does nothing while it is null, and the
     * promotion observer reads its name for the web page title.
     */
    private var mDetail: GoodsDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both bindings are inflated before super.onCreate, so getLayoutId and the header-based
        // setup already have views if the base class calls them from there.
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        headBinding = LayoutGoodsDetailHeaderBinding.inflate(layoutInflater)
        // The status bar spacer lives in the header layout, so immersion is set up against
        // headBinding rather than the root binding.
        ImmersionBar.with(this).statusBarView(headBinding.topView).init()
        super.onCreate(savedInstanceState)
        MobclickAgent.onEvent(this, "enter_goods_detail_activity")
        TalkingDataSDK.onEvent(this, "进入拼多多商品详情页", null)
        // Registration is matched by the unregister in onDestroy; while registered, onMessageEvent
        // closes this page.
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): View {
        // The root of the inflated binding is given to the base class as the content view.
        return binding.root
    }

    override fun initView() {
        initHeadView()
        setupPriceDescriptionTips()
    }

    override fun initData() {
        setRv()
        mPageViewModel = ViewModelProvider(this)[PddGoodsDetailViewModel::class.java]
        // Fills the whole header from the first entry of the detail response; mDetail is set
        // before the UI steps, so buying works even if a later step fails.
        mPageViewModel.pddGoodsDetail.observe(this) {
            // Any exception here, such as an empty goods_details list read at index 0, stops the
            // remaining init steps and is logged in onFailure below.
            kotlin.runCatching {
                if (null != it) {
                    // A null first entry ends the block quietly, leaving mDetail unchanged and the
                    // header empty.
                    val detail = it.goods_detail_response.goods_details[0] ?: return@runCatching
                    mDetail = detail
                    KLog.i("获取到详情数据$it")
                    initBanner(detail.goods_gallery_urls)
                    // The first argument is the price after the coupon and the second the group
                    // price without it; for a group price of 1990 and a coupon of 500 that is 1490
                    // and 1990.
                    initAmount(
                        detail.min_group_price - detail.coupon_discount,
                        detail.min_group_price,
                        detail
                    )
                    initTags(detail.goods_name, detail.activity_tags)
                    initServiceTags(detail.service_tags)
                    initStore(detail)
                    initGoodsPicDetails(detail)
                    initGoodsTextDetails(detail)
                }
            }.onFailure {
                KLog.i(it)
            }
        }
        // Builds the buy destination from the first promotion URL entry; an empty list or a
        // failing startActivity, such as no app handling the schema URL, is caught and only
        // logged.
        mPageViewModel.pddPromotionUrlResp.observe(this) {
            kotlin.runCatching {
                if (null != it) {
                    // The installed check by package name decides between the schema URL in the
                    // external app and the mobile URL in the in-app web page.
                    val hasInstalledApp: Boolean = AppUtil.checkHasInstalledApp(this, "com.xunmeng.pinduoduo")
                    val goodsPromotionUrlList = it.goods_promotion_url_generate_response.goods_promotion_url_list[0]
                    if (hasInstalledApp) {
                        // The app route opens only when detail data is loaded; otherwise the
                        // response is dropped without opening anything.
                        mDetail?.let {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(goodsPromotionUrlList.schema_url))
                            MobclickAgent.onEvent(this, "open_pdd_result", "succeed")
                            TalkingDataSDK.onEvent(this, "跳转到拼多多", getOpenPddMap("成功"))
                            startActivity(intent)
                        }
                    } else {
                        MobclickAgent.onEvent(this, "open_pdd_result", "fail")
                        TalkingDataSDK.onEvent(this, "跳转到拼多多", getOpenPddMap("失败"))
                        // Fallback: the mobile URL opens in CommonWebActivity, titled with the
                        // goods name or an empty string.
                        val intent = Intent(this, CommonWebActivity::class.java)
                        intent.putExtra("url", goodsPromotionUrlList.mobile_url)
                        intent.putExtra("title", mDetail?.goods_name ?: "")
                        intent.putExtra("type", "mall")
                        startActivity(intent)
                    }
                }
            }.onFailure {
                KLog.i(it)
            }
        }
        // Appends each recommendation batch to the adapter instead of replacing it, so repeated
        // fetches add more rows; it then ends the adapter's load-more state.
        mPageViewModel.pddGoodsList.observe(this) {
            it?.let {
                KLog.i("猜你喜欢-》$it")
                mAdapter?.addData(it)
                mAdapter?.notifyDataSetChanged()
                loadSuccess()
            }
        }
        doLoadMore()
    }

    private fun getOpenPddMap(result: String): Map<String, String> {
        // Builds the single-entry parameter map sent with the TalkingData open-result event.
        return DataMap.get().append("open_pdd_result", result)
    }

    private fun loadSuccess() {
        // Ends the adapter's loading state so the load-more footer can be used again.
        mAdapter?.loadMoreComplete()
    }

    private fun initHeadView() {
    }

    override fun setListener() {
        headBinding.ivGoodsDetailBack.setOnClickListener {
            finish()
        }
        binding.tvBuy.setOnClickListener {
            doBuy()
        }
        // Posts a MessageEvent, which every registered GoodsDetailActivity, this one included,
        // answers by finishing.
        binding.clHome.setOnClickListener {
            EventBus.getDefault().post(MessageEvent())
        }
        // Toggles the detail section and the price notes together, using the description's
        // visibility as the current state; the label and icon switch between collapse and expand.
        headBinding.clGoodsDetail.setOnClickListener {
            if (headBinding.tvTipGoodsDetailDesc.visibility == View.GONE) {
                headBinding.tvExpand.text = "收起"
                headBinding.ivExpend.setImageResource(R.drawable.ic_goods_detail_collapse)
                headBinding.tvTipGoodsDetailDesc.visible()
                headBinding.gdilGoodsDetailImages.visible()
                headBinding.tvPriceDescription.visible()
                headBinding.tvTipPriceDescription.visible()
                headBinding.tvTipPriceDescription2.visible()
            } else {
                headBinding.tvExpand.text = "展开"
                headBinding.ivExpend.setImageResource(R.drawable.ic_goods_detail_expand)
                headBinding.tvTipGoodsDetailDesc.gone()
                headBinding.gdilGoodsDetailImages.gone()
                headBinding.tvPriceDescription.gone()
                headBinding.tvTipPriceDescription.gone()
                headBinding.tvTipPriceDescription2.gone()
            }
        }
        headBinding.clCoupon.setOnClickListener {
            doBuy()
        }
    }

    private fun doBuy() {
        // Without loaded detail there is no goods_sign, so the tap is ignored entirely.
        mDetail?.let {
            val goodsSign = it.goods_sign
            //生成推广链接
            if (NetWorkUtils.isNetworkAvailable(this)) {
                mPageViewModel.fetchGeneratePromotionUrl(goodsSign)
            } else {
                ToastUtils.showShort("网络未连接，请检查网络后再试")
            }
            // The upload and the analytics events run even when offline and no URL is requested.
            UploadActiveUtils.getInstance().uploadCustomActive()
            MobclickAgent.onEvent(this, "click_pdd_buy")
            TalkingDataSDK.onEvent(this, "点击了pdd立即抢购", null)
        }
    }

    //商品文字详情
    private fun initGoodsTextDetails(detail: GoodsDetail) {
        headBinding.tvTipGoodsDetailDesc.text = detail.goods_name
    }


    //商品图片详情
    private fun initGoodsPicDetails(detail: GoodsDetail) {
        // Each gallery URL becomes one detail image, kept in the same order.
        val list = detail.goods_gallery_urls.map {
            GoodsDetailsImageBean(it)
        }
        headBinding.gdilGoodsDetailImages.setImgDatas(list)
    }

    private fun initStore(detail: GoodsDetail) {
        Glide.with(this).load(detail.mall_img_url).into(headBinding.ivStoreLogo)
        headBinding.tvStoreName.text = detail.mall_name
        headBinding.tvDesc.text = detail.desc_txt
        headBinding.tvLogistics.text = detail.lgst_txt
        headBinding.tvService.text = detail.serv_txt
        // Merchant type codes without an entry show an empty store type.
        val map = mapOf(
            1 to "个人",
            2 to "企业",
            3 to "旗舰店",
            4 to "专卖店",
            5 to "专营店",
            6 to "普通店"
        )
        headBinding.tvStoreType.text = map[detail.merchant_type] ?: ""
    }

    /**
     * The first parameter fills the large price and the second the struck-through price; the
     * coupon block reads detail.coupon_discount directly, not these arguments.
     */
    private fun initAmount(minGroupPrice: Int, couponDiscount: Int, detail: GoodsDetail) {
        headBinding.tvAmount1.text = AmountUtil.getYuan(minGroupPrice).toString()
        headBinding.tvAmount1.paint.isFakeBoldText = true
        // When getFen returns an empty string the decimal view is hidden, so no bare dot is shown
        // after the whole part.
        if (AmountUtil.getFen(minGroupPrice) == "") {
            headBinding.tvAmount2.gone()
        } else {
            headBinding.tvAmount2.visible()
            headBinding.tvAmount2.text = ".${AmountUtil.getFen(minGroupPrice)}"
        }
        // The strike flag is added with a bitwise OR, so the view's other paint flags stay set.
        headBinding.tvSrcPrice.paintFlags = headBinding.tvSrcPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        headBinding.tvSrcPrice.text = "¥${AmountUtil.fenToYuan(couponDiscount)}"
        // A zero coupon hides the coupon block and its click target, leaving only the plain
        // prices.
        if (detail.coupon_discount == 0) {
            headBinding.clCoupon.gone()
        } else {
            headBinding.clCoupon.visible()
            headBinding.tvCouponAmount.text = AmountUtil.fenToYuan(detail.coupon_discount).toString()
            // Times are in seconds and are widened to Long before multiplying, because
            // 1,700,000,000 × 1000 would overflow Int; the dates then show as start-end, such as
            // "03月01日-03月15日".
            val mCurrentTime = Date(detail.coupon_start_time.toLong() * 1000)
            val mEndTime = Date(detail.coupon_end_time.toLong() * 1000)
            val sdf = SimpleDateFormat("MM月dd日", Locale.US)
            headBinding.tvCouponExpirationDate.text =
                sdf.format(mCurrentTime) + "-" + sdf.format(mEndTime)
        }
        // An empty sales tip shows a count of 0 instead of an empty number.
        if ("" == detail.sales_tip) {
            headBinding.tvSalesTip.text = "已拼0件"
        } else {
            headBinding.tvSalesTip.text = "已拼${detail.sales_tip}件"
        }
    }


    //标签
    private fun initTags(title: String, activityTags: List<Int>) {
        val map = mapOf(
            4 to "秒杀",
            7 to "百亿补贴",
            10851 to "千万补贴",
            11879 to "千万神券",
            10913 to "招商礼金商品",
            31 to "品牌黑标",
            10564 to "精选爆品-官方直推爆款",
            10584 to "精选爆品-团长推荐"
        )
        val tagsList = ArrayList<String>()
        for (i in activityTags) {
            val res = map[i]
            if (res != null) {
                tagsList.add(res)
            }
        }
        headBinding.tvTitle.setContentAndTag(title, tagsList)
    }


    /**
     * Joins the labels of known service tag ids, each followed by "•", so [1, 99, 2] gives
     * "全场包邮•七天退换•" with a trailing dot. When no id matches, the view keeps its existing text.
     */
    private fun initServiceTags(serviceTags: List<Int>) {
        val map: ArrayMap<Int, String> = ArrayMap()
        map[1] = "全场包邮"
        map[2] = "七天退换"
        map[3] = "退货包运费"
        map[4] = "送货入户并安装"
        map[5] = "送货入户"
        map[6] = "电子发票"
        map[7] = "诚信发货"
        map[8] = "缺重包赔"
        map[9] = "坏果包赔"
        map[10] = "果重保证"
        map[11] = "闪电退款"
        map[12] = "24小时发货"
        map[13] = "48小时发货"
        map[14] = "免税费"
        map[15] = "假一罚十"
        map[16] = "贴心服务"
        map[17] = "顺丰包邮"
        map[18] = "只换不修"
        map[19] = "全国联保"
        map[20] = "分期付款"
        map[21] = "纸质发票"
        map[22] = "上门安装"
        map[23] = "爱心助农"
        map[24] = "极速退款"
        map[25] = "品质保障"
        map[26] = "缺重包退"
        map[27] = "当日发货"
        map[28] = "可定制化"
        map[29] = "预约配送"
        map[30] = "商品进口"
        map[31] = "电器城"
        map[1000001] = "正品发票"
        map[1000002] = "送货入户并安装"
        map[2000001] = "价格保护"
        val stringBuilder = StringBuilder()
        for (i in serviceTags) {
            val res = map[i]
            res?.let {
                stringBuilder.append(res + "•")
            }
        }
        if(stringBuilder.isNotEmpty()){
            val string = stringBuilder.toString()
            if(string.isNotEmpty()){
                headBinding.tvServiceTags.text= stringBuilder.toString()
            }
        }
    }

    /**
     * The banner is tied to this activity's lifecycle and loads each gallery URL with Glide, with
     * a number indicator at the right.
     */
    private fun initBanner(imageUrls: List<String>) {
        headBinding.banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(object : BannerImageAdapter<String?>(imageUrls) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@GoodsDetailActivity)
                        .load(data) //图片加载地址
                        .into(holder.imageView)
                }
            })
            .setIndicator(NumIndicator(this)) //画指示器，
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT) //指示器所在位置
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBannerSimilar(pddGoods: List<PddGoods>) {
        kotlin.runCatching {
            //将价格转换了
            val list = pddGoods.map {
                SimilarBean(
                    it.goods_name,
                    it.goods_image_url,
                    AmountUtil.fenToYuan(it.min_group_price - it.coupon_discount) ?: "",
                    it.goods_sign
                )
            }
            val listSplit = ListUtil().splitList(list, 3) as MutableList<List<SimilarBean>>
            val banner = headBinding.bannerSimilar.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(object : BannerThreePicAdapter(listSplit) {
                    override fun onBindView(
                        holder: ImageTitleHolder,
                        data: List<SimilarBean>,
                        position: Int,
                        size: Int
                    ) {
                        // A group can hold one to three items, so the second and third slots are
                        // filled only when present; an empty group leaves the page unbound.
                        if (data.isNotEmpty()) {
                            Glide.with(this@GoodsDetailActivity)
                                .load(data[0].imgUrl) //图片加载地址
                                .into(holder.imageView)
                            holder.title.text = data[0].title
                            holder.title11.text = data[0].amount
                            multiViewClick(
                                holder.imageView,
                                holder.title, holder.title11
                            ) { goNewDetailActivity(data[0].goodsSign) }

                            if (data.size > 1) {
                                Glide.with(this@GoodsDetailActivity)
                                    .load(data[1].imgUrl) //图片加载地址
                                    .into(holder.imageView2)
                                holder.title2.text = data[1].title
                                holder.title21.text = data[1].amount
                                multiViewClick(
                                    holder.imageView2,
                                    holder.title2, holder.title21
                                ) { goNewDetailActivity(data[1].goodsSign) }
                            }
                            if (data.size > 2) {
                                Glide.with(this@GoodsDetailActivity)
                                    .load(data[2].imgUrl) //图片加载地址
                                    .into(holder.imageView3)
                                holder.title3.text = data[2].title
                                holder.title31.text = data[2].amount
                                multiViewClick(
                                    holder.imageView3,
                                    holder.title3, holder.title31
                                ) { goNewDetailActivity(data[2].goodsSign) }
                            }
                        }
                    }
                })
            banner.setIndicator(headBinding.indicator, false)
        }
    }

    /**
     * Gives all passed views one listener, so the image, title and price of an item all trigger
     * the same action.
     */
    fun multiViewClick(vararg views: View, invoke: () -> Unit) {
        views.forEach { it.setOnClickListener { invoke() } }
    }

    /**
     * Opens a new detail page on top of this one; onMessageEvent later closes each of them
     * together.
     */
    fun goNewDetailActivity(goodsSign: String) {
        startActivity(
            Intent(this, GoodsDetailActivity::class.java).putExtra(
                "goods_sign",
                goodsSign
            )
        )
    }

    private fun setupPriceDescriptionTips() {
        // The first span colors the leading label and the second the remaining text up to the
        // given end index; both spans are reused for the second notice.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#494949"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#C6C6C6"))
        var tips = "划线价：可能是商品的专柜价、吊牌价、零售价、指导价或该商品曾经展示过的销售价等，并非《价格法》、《禁止价格欺诈行为的规定》规定的“原价”，仅供您参考"
        var mSpannableStringBuilder = SpannableStringBuilder(tips)
        mSpannableStringBuilder.setSpan(colorSpan1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpannableStringBuilder.setSpan(colorSpan2, 4, 74, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        headBinding.tvTipPriceDescription.text = mSpannableStringBuilder

        tips =
            "特别提示：实际的成交价格可能因您使用优惠券等发生变化，最终以订单结算页的价格为准，若商家单独对价格进行说明的，以商家的表述为准。"
        mSpannableStringBuilder = SpannableStringBuilder(tips)
        mSpannableStringBuilder.setSpan(colorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpannableStringBuilder.setSpan(colorSpan2, 5, 64, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        headBinding.tvTipPriceDescription2.text = mSpannableStringBuilder

    }

    /**
     * The detail header goes in as the adapter's header view, so the page is a single list: detail
     * on top, recommendations in a two-column staggered grid below.
     */
    private fun setRv() {
        mAdapter = GoodsListAdapter(R.layout.item_mall_goods)
        mAdapter?.setHeaderView(headBinding.root)
        // Each recommendation opens another detail page, passing its goods_sign as the extra that
        // doLoadMore reads.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val goods = adapter.getItem(position) as PddGoods
            startActivity(Intent(this, GoodsDetailActivity::class.java).apply {
                this.putExtra("goods_sign", goods.goods_sign)
            })
            KLog.i("")
        }
        binding.list.adapter = mAdapter
        // Two columns.
        binding.list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Load-more is turned off here, so the listener below runs only if it is enabled again
        // elsewhere.
        mAdapter?.setEnableLoadMore(false)
        mAdapter?.setOnLoadMoreListener({
            KLog.i("自动加载loadMore数据")
            doLoadMore()
        }, binding.list)
    }

    private fun doLoadMore() {
        // A missing or empty goods_sign fetches nothing, leaving the page without detail or
        // recommendations.
        val goodsSign = intent.getStringExtra("goods_sign") ?: ""
        if (goodsSign.isNotEmpty()) {
            if (NetWorkUtils.isNetworkAvailable(this)) {
                // Detail and recommendations are requested together, so each call also refreshes
                // the header, and the recommendation list grows by another batch.
                mPageViewModel.fetchGoodsDetail(goodsSign)
                mPageViewModel.fetchGoodsSimilarRecommend(goodsSign)
            } else {
                ToastUtils.showShort("网络未连接，请检查网络后再试")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps EventBus from holding and posting to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        finish()
    }
}
