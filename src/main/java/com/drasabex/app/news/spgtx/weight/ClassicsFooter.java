/*
 * Implements the load-more footer shown below a list: the constructor inflates its layout, binds
 * the inherited views, reads duration, colors, spinner style and every state text from styled
 * attributes with Chinese defaults, and restores a last-update time. onStateChanged() then swaps
 * visibility, alpha and title text per state, and onFinish() shows the completion or failure text,
 * fades the subtitle and animation on success, and returns the spring-back delay. While
 * setNoMoreData(true) is in force, onStateChanged() ignores every state, so the footer stays on
 * its no-more-data text.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.drasabex.app.news.spgtx.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshFooter;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;

import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.RefreshState;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.SpinnerStyle;

/**
 * 经典加载页脚
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    public String pullUpText;
    public String loadingText;
    public String releaseLoadText;
    public String loadCompleteText;
    public String loadFailedText;
    public String twoLevelText;
    public String refreshingText;
    public String lastUpdateFormat;
    // Suffixed with the hosting context's class name in the constructor, so each activity class
    // keeps its own time in the shared preferences file.
    public String lastUpdateKey = "LAST_UPDATE_TIME";
    public DateFormat dateFormat;
    public Date lastUpdateTime;
    // Stays null when the constructor returns early, which makes setLastUpdateTime() update memory
    // only.
    public SharedPreferences preferences;

    public boolean enableLastUpdateTime = true; //允许显示最后刷新的时间
    public boolean noMoreData = false; //没有更多数据

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.classics_footer, this);
        titleView = findViewById(R.id.title_tv);
        tipLayout = findViewById(R.id.content);
        // titleView and subtitleView are looked up with the same id, so both fields name one
        // TextView: text set through one and visibility or fades set through the other act on the
        // same widget.
        subtitleView = findViewById(R.id.title_tv);
        animationView = findViewById(R.id.pull_to_load_animation_view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.attrGroup9);
        finishDuration = ta.getInt(9, finishDuration);
        enableLastUpdateTime = ta.getBoolean(8, enableLastUpdateTime);
        // Falls back to the style set in the superclass constructor when the attribute is missing.
        spinnerStyle = SpinnerStyle.values[ta.getInt(1, spinnerStyle.ordinal)];

        if (ta.hasValue(10)) {
            // refreshKernel is still null here, so this only stores the color; onInitialized()
            // draws it later.
            super.setPrimaryBackground(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            // Runs after titleView is bound above, which setAccentColor() needs.
            setAccentColor(ta.getColor(0, 0));
        }

        // Each text takes the attribute when present and otherwise a built-in Chinese default;
        // loading and refreshing share the same default.
        if (ta.hasValue(14)) {
            pullUpText = ta.getString(14);
        } else {
            pullUpText = "上拉加载更多";
        }
        if (ta.hasValue(13)) {
            loadingText = ta.getString(13);
        } else {
            loadingText = "正在加载...";
        }
        if (ta.hasValue(16)) {
            releaseLoadText = ta.getString(16);
        } else {
            releaseLoadText = "松开加载更多";
        }
        if (ta.hasValue(12)) {
            loadCompleteText = ta.getString(12);
        } else {
            loadCompleteText = "加载完成";
        }
        if (ta.hasValue(11)) {
            loadFailedText = ta.getString(11);
        } else {
            loadFailedText = "加载失败";
        }
        if (ta.hasValue(17)) {
            twoLevelText = ta.getString(17);
        } else {
            twoLevelText = "释放进入二楼";
        }
        if (ta.hasValue(15)) {
            refreshingText = ta.getString(15);
        } else {
            refreshingText = "正在加载...";
        }
        if (ta.hasValue(21)) {
            lastUpdateFormat = ta.getString(21);
        } else {
            lastUpdateFormat = "上次更新 M-d HH:mm";
        }

        // Built from the final format string, whether attribute or default.
        dateFormat = new SimpleDateFormat(lastUpdateFormat, Locale.getDefault());

        // Recycled after the last attribute read; the TypedArray must not be read after this.
        ta.recycle();


        try {
            // With a non-empty list from getFragments(), the time is set to now and the return skips opening
            // preferences, so nothing is persisted for this footer.
            if (context instanceof FragmentActivity && ((FragmentActivity) context).getSupportFragmentManager().getFragments().size() > 0) {
                setLastUpdateTime(new Date());
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // E.g. the key becomes LAST_UPDATE_TIME followed by the context's full class name.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // A missing key defaults to now, and setLastUpdateTime() writes it straight back, so the
        // first construction stores the current time.
        setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            // This is the same TextView as subtitleView, so the text fades out with the 250 ms
            // subtitle fade below.
            titleView.setText(loadCompleteText);
            subtitleView.animate().alpha(0f).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    subtitleView.setVisibility(GONE);
                    // Alpha goes back to 1 after hiding so the next state that shows the view does
                    // not leave it invisible.
                    subtitleView.setAlpha(1f);
                }
            }).start();
            animationView.animate().alpha(0f).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    animationView.setVisibility(GONE);
                    animationView.setAlpha(1f);
                    // Stops the Lottie playback once the view is hidden.
                    animationView.cancelAnimation();
                }
            }).start();
            tipLayout.setVisibility(VISIBLE);
        } else {
            titleView.setText(loadFailedText);
        }
        // Returns finishDuration, 500 ms unless the attribute changed it.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Cancelled fades do not run their withEndAction, so the hiding scheduled in onFinish() cannot
        // undo the visibility set below.
        subtitleView.animate().cancel();
        animationView.animate().cancel();
        if (!noMoreData) {
            switch (newState) {
                case None:
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setAlpha(1.0f);
                    animationView.setVisibility(GONE);
                    animationView.cancelAnimation();
                    tipLayout.setVisibility(GONE);
                    break;
                case PullUpToLoad:
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setAlpha(1.0f);
                    animationView.setVisibility(VISIBLE);
                    animationView.setAlpha(1.0f);
                    tipLayout.setVisibility(GONE);
                    titleView.setText(pullUpText);
                    // Avoids restarting an animation that is already playing.
                    if (!animationView.isAnimating()) {
                        animationView.playAnimation();
                    }
                    break;
                // Loading does not start the animation here; onReleased() plays it through
                // onStartAnimator().
                case Loading:
                case LoadReleased:
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setAlpha(1.0f);
                    animationView.setVisibility(VISIBLE);
                    animationView.setAlpha(1.0f);
                    tipLayout.setVisibility(GONE);
                    titleView.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setAlpha(1.0f);
                    animationView.setVisibility(VISIBLE);
                    animationView.setAlpha(1.0f);
                    tipLayout.setVisibility(GONE);
                    titleView.setText(releaseLoadText);
                    break;
                // Refresh states only change the title text and leave visibility as the previous
                // state set it.
                case PullDownToRefresh:
                    titleView.setText(pullUpText);
                    break;
                case Refreshing:
                case RefreshReleased:
                    titleView.setText(refreshingText);
                    break;
                case ReleaseToRefresh:
                    titleView.setText(releaseLoadText);
                    break;
                case ReleaseToTwoLevel:
                    titleView.setText(twoLevelText);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public ClassicsFooter setAccentColor(int accentColor) {
        return super.setAccentColor(accentColor);
    }

    /**
     * 设置没有更多数据
     * @param noMoreData 没有更多数据
     * @return 是否设置成功
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change, so repeating the same value keeps the current views; the method
        // returns true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                titleView.setText("没有更多数据了");
                subtitleView.setVisibility(VISIBLE);
                animationView.setVisibility(GONE);
                tipLayout.setVisibility(GONE);
            } else {
                titleView.setText(pullUpText);
                subtitleView.setVisibility(VISIBLE);
                animationView.setVisibility(VISIBLE);
                tipLayout.setVisibility(GONE);
            }
        }
        return true;
    }

    public ClassicsFooter setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        // Resets the formatter's calendar to the current default time zone and locale; the time
        // itself is only stored here, not formatted.
        dateFormat.setCalendar(Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()));
        // Skipped in the layout editor preview and when the constructor returned before opening
        // preferences.
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }
}
