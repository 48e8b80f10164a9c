/*
 * Shows an article page as a list: a WebView header row for the article itself, followed by
 * related-item rows (text, video, one-picture and three-picture) and two kinds of ad rows, with a
 * plain holder for any other type. getItemViewType maps each item's coverMode to a view-type code,
 * and onCreateViewHolder turns that code into a holder. The two onBindViewHolder overloads then
 * fill it, either fully or, for the "like_change" payload, only the like icon. Like state lives in
 * PreferenceStore under a key per groupId, and toggleAgree writes it and requests that payload
 * refresh. Row clicks go through openDetail, which starts a detail activity and sends an analytics
 * event.
 */
package com.drasabex.app.news.spgtx.ui.adapter

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.ItemArticleBinding
import com.drasabex.app.news.spgtx.databinding.ItemArticleHanderBinding
import com.drasabex.app.news.spgtx.databinding.ItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.ItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.ItemVideoBinding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.databinding.ListitemBdAdExpressBinding
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean
import com.drasabex.app.news.spgtx.ui.home.HomeCallback
import com.drasabex.app.news.spgtx.ui.home.HomePageActivity
import com.drasabex.app.news.spgtx.ui.home.NewDetailActivityMr
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivityMr
import com.drasabex.app.news.spgtx.util.ActivityStack
import com.drasabex.app.news.spgtx.util.AppUtils
import com.drasabex.app.news.spgtx.util.PreferenceStore
import com.kwad.sdk.utils.by
import com.umeng.analytics.MobclickAgent

/**
 * 文章详情列表页的适配器。
 *
 * @param activity 宿主页，多个 ViewHolder 仍需要直接访问页面环境。
 * @param callback 页面回调。
 */

class ArticleDetailRepoAdapter(
    val activity: NewTextDetailActivityMr,
    val callback: HomeCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 当前页面共享的 PreferenceStore 单例访问入口。
    val prefs: PreferenceStore? = PreferenceStore.getInstance()
    // 参考屏幕宽度。
    val screenWidth = 1920f
    // ==========  视频/Web 相关  ==========
    var webView: WebView? = null
    /**
     * Set together with webView each time a header row is bound, so both fields point at the views
     * of the header bound most recently.
     */
    var customViewContainer: FrameLayout? = null
    // ==========  数据源  ==========
    val items = ArrayList<ContentListBean.ResultDTO.ListDTO>()

    // ==========  交互状态  ==========
    var currentImageIndex = 0
    /**
     * In the code shown, these two fields are read only by showPreviewDialog: the preview pager
     * shows imageUrls and opens at currentImageIndex.
     */
    val imageUrls = ArrayList<String>()
    var lastClickTime = 0L
    var lastUpdateTime = 0L


    /**
     * Payload bind: toggleAgree sends "like_change", and only the first payload is checked. For
     * that case the like icon is redrawn and nothing else is reloaded, so images and exposure
     * events are left alone. Any other payload list, including an empty one, goes to super, which
     * calls the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // 处理点赞变化，只更新点赞图标
        if (payloads.isNotEmpty() && payloads[0] == "like_change") {
            // Header, ad and audio holders match no branch below, so a "like_change" payload
            // leaves them unchanged.
            val item = items[position]
            when (holder) {
                is ArticleViewHolder -> {
                    holder.binding.tagIcon.updateAgreeIcon(item)  // 点赞图标更新
                }

                is VideoTypeViewHolder -> {
                    holder.binding.badgeIcon.updateAgreeIcon(item)  // 点赞图标更新
                }

                is TextTypeViewHolder -> {
                    holder.binding.tagIcon.updateAgreeIcon(item)  // 点赞图标更新
                }

                is ImageTypeViewHolder -> {
                    holder.binding.tagIcon.updateAgreeIcon(item)  // 点赞图标更新
                }
            }
        } else {
            // RecyclerView's default three-argument bind delegates to the two-argument
            // onBindViewHolder below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Full bind, chosen by holder class. Content rows cache per-item strings on the holder and
     * redo the costly work only when the groupId changes. Text size, author fields and the like
     * icon are refreshed on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is CSJAdTypeViewHolder -> {
                by.runOnUiThread {
                    // setPadding takes pixels, so this puts 15 px above the ad card content and
                    // none on the other sides.
                    holder.binding.mcard.setPadding(0, 15, 0, 0)
                }
            }

            is BDAdTypeViewHolder -> {
                by.runOnUiThread {
                    holder.binding.mcard.setPadding(0, 15, 0, 0)
                }
            }

            is HanderViewHolder -> {
                holder.binding.apply {
                    // The adapter stores this holder's views so the web clients built below, which
                    // receive both the holder and the adapter, can reach them.
                    webView = contentWebView
                    customViewContainer = fullscreenContainer

                    // File access and content access are turned off, while JavaScript and DOM
                    // storage are turned on for the page.
                    contentWebView.settings.apply {
                        setJavaScriptEnabled(true)
                        setDomStorageEnabled(true)
                        setAllowContentAccess(false)

                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        setCacheMode(WebSettings.LOAD_DEFAULT)
                        setAllowFileAccess(false)
                        setLoadWithOverviewMode(true)
                        setUseWideViewPort(true)
                    }
                    // Read again on each header bind, so a font-size change made since the last
                    // bind is applied.
                    val prefs = PreferenceStore.getInstance()!!
                    val fontSize = prefs.getString("fontsize", "xlg")
                    // Converts the stored key into a WebView textZoom percentage. With no stored
                    // value the default "xlg" gives 140, "lrg" gives 120 and any unknown string
                    // gives 100.
                    val fontSizePercent = when (fontSize) {
                        "lrg" -> 120
                        "xlg" -> 140
                        "xxl" -> 170
                        else -> 100
                    }
                    titleText.setTextSize(com.bumptech.glide.c.p())
                    contentWebView.settings.textZoom = fontSizePercent
                    // Exposes the bridge to page scripts as window.ImageClickInterface. The bridge
                    // is built around this holder.
                    contentWebView.addJavascriptInterface(
                        JsImageClickBridge(holder),
                        "ImageClickInterface"
                    )
                    contentWebView.webViewClient = ArticleWebViewClient(holder, this@ArticleDetailRepoAdapter)
                    contentWebView.webChromeClient =
                        ArticleWebChromeClient(holder, this@ArticleDetailRepoAdapter)
                    // The header row's item, whose coverMode is -1, supplies the page address
                    // through videoUrl.
                    contentWebView.loadUrl(item.videoUrl)
                }
            }

            is ArticleViewHolder -> with(holder.binding) {
                // The holder records which groupId it last showed. For example, if it showed "A"
                // and is now bound to "B", the time and follower strings are formatted again,
                // images reload and one content_exp event is sent. Binding "A" to it again skips
                // all of that, so repeated binds of the same item send no duplicate exposure
                // events.
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    // Cached on the holder and reused by the unconditional author block further
                    // down.
                    holder.publishTime = AppUtils.formatPublishTime(item.publishTime)
                    val userInfo = item.userInfo
                    if (userInfo != null) {
                        holder.followerCount = AppUtils.formatFollowerCount(userInfo.followerCount)
                        loadAvatar(coverImage, userInfo.avatarUrl)
                    } else {
                        holder.followerCount = null
                        // Loading a null model clears the view, so a recycled row does not keep
                        // the previous author's avatar.
                        loadAvatar(coverImage, null)
                    }
                    // The view named commentCount receives the item title.
                    commentCount.text = item.title



                    trackEvent(
                        "content_exp", mapOf(
                            "content_type" to "no_picture",
                            "content_channel" to HomePageActivity.channelId.toString()
                        )
                    )
                }

                // Applied on every bind, outside the groupId check, so a new text size reaches
                // rows whose content is cached.
                commentCount.setTextSize(com.bumptech.glide.c.p())
                // Without userInfo all three author fields are cleared, so no text is left over
                // from a recycled row.
                item.userInfo?.let {
                    sourceView.text = it.name
                    timeView.text = holder.publishTime
                    titleView.text = holder.followerCount
                } ?: run {
                    sourceView.text = null
                    timeView.text = null
                    titleView.text = null
                }
                tagIcon.updateAgreeIcon(item)
            }

            is VideoTypeViewHolder -> with(holder.binding) {
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTime = AppUtils.formatPublishTime(item.publishTime)
                    val userInfo = item.userInfo
                    if (userInfo != null) {
                        holder.followerCount = AppUtils.formatFollowerCount(userInfo.followerCount)
                        loadAvatar(coverImage, userInfo.avatarUrl)
                    } else {
                        holder.followerCount = null
                        loadAvatar(coverImage, null)
                    }
                    commentCount.text = item.title
                    // Cleared first, so an item with a null or empty coverImages list shows no
                    // cover instead of the previous item's cover.
                    loadImage(videoCover, null)
                    item.coverImages?.let { covers ->
                        if (covers.isNotEmpty()) {
                            loadImage(videoCover, covers.first().url)
                        }
                    }
                    // Only the short-video article type shows the play overlay. Any other type
                    // hides it.
                    if (item.articleType == "短视频") {
                        playIcon.visibility = View.VISIBLE
                    } else {
                        playIcon.visibility = View.GONE
                    }

                    // The exposure type is "video" for short videos and "big_picture" for
                    // everything else shown in this layout.
                    trackEvent(
                        "content_exp", mapOf(
                            "content_type" to if (item.articleType == "短视频") "video" else "big_picture",
                            "content_channel" to HomePageActivity.channelId.toString()
                        )
                    )
                }

                commentCount.setTextSize(com.bumptech.glide.c.p())
                item.userInfo?.let {
                    sourceView.text = it.name
                    timeView.text = holder.publishTime
                    titleView.text = holder.followerCount
                } ?: run {
                    sourceView.text = null
                    timeView.text = null
                    titleView.text = null
                }
                badgeIcon.updateAgreeIcon(item)
            }

            is TextTypeViewHolder -> with(holder.binding) {
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTime = AppUtils.formatPublishTime(item.publishTime)
                    val userInfo = item.userInfo
                    if (userInfo != null) {
                        holder.followerCount = AppUtils.formatFollowerCount(userInfo.followerCount)
                        loadAvatar(coverImage, userInfo.avatarUrl)
                    } else {
                        holder.followerCount = null
                        loadAvatar(coverImage, null)
                    }
                    commentCount.text = item.title
                    // Same clear-then-load pattern as the video row: only the first cover is used.
                    loadImage(secondImage, null)
                    item.coverImages?.let { covers ->
                        if (covers.isNotEmpty()) {

                            loadImage(secondImage, covers.first().url)
                        }
                    }
                    if (item.articleType == "短视频") {
                        badgeIcon.visibility = View.VISIBLE
                    } else {
                        badgeIcon.visibility = View.GONE
                    }

                    trackEvent(
                        "content_exp", mapOf(
                            "content_type" to if (item.articleType == "短视频") "video" else "a_picture",
                            "content_channel" to HomePageActivity.channelId.toString()
                        )
                    )
                }

                commentCount.setTextSize(com.bumptech.glide.c.p())
                item.userInfo?.let {
                    sourceView.text = it.name
                    timeView.text = holder.publishTime
                    titleView.text = holder.followerCount
                } ?: run {
                    sourceView.text = null
                    timeView.text = null
                    titleView.text = null
                }
                tagIcon.updateAgreeIcon(item)
            }

            is ImageTypeViewHolder -> with(holder.binding) {
                if (holder.groupId != item.groupId) {
                    holder.groupId = item.groupId
                    holder.publishTime = AppUtils.formatPublishTime(item.publishTime)
                    val userInfo = item.userInfo
                    if (userInfo != null) {
                        holder.followerCount = AppUtils.formatFollowerCount(userInfo.followerCount)
                        loadAvatar(coverImage, userInfo.avatarUrl)
                    } else {
                        holder.followerCount = null
                        loadAvatar(coverImage, null)
                    }
                    commentCount.text = item.title
                    // All three slots are cleared first. For example, with two covers imageTwo and
                    // imageThree are filled and imageFour stays empty.
                    loadImage(imageTwo, null)
                    loadImage(imageThree, null)
                    loadImage(imageFour, null)
                    item.coverImages?.let { covers ->
                        if (covers.isNotEmpty()) {
                            if (covers.size >= 1) loadImage(imageTwo, covers[0].url)
                            if (covers.size >= 2) loadImage(imageThree, covers[1].url)
                            if (covers.size >= 3) loadImage(imageFour, covers[2].url)
                        }
                    }

                    trackEvent(
                        "content_exp", mapOf(
                            "content_type" to if (item.articleType == "短视频") "video" else "three_picture",
                            "content_channel" to HomePageActivity.channelId.toString()
                        )
                    )
                }
                commentCount.setTextSize(com.bumptech.glide.c.p())
                item.userInfo?.let {
                    sourceView.text = it.name
                    timeView.text = holder.publishTime
                    titleView.text = holder.followerCount
                } ?: run {
                    sourceView.text = null
                    timeView.text = null
                    titleView.text = null
                }
                tagIcon.updateAgreeIcon(item)
            }
        }
    }

    /**
     * Counts every item, including the header and ad entries, since they all sit in the same list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps coverMode to a view-type code that onCreateViewHolder switches on. For example,
     * coverMode 2 gives 1003, which creates a three-picture ImageTypeViewHolder. Any coverMode
     * outside -1 to 5 gives 1009, which falls into the else branch there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].coverMode) {
            4 -> 1005
            5 -> 1006
            0 -> 1001
            3 -> 1004
            2 -> 1003
            1 -> 1002
            -1 -> 1000
            else -> 1009
        }
    }

    /**
     * RecyclerView 创建对应 itemType 的 ViewHolder。
     *
     * @param parent 宿主容器。
     * @param viewType 视图类型。
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The two numbering schemes are not in the same order: 1003 uses the three-picture layout
        // and 1004 the one-picture layout, held by ImageTypeViewHolder and TextTypeViewHolder
        // respectively.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1000 -> {
                val binding = ItemArticleHanderBinding.inflate(inflater, parent, false)
                HanderViewHolder(binding)
            }

            1001 -> {
                val binding = ItemArticleBinding.inflate(inflater, parent, false)
                ArticleViewHolder(binding)
            }

            1002 -> {
                val binding = ItemVideoBinding.inflate(inflater, parent, false)
                VideoTypeViewHolder(binding)
            }

            1003 -> {
                val binding = ItemThreepicsBinding.inflate(inflater, parent, false)
                ImageTypeViewHolder(binding)
            }

            1004 -> {
                val binding = ItemOnepicBinding.inflate(inflater, parent, false)
                TextTypeViewHolder(binding)
            }

            1005 -> {
                val binding = ListitemAdExpressBinding.inflate(inflater, parent, false)
                CSJAdTypeViewHolder(binding)
            }

            1006 -> {
                val binding = ListitemBdAdExpressBinding.inflate(inflater, parent, false)
                BDAdTypeViewHolder(binding)
            }

            else -> {
                // Covers 1009 and any other code. AudioTypeViewHolder has no branch in the full
                // bind, so nothing is bound into this layout.
                val binding = AudioTypeBinding.inflate(inflater, parent, false)
                AudioTypeViewHolder(binding.root)
            }
        }
    }

    
    /**
     * Holds one zoomable image page inside the preview dialog's ViewPager2.
     */
    class ImagePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: com.github.chrisbanes.photoview.PhotoView = itemView.findViewById(R.id.photoView)
    }

    /**
     * Holds the WebView header. As an inner class it reads the adapter's imageUrls and
     * currentImageIndex, and it runs the font-size script through applyFontSize.
     */
    inner class HanderViewHolder(val binding: ItemArticleHanderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only "xlg" and "xxl" restyle the page title. Other values leave the page's own style. If
         * the page has no .article_title element, the script fails inside the page only.
         */
        fun applyFontSize() {
            val prefs = PreferenceStore.getInstance()!!
            val fontSize = prefs.getString("fontsize", "xlg")

            if (fontSize == "xlg") {
                // The javascript: URL runs the snippet in the currently loaded page and does not
                // navigate away from it.
                binding.contentWebView.loadUrl("javascript:(function() {document.querySelector('.article_title').style.lineHeight='normal';document.querySelector('.article_title').style.fontSize='15px'})()")
            } else if (fontSize == "xxl") {
                binding.contentWebView.loadUrl("javascript:(function() {document.querySelector('.article_title').style.lineHeight='normal';document.querySelector('.article_title').style.fontSize='17px'})()")
            }
        }

        /**
         * Runs when the holder is created in onCreateViewHolder, which is before onBindViewHolder
         * has called loadUrl for this holder.
         */
        init {


            by.runOnUiThread {
                applyFontSize()
            }
        }

        /**
         * Holds the most recently shown preview dialog so that tapping a picture inside the pager
         * can dismiss it.
         */
        private var previewDialog: Dialog? = null

        /**
         * Each call builds a new dialog and overwrites previewDialog. The back key and the close
         * button both dismiss it. For example, with three URLs and currentImageIndex 2, the pager
         * opens on the third image.
         */
        fun showPreviewDialog() {
            val dialog = Dialog(activity, R.style.CustomDialog)
            previewDialog = dialog
            dialog.setContentView(R.layout.dialog_image_preview)

            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    true
                } else {
                    false
                }
            }

            // 初始化视图
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)

            closeButton.setOnClickListener { dialog.dismiss() }

            val viewPager = dialog.findViewById<ViewPager2>(R.id.viewPager)
            // The pager is given the adapter's list itself, so it sees that list's contents at the
            // time it binds each page.
            viewPager.adapter = ImagePreviewAdapter(imageUrls)
            viewPager.setCurrentItem(currentImageIndex)
            dialog.show()
        }

        /**
         * Pager adapter that shows one full-screen image per URL. Tapping an image closes the
         * dialog.
         */
        inner class ImagePreviewAdapter(
            val imageUrls: ArrayList<String>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_image_preview, parent, false)
                return ImagePreviewViewHolder(view)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // This adapter only ever creates ImagePreviewViewHolder, so the cast matches every
                // holder it receives.
                val viewHolder = holder as ImagePreviewViewHolder
                val imageUrl = imageUrls[position]

                // 加载预览图片
                com.bumptech.glide.Glide.with(activity.applicationContext)
                    .load(imageUrl)
                    .into(viewHolder.photoView)

                // 点击关闭功能
                viewHolder.photoView.setOnClickListener {
                    previewDialog?.dismiss()
                }
            }

            override fun getItemCount(): Int {
                return imageUrls.size
            }
        }
    }

    /**
     * 无图文章列表项。
     */

    inner class ArticleViewHolder(val binding: ItemArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Per-holder cache filled by the full bind. A null groupId forces a full rebind the first
         * time the holder is bound.
         */
        var groupId: String? = null
        var publishTime: String? = null
        var followerCount: String? = null
        init {
            // bindingAdapterPosition can be NO_POSITION while the row is being removed or laid out
            // again. Such a click is ignored instead of indexing items with -1.
            binding.tagIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleAgree(position, items[position])
            }
            // The title and the whole row both open the detail page for the item now at this
            // position.
            binding.titleView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
            itemView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
        }
    }

    /**
     * 音频列表项。
     */
    class AudioTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The full bind only sets top padding on this ad row.
     */
    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BDAdTypeViewHolder(val binding: ListitemBdAdExpressBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 视频列表项。
     *
     * @param binding 列表项的 ViewBinding，集中访问当前 item 的控件。
     */
    inner class VideoTypeViewHolder(val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same groupId cache as ArticleViewHolder. Here the like icon is badgeIcon, not tagIcon.
         */
        var groupId: String? = null
        var publishTime: String? = null
        var followerCount: String? = null
        init {
            binding.badgeIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleAgree(position, items[position])
            }
            binding.titleView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
            itemView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
        }
    }

    /**
     * 图片列表项。
     */
    inner class ImageTypeViewHolder(val binding: ItemThreepicsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same groupId cache. On bind, up to three cover images go into imageTwo, imageThree and
         * imageFour.
         */
        var groupId: String? = null
        var publishTime: String? = null
        var followerCount: String? = null
        init {
            binding.tagIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleAgree(position, items[position])
            }
            binding.titleView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
            itemView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
        }
    }

    /**
     * 文本列表项。
     *
     * @param binding 列表项的 ViewBinding，集中访问当前 item 的控件。
     */
    inner class TextTypeViewHolder(val binding: ItemOnepicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same groupId cache. In this holder badgeIcon marks a short video, while tagIcon is the
         * like button.
         */
        var groupId: String? = null
        var publishTime: String? = null
        var followerCount: String? = null


        init {

            binding.tagIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleAgree(position, items[position])
            }
            binding.titleView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
            itemView.setOnClickListener { val p = bindingAdapterPosition; if (p != RecyclerView.NO_POSITION) openDetail(items[p], it) }
        }
    }

    /**
     * Opens NewDetailActivityMr for short videos and NewTextDetailActivityMr for all other items.
     * If the activity on top is already one of these two detail pages, it is finished after the
     * new page starts, so opening related items one after another does not stack detail pages.
     */
    private fun openDetail(item: ContentListBean.ResultDTO.ListDTO, rootView: View) {
        val context = rootView.context

        val current = ActivityStack.getInstance().currentActivity
        var finishAfter = false

        if (current != null) {
            val name = current.javaClass.simpleName
            // Compares by simple class name, so any class with either of these names matches,
            // whatever its package.
            if (name == "NewDetailActivityMr" || name == "NewTextDetailActivityMr") {
                finishAfter = true
            }
        }

        val (intent, contentType) = if (item.articleType == "短视频") {
            val intent = android.content.Intent(context, NewDetailActivityMr::class.java).apply {
                // Takes the last entry of videoList for the address and size. If the list is
                // missing or empty, all three extras are null.
                putExtra("URL", item.videoDetail?.videoList?.lastOrNull()?.url)
                putExtra("HEIGHT", item.videoDetail?.videoList?.lastOrNull()?.height)
                putExtra("WIDTH", item.videoDetail?.videoList?.lastOrNull()?.width)
                putExtra("NAME", item.userInfo?.name)
                putExtra("TIME", item.publishTime.toLong())
            }
            intent to "video"
        } else {
            // Analytics label for non-video items. For example, coverMode 3 gives "a_picture".
            // coverMode 1 with a type other than short video falls through to "audio".
            val type = when (item.coverMode) {
                0    -> "no_picture"
                2    -> "three_picture"
                3    -> "a_picture"
                else -> "audio"
            }
            val intent = android.content.Intent(context, NewTextDetailActivityMr::class.java).apply {
                putExtra("URL", item.articleUrl)
            }
            intent to type
        }

        // Extras shared by both targets: channel, title, groupId and request id.
        intent.putExtra("ID", HomePageActivity.channelId)
        intent.putExtra("TITLE", item.title)
        intent.putExtra("GroupId", item.groupId)
        intent.putExtra("ReqId", item.reqId)

        // The click event is sent before startActivity, while ActivityStack still reports the page
        // the user tapped on.
        trackEvent(
            "content_click", mapOf(
                "content_type" to contentType,
                "content_channel" to HomePageActivity.channelId.toString()
            )
        )

        context.startActivity(intent)

        if (finishAfter) {
            // currentActivity is read again here, after startActivity, instead of reusing the
            // earlier value.
            ActivityStack.getInstance().currentActivity?.finish()
        }
    }

    /**
     * The like state is keyed by "KEY_IS_AGREE" followed by groupId; for groupId "123" the key is
     * "KEY_IS_AGREE123". If prefs is null the row shows as not liked.
     */
    private fun ImageView.updateAgreeIcon(item: ContentListBean.ResultDTO.ListDTO) {
        val isliked = this@ArticleDetailRepoAdapter.prefs?.getBoolean("KEY_IS_AGREE" + item.groupId) ?: false
        setImageResource(if (isliked) R.drawable.icon_good_select_mr else R.drawable.icon_good_unselect_mr)
    }

    /**
     * Reads the flag, stores its opposite and asks for a "like_change" payload bind, so only the
     * icon is redrawn. With a null prefs nothing is stored and the icon stays in the not-liked
     * state.
     */
    private fun toggleAgree(position: Int, item: ContentListBean.ResultDTO.ListDTO) {
        val isLiked = this@ArticleDetailRepoAdapter.prefs?.getBoolean("KEY_IS_AGREE" + item.groupId) ?: false
        this@ArticleDetailRepoAdapter.prefs?.putBoolean("KEY_IS_AGREE" + item.groupId, !isLiked)
        notifyItemChanged(position, "like_change")
    }

    /**
     * Center-crops into the view with the memory cache allowed, automatic disk caching and no
     * fade. A null url clears the view.
     */
    private fun loadAvatar(imageView: ImageView, url: String?) {
        val cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC

        com.bumptech.glide.Glide.with(imageView.context)
            .load(url)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * Same request settings as loadAvatar. The bind code calls it with null to clear a picture
     * slot before loading a cover.
     */
    private fun loadImage(imageView: ImageView, url: String?) {
        com.bumptech.glide.Glide.with(imageView.context)
            .load(url)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .dontAnimate()
            .into(imageView)
    }

    private fun trackEvent(eventId: String, params: Map<String, String>) {
        // Uses whatever activity ActivityStack reports as current as the context for
        // MobclickAgent, not the activity that owns this adapter.
        MobclickAgent.onEvent(ActivityStack.getInstance().currentActivity, eventId, params)
    }

}
