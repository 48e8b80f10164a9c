/*
 * Base class for news item views that tracks two flags. mIsForeground mirrors the last visibility
 * passed to onVisibilityChanged. mIsResume records that a visibility callback has arrived, and
 * resetState clears both. Subclasses that override either method must call super to keep the flags
 * correct.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.drasabex.app.news.infostream.ui.fragment.IReturnTopRefresh

/**
 * 新闻项视图抽象基类。
 *
 * 统一管理新闻项的前后台与可见状态，具体的视图初始化与数据展示由子类负责。
 */
abstract class AbsNewsItemView(
     context: Context,
     attributeSet: AttributeSet?,
     defStyleAttr: Int,
     val channel: NewsChannel
) : RelativeLayout(context, attributeSet, defStyleAttr), INewsItemView, IReturnTopRefresh {

    /** 是否处于前台（相对父容器可见） */
    var mIsForeground = false
    get() = field
    set(value) {
        field = value
    }
    /** 是否已回调过可见性变化 */
    var mIsResume = false
    get() = field
    set(value) {
        field = value
    }

    /**
     * 重置内部状态。
     */
    open fun resetState() {
        mIsForeground = false
        mIsResume = false
    }

    /**
     * 可见性变化回调。
     */
    open fun onVisibilityChanged(isVisible: Boolean) {
        // Hiding sets mIsForeground to false but leaves mIsResume true, because any callback
        // counts as having happened.
        mIsForeground = isVisible
        mIsResume = true
    }
}
