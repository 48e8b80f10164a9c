/*
 * Shared base for classic refresh headers and footers: it holds the title, tip layout, subtitle
 * and Lottie views a subclass binds, the kernel handed over in onInitialized(), and the background
 * and accent colors. Color setters return getSelf() so chained calls keep the subclass type, and
 * they record that a color was set explicitly so theme colors passed to setPrimaryColors() do not
 * override it. onReleased() starts the animation through onStartAnimator(), and onFinish() returns
 * finishDuration as the delay before the view springs back.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.drasabex.app.news.spgtx.weight.refresh.layout.simple.SimpleComponent;

import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshComponent;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshKernel;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.SpinnerStyle;

/**
 * 经典头/脚抽象类
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public abstract class ClassicsAbstract <T extends ClassicsAbstract<?>> extends SimpleComponent implements RefreshComponent {

    public RefreshKernel refreshKernel;
    // Set by setAccentColor(); while true, setPrimaryColors() skips its second color.
    public boolean accentColorSet;
    // Set by setPrimaryBackground(); while true, setPrimaryColors() leaves the background alone.
    public boolean backgroundColorSet;

    // Sent to the kernel in onInitialized(), so a color stored before that call still takes
    // effect; 0 when never set.
    public int backgroundColor;
    // Largest measured child height, filled in by onMeasure().
    public int maxChildHeight = 0;
    // In milliseconds; onFinish() returns it as the delay before the view springs back.
    public int finishDuration = 500;
    public int spinnerStyleIndex = 0;
    public int stateIndex = 0;


    // Bound by the subclass; setAccentColor() needs it non-null.
    public TextView titleView;
    public SpTipParentLayout tipLayout;
    public TextView subtitleView;
    public LottieAnimationView animationView;

    /**
     * 经典构造函数
     */
    public ClassicsAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default style; a subclass may replace it, as ClassicsFooter does from attributes.
        spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.refreshKernel = kernel;
        // Draws whatever backgroundColor holds now, including one stored before the kernel
        // existed.
        this.refreshKernel.requestDrawBackgroundFor(this, backgroundColor);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // onReleased() only forwards to onStartAnimator(), so overriding onStartAnimator() also
        // changes what onReleased() does.
        onStartAnimator(layout, height, maxDragHeight);
    }

    /**
     * 动画开始，该方法在视图打开之后调用
     *
     * @param layout      刷新布局
     * @param height      显示高度
     * @param maxDragHeight 最大拖动高度
     */
    @CallSuper
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
         // Plays only when a subclass has bound a Lottie view; a null view is skipped.
         LottieAnimationView animationView = this.animationView;
        if (animationView != null) {
            animationView.playAnimation();
        }
    }


    @CallSuper
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return finishDuration;//延迟 finishDuration 毫秒之后再弹回
    }

    /**
     * 获取真实的ClassicsAbstract
     *
     * @return ClassicsAbstract
     */
    public T getSelf() {
        // Unchecked cast that holds only when a subclass passes itself as T, as ClassicsFooter
        // does.
        return (T) this;
    }

    /**
     * 设置强调颜色
     *
     * @param accentColor 强调颜色
     */
    public T setAccentColor(@ColorInt int accentColor) {
        accentColorSet = true;
        // Throws if called before the subclass has bound titleView.
        titleView.setTextColor(accentColor);
        return getSelf();
    }

    /**
     * 设置主要颜色
     *
     * @param primaryColor 背景颜色
     */
    public T setPrimaryBackground(@ColorInt int primaryColor) {
        backgroundColorSet = true;
        backgroundColor = primaryColor;
        // Before onInitialized() has stored a kernel, only the field is updated.
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, backgroundColor);
        }
        return getSelf();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Computed once: after a non-zero maximum is found later passes skip the loop, while a
        // pass where every child measures 0 leaves it at 0 and the loop runs again next time.
        if (maxChildHeight == 0) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int childHeight = getChildAt(i).getMeasuredHeight();
                if (maxChildHeight < childHeight) {
                    maxChildHeight = childHeight;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            // colors[0] becomes the background only without a bitmap background or an explicit
            // color; resetting the flag afterwards keeps a theme color from counting as explicit,
            // so a later theme call can replace it.
            if (!(getBackground() instanceof BitmapDrawable) && !backgroundColorSet) {
                setPrimaryBackground(colors[0]);
                backgroundColorSet = false;
            }
            // colors[1], if present, tints the title unless an accent was set explicitly, e.g.
            // (white, dark grey) with nothing set gives a white background and dark grey title
            // while both flags stay false.
            if (!accentColorSet) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                }
                accentColorSet = false;
            }
        }
    }
}
