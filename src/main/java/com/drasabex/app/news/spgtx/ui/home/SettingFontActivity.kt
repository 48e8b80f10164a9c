/*
 * Shows a screen where the reader picks one of four font sizes by dragging a thumb along a
 * horizontal track, and the preview text resizes as the thumb moves. initFontSize reads the stored
 * size key into fontSizeIndex and defers positioning until the thumb view can be measured.
 * initThumbPosition then computes four evenly spaced stop positions from the screen width, places
 * the thumb and the step markers, and applies the current step. Dragging, tapping a marker or
 * tapping a step label each end with fontSizeIndex changing and onFontSizeStep(index + 1)
 * restyling the preview. Only the confirm button writes the chosen key back to preferences, posts
 * an event and closes the screen.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View

import com.bun.miitmdid.R
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.umeng.analytics.MobclickAgent
import app.binding.ItemLayoutBinding
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class SettingFontActivity: MrBaseActivity<ItemLayoutBinding>() {
    /**
     * All widths and positions are in pixels; screenWidth stays 0 until initThumbPosition runs
     * after layout.
     */
    private var screenWidth = 0
    /**
     * Selected step, 0 to 3, matching the keys reg, lrg, xlg and xxl in that order; the step
     * passed to the listener is this value plus one.
     */
    private var fontSizeIndex = 0
    private var thumbMargin = 0
    private var thumbHalfWidth = 0
    /**
     * X coordinate of the thumb's left edge at each of the four stops, filled by
     * computeStopPositions.
     */
    private val stopPositions = FloatArray(4)
    /**
     * Raw screen X at touch-down and the thumb's X at that moment; move events are applied as
     * offsets from these, so the thumb keeps the point where it was grabbed.
     */
    private var touchDownX = 0f
    private var thumbStartX = 0f

    public override fun createBinding(): ItemLayoutBinding {
        return ItemLayoutBinding.inflate(layoutInflater)
    }



    public override fun initData() {
        super.initData()
        // Records an analytics event each time the screen initialises its data.
        MobclickAgent.onEvent(this, "setting_font_click")
    }

    public override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).autoNavigationBarDarkModeEnable(true).init()
        initFontSize()
        // Shows the second layout and hides the first, swapping both images; the imageClose
        // listener below reverses this.
        getBinding().imageArrow.setOnClickListener { view ->
            getBinding().imageArrow.setImageResource(2131558412)
            getBinding().imageClose.setImageResource(2131558411)
            getBinding().layoutSecond.setVisibility(View.VISIBLE)
            getBinding().layoutSecond.setVisibility(View.VISIBLE)
            getBinding().layoutFirst.setVisibility(View.GONE)
        }
        getBinding().label7.setText("来源:" + getString(com.qq.e.R.string.app_name))
        getBinding().imageClose.setOnClickListener { view ->
            getBinding().imageArrow.setImageResource(2131558413)
            getBinding().imageClose.setImageResource(2131558410)
            getBinding().layoutSecond.setVisibility(View.GONE)
            getBinding().layoutFirst.setVisibility(View.VISIBLE)
        }
        getBinding().label11.setOnClickListener { view -> finish() }
        // Confirm button: rereads the stored key (default xlg, index 2), so an unchanged choice
        // closes the screen without saving, posting or logging.
        getBinding().label13.setOnClickListener { view ->
            var lastindex = 2
            when (PrefsCache.getInstance()!!.getStringOrDefault("fontsize", "xlg")) {
                "reg" -> lastindex = 0
                "lrg" -> lastindex = 1
                "xlg" -> lastindex = 2
                "xxl" -> lastindex = 3
            }
            if (lastindex == fontSizeIndex) {
                finish()
                return@setOnClickListener
            }
            // Only indices 0 to 3 write a key; fontSizeIndex stays in that range because snapThumb
            // and moveThumbTo only assign valid stop indices.
            when (fontSizeIndex) {
                0 -> {
                    PrefsCache.getInstance()!!.putString("fontsize", "reg")
                }

                1 -> {
                    PrefsCache.getInstance()!!.putString("fontsize", "lrg")
                }

                2 -> {
                    PrefsCache.getInstance()!!.putString("fontsize", "xlg")
                }

                3 -> {
                    PrefsCache.getInstance()!!.putString("fontsize", "xxl")
                }
            }
            // Broadcasts a MessageWrap with code 1554 on the default EventBus once the new key is
            // stored, then logs the stored key, read back from preferences, as an analytics event.
            EventBus.getDefault().post(MessageWrap.getInstance(1554))
            var eventValues: MutableMap<String?, String?> = HashMap<String?, String?>()
            eventValues.put("font_change_type", "" + PrefsCache.getInstance()!!.getString("fontsize"))
            MobclickAgent.onEvent(this, "font_change", eventValues)
            finish()
        }
    }

    private fun initFontSize() {
        // An unrecognised stored value leaves fontSizeIndex at its initial 0.
        when (PrefsCache.getInstance()!!.getStringOrDefault("fontsize", "xlg")) {
            "reg" -> fontSizeIndex = 0
            "lrg" -> fontSizeIndex = 1
            "xlg" -> fontSizeIndex = 2
            "xxl" -> fontSizeIndex = 3
        }
        thumbMargin = getDimenPixelSize(2131101146)
        // Half the thumb width, used so that each stop centres the thumb rather than its left
        // edge.
        thumbHalfWidth = getDimenPixelSize(2131099735) / 2
        // Positioning is deferred with post, so it runs after the thumb view is laid out; until
        // then every entry of stopPositions is 0.
        getBinding().imageStar.post(Runnable { initThumbPosition() })
        getBinding().imageStar.setOnTouchListener { view, event -> onThumbTouch(view, event) }
    }

    private fun initThumbPosition() {
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        computeStopPositions()
        // Jumps straight to the saved stop without animation, then lines the markers up with the
        // stops and refreshes the preview for the saved step.
        getBinding().imageStar.setX(stopPositions[fontSizeIndex])
        layoutThumbs()
        initFontLabels()
        fontSizeListener.onFontSizeStep(fontSizeIndex + 1)
    }

    private fun computeStopPositions() {
        // 整个轨道宽度
        val trackWidth = (screenWidth - 2 * thumbMargin).toFloat()
        // 等分 3 段，4 个停靠点
        val segmentWidth = trackWidth / 3f
        // Example: screenWidth 1080, thumbMargin 60 and thumbHalfWidth 20 give trackWidth 960,
        // segmentWidth 320 and stops 40, 360, 680 and 1000, so the thumb centre lands at 60, 380,
        // 700 and 1020.
        for (i in stopPositions.indices) {
            stopPositions[i] =
                thumbMargin + i * segmentWidth - thumbHalfWidth
        }
    }

    private fun getDimenPixelSize(dimenRes: Int): Int {
        return getResources().getDimensionPixelSize(dimenRes)
    }

    /**
     * Returning true for ACTION_DOWN keeps the move and up events of the gesture coming to this
     * view; other actions return false.
     */
    private fun onThumbTouch(v: View, event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.getRawX()
                thumbStartX = v.getX()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.getRawX() - touchDownX
                var newX = thumbStartX + dx
                // 限制在轨道内
                val minX = thumbMargin - thumbHalfWidth.toFloat()
                // These limits equal the first and last stop positions exactly, because the track
                // ends at screenWidth minus thumbMargin.
                val maxX =
                    screenWidth - thumbMargin - thumbHalfWidth.toFloat()
                if (newX < minX) newX = minX
                if (newX > maxX) newX = maxX
                v.setX(newX)
                return true
            }

            // A cancelled gesture snaps just like a release, so the thumb never rests between
            // stops.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snapThumb(v)
                return true
            }
        }
        return false
    }

    private fun snapThumb(v: View) {
        // 找到最近的停靠点
        var nearestIndex = 0
        // Linear search for the closest stop; on a tie the lower index wins, because only a
        // strictly smaller distance replaces the current best. With stops at 40, 360, 680 and
        // 1000, a release at x=500 is 140 from 360 and 180 from 680, so index 1 is chosen.
        var nearestDistance = abs(v.getX() - stopPositions[0])
        for (i in 1 until stopPositions.size) {
            val dist = abs(v.getX() - stopPositions[i])
            if (dist < nearestDistance) {
                nearestDistance = dist
                nearestIndex = i
            }
        }
        // 带动画移动到停靠点
        v.animate().x(stopPositions[nearestIndex]).setDuration(200).start()
        // The preview is restyled only when the step actually changes, but the thumb still
        // animates back when it is released near its current stop.
        if (nearestIndex != fontSizeIndex) {
            fontSizeIndex = nearestIndex
            // 回调字号每一步
            fontSizeListener!!.onFontSizeStep(fontSizeIndex + 1)
        }
    }

    /**
     * A single listener that sends every step change to applyFontSizeStep.
     */
    private val fontSizeListener = object : FontSizeListener {
        override fun onFontSizeStep(step: Int) {
            applyFontSizeStep(step)
        }
    }

    /**
     * The step is 1-based (1 to 4). Any other value still resets all four labels to normal weight
     * but changes no text size.
     */
    fun applyFontSizeStep(step: Int) {
        //默认状态，未选中状态
        applyLabelStyle(step)
        // These sizes are in sp, since TextView.setTextSize(float) uses that unit.
        when (step) {
            1 -> applyTextSize(18F)
            2 -> applyTextSize(22F)
            3 -> applyTextSize(25F)
            4 -> applyTextSize(28F)
            else -> {}
        }
    }

    private fun applyLabelStyle(step: Int) {
        // Bold is cleared from all four step labels first, so exactly one label is bold for a
        // valid step.
        getBinding().label1.setTypeface(null, Typeface.NORMAL)
        getBinding().text2.setTypeface(null, Typeface.NORMAL)
        getBinding().label3.setTypeface(null, Typeface.NORMAL)
        getBinding().label4.setTypeface(null, Typeface.NORMAL)
        when (step) {
            1 -> getBinding().label1.setTypeface(null, Typeface.BOLD)
            2 -> getBinding().text2.setTypeface(null, Typeface.BOLD)
            3 -> getBinding().label3.setTypeface(null, Typeface.BOLD)
            4 -> getBinding().label4.setTypeface(null, Typeface.BOLD)
            else -> {}
        }
    }

    /**
     * 支持字号的接口
     */
    interface FontSizeListener {
        fun onFontSizeStep(step: Int)
    }

    private fun initFontLabels() {
        // Both the marker views and the text labels of each step are made clickable; position i in
        // each array maps to stop i.
        val minSizes = intArrayOf(R.id.view1, R.id.view2, R.id.view3, R.id.view4)
        val maxSizes =
            intArrayOf(R.id.label1, R.id.text2, R.id.label3, R.id.label4)


        for (i in minSizes.indices) {
            // Loop index captured by both click listeners.
            val index = i
            findViewById<View>(minSizes[i]).setOnClickListener { v ->
                moveThumbTo(
                    index
                )
            }
            findViewById<View>(maxSizes[i]).setOnClickListener { v ->
                moveThumbTo(
                    index
                )
            }
        }
    }

    private fun moveThumbTo(index: Int) {
        // An out-of-range index is ignored, leaving the thumb and the selection unchanged.
        if (index < 0 || index >= stopPositions.size) return
        // 再把按钮动过去（带动画）
        getBinding().imageStar.animate().x(stopPositions[index]).setDuration(200).start()

        // Unlike snapThumb, this notifies the listener even when the index has not changed.
        fontSizeIndex = index
        fontSizeListener.onFontSizeStep(index + 1)
    }


    private fun layoutThumbs() {
        val minLabels = intArrayOf(R.id.view1, R.id.view2, R.id.view3, R.id.view4)
        // Each marker's X is set to the thumb centre minus half of this size (topOffset is applied
        // horizontally). For example, a size of 40 with a centre at 380 starts the marker at 360.
        val thumbSize = getDimenPixelSize(2131101141)

        //真实想要的：text的中心对齐滑块的中心

        val topOffset = thumbSize / 2

        for (i in minLabels.indices) {
            val label = findViewById<View>(minLabels[i])

            val thumbCenterX = stopPositions[i] + thumbHalfWidth

            label.setX(thumbCenterX - topOffset)
        }
    }

    /**
     * 真正应用字号变化的地方
     */
    private fun applyTextSize(scale:Float) {
        // Titles and body text take the step size directly, while label5, label12 and label7 stay
        // 8 units smaller; step 1 (size 18) gives them 10.
        getBinding().label10.setTextSize(scale)
        getBinding().titleText.setTextSize(scale)
        getBinding().label5.setTextSize(scale - 8.toFloat())
        getBinding().label12.setTextSize(scale - 8.toFloat())
        getBinding().label9.setTextSize(scale)
        getBinding().label7.setTextSize(scale - 8.toFloat())
        getBinding().label8.setTextSize(scale)

    }

}
