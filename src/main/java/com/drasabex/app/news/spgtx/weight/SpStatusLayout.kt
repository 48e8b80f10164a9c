/*
 * Switches a framed screen between a status view and its content by child position. The
 * constructor inflates the loadingView layout as child 0, before any XML children, so child 1 is
 * expected to be the content. onFinishInflate then looks up the loading, text, image and retry
 * views inside the layout. Each show method makes one child visible, hides the rest, and adjusts
 * those inner views.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import com.drasabex.app.news.spgtx.R

import kotlin.jvm.JvmOverloads

class SpStatusLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?=null,@AttrRes defStyleAttr: Int=0): FrameLayout(context, attrs, defStyleAttr){
    private var loadingView:Int=0

    @RawRes
    private var rawResId =0
    private var text: CharSequence ?= null
    private var loading: SpLoadingFlashView? = null
    private var mTextView: TextView? = null
    private var mImageView: ImageView? = null
    private var mListener: RetryListener? = null
    // Retry button click handler; it does nothing while mListener is null and otherwise passes
    // this layout to onRetry.
    private val mClickWrapper: View.OnClickListener = View.OnClickListener {
        if(mListener==null){
            return@OnClickListener
        }
        mListener!!.onRetry(this)
    }

    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StatusLayout, 0, 0)
        // Falls back to comment_loading_view when the loadingView attribute is unset; the finally
        // block recycles the TypedArray even if inflation throws.
        try {
            loadingView= a.getResourceId(R.styleable.StatusLayout_loadingView,R.layout.comment_loading_view)
            LayoutInflater.from(context).inflate(loadingView,this,true)
        } finally {
            a.recycle()
        }
    }

    /**
     * 初始化提示文字
     */
    private fun setTipsText() {
        // A null hint becomes an empty string, so the text view is cleared and still shown.
        if (mTextView == null) {
            return
        }
        if (text == null) {
            text = ""
        }
        mTextView!!.text = text
        mTextView!!.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val count = childCount
        // Hides every child except the last: with the inflated status view plus one content child,
        // only the status view is hidden, and the content shows first.
        for (i in 0 until count - 1) {
            getChildAt(i).visibility = GONE
        }
        if (findView<View?>(R.id.btn_loading_retry) != null) {
            findView<View?>(R.id.btn_loading_retry)!!.setOnClickListener(mClickWrapper)
        }
        loading = findView(R.id.loading)
        mTextView = findView(R.id.tv_loading_)
        mImageView = findView(R.id.iv_no_net)
    }

    fun setAnimResource(@RawRes rawResId: Int) {
        this.rawResId=rawResId
    }

    /**
     * 开始动画
     */
    private fun startAnimResource() {
        if (loading == null) {
            return
        }
        loading!!.visibility= View.VISIBLE
    }

    fun <T : View?> findView(id: Int): T? {
        return findViewById<T?>(id)
    }

    fun setHint(text: CharSequence?) {
        // Only stores the hint; it appears on the next call to showLoading, showError, showNoNet
        // or showEmpty.
        this.text = text
    }

    fun setHint(@StringRes resId: Int) {
        setHint(getResources().getString(resId))
    }

    fun isShow(): Boolean {
        return getVisibility() == VISIBLE
    }

    fun hide() {
        // INVISIBLE keeps the layout's space, and isShow then returns false.
        setVisibility(INVISIBLE)
    }

    // Shows child 0 with the stored hint and the loading view; every other child, content
    // included, is set GONE.
    fun showLoading() {
        var i = 0
        val count = getChildCount()
        while (i < count) {
            val child = getChildAt(i)
            if (i == 0) {
                child.visibility = View.VISIBLE
                setTipsText()
                startAnimResource()
            } else {
                child.visibility = View.GONE
            }
            i++
        }
    }

    /**
     * 显示错误
     */
    fun showError() {
        var i = 0
        val count = getChildCount()
        while (i < count) {
            val child = getChildAt(i)
            if (i == 0) {
                child.visibility = View.VISIBLE
                setTipsText()
            } else {
                child.visibility = View.GONE
            }
            i++
        }
        // Requires onFinishInflate to have found the loading, text and image views; a missing id
        // throws here.
        loading!!.setVisibility(View.GONE)
        mTextView!!.setVisibility(View.VISIBLE)
        mImageView!!.setVisibility(View.VISIBLE)
    }

    /**
     * 显示无网络
     */
    fun showNoNet() {
        // Produces the same views as showError.
        var i = 0
        val count = getChildCount()
        while (i < count) {
            val child = getChildAt(i)
            if (i == 0) {
                child.visibility = View.VISIBLE
                setTipsText()
            } else {
                child.visibility = View.GONE
            }
            i++
        }
        loading!!.setVisibility(View.GONE)
        mTextView!!.setVisibility(View.VISIBLE)
        mImageView!!.setVisibility(View.VISIBLE)
    }
    // Shows child 1, the content, and hides child 0 and any later child; with fewer than two
    // children nothing stays visible.
    fun showContent() {
        var i = 0
        val count = getChildCount()
        while (i < count) {
            val child = getChildAt(i)
            if (i == 1) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }
            i++
        }
        mTextView!!.setVisibility(View.GONE)
        mImageView!!.setVisibility(View.GONE)
    }
    // Shows child 0 with the hint but leaves the loading and image views as the last show call set
    // them.
    fun showEmpty() {
        var i = 0
        val count = getChildCount()
        while (i < count) {
            val child = getChildAt(i)
            if (i == 0) {
                child.visibility = View.VISIBLE
                setTipsText()
            } else {
                child.visibility = View.GONE
            }
            i++
        }
    }
    // Receives the layout whose retry button was clicked.
    interface RetryListener {
        fun onRetry(statusLayout: SpStatusLayout?)
    }

}
