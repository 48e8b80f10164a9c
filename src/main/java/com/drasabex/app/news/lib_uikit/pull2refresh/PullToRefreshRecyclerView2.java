/*
 * Wraps a two-column staggered RecyclerView in a FrameLayout and adds pull-to-refresh by moving
 * the whole list down instead of scrolling it. Touch handlers turn a downward drag into the offset
 * mRecyclerViewTop at half the finger's speed, and onLayout places the header above that offset,
 * the list at it and the count hint at mHintViewTop. Releasing past the refresh distance holds the
 * list at the header height and calls RecyclerViewListener.pullFromTop. The host then calls
 * setRefreshComplete, which shrinks the offset to the hint height, shows the hint and later slides
 * everything back to zero. Scroll callbacks keep the cached first completely visible position that
 * decides whether a pull may start.
 */
package com.drasabex.app.news.lib_uikit.pull2refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;
import com.drasabex.app.news.lib_base.utils.util.FontCacheUtil;
import com.drasabex.app.news.lib_uikit.R;

public class PullToRefreshRecyclerView2 extends FrameLayout {

    private static final int ANIMATION_DURATION = 300;
    private static final int ANIMATION_DURATION_SCROLL_UP = 200;
    private static final String TAG = "PullToRefresh";


    /**
     * True from the moment a refresh is handed to the listener until setRefreshComplete or the
     * delayed hint collapse clears it; while set, drags still move the list but leave the header
     * text alone, and a short release does not snap back.
     */
    private boolean mIsRefreshing = false;
    private TextView mRefreshTextView;
    private ProgressBar mRefreshProgressBar;
    private static final int HINT_VIEW_SHOWN_DURATION = 1500;
    private View mHeaderView;
    private RecyclerView.Adapter mAdapter;
    private int mFirstVisibleItemPosition;
    /**
     * Cached from span 0 in onScrolled; it starts at 0, so pulls are allowed before the list has
     * ever scrolled, and the touch handlers only act while it is 0.
     */
    private int mFirstCompletelyVisibleItemPosition;
    /**
     * Set once the vertical movement since ACTION_DOWN exceeds mTouchSlop; reset on each down and
     * on release.
     */
    private boolean mIsBeginDragged = false;
    private float mDownMotionY;
    private final int mTouchSlop;

    //注意单位
    private int mHeadHeight;
    // 下拉超过这个距离时提示释放刷新
    private float mReleaseRefreshDistance;
    /**
     * Offset the list rests at while the refresh count hint is shown, and the distance the hint is
     * kept above the list while both slide back.
     */
    private int mHintHeight;

    public SmartInfoRecyclerView mRecyclerView;

    private HeaderHintViewContainer mRefreshCountHint;
    /**
     * Y of the last move event applied to the offset; each move adds half the distance from it.
     */
    private float mLastDragY;
    /**
     * Offset at or beyond which a release starts a refresh.
     */
    private float mMinRefreshHeight;

    public PullToRefreshRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the list, header and hint children into this layout; initView looks them up by
        // id, so it must run after this.
        LayoutInflater.from(getContext()).inflate(R.layout.smart_info_pulltorefresh_recyclerview2, this);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        Resources res = context.getResources();
        mHeadHeight = (int) res.getDimension(R.dimen.smart_info_header_hight);
        // Both thresholds come from the same dimension, so the header switches to the release text
        // (offset strictly greater) at the same point where a release starts a refresh (offset
        // greater or equal); only an exactly equal offset differs.
        mMinRefreshHeight = mReleaseRefreshDistance = res.getDimension(R.dimen.smart_info_release_refresh_distance);
        mHintHeight = (int) res.getDimension(R.dimen.smart_info_recyclerview_header_hint_height);

        initView();
    }

    public PullToRefreshRecyclerView2(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mRecyclerView = (SmartInfoRecyclerView) findViewById(android.R.id.list);

        // Kept in a field because onScrolled and getFirstVisibleItemPosition query this manager
        // directly rather than asking the list for its current one.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mRecyclerView, new OnScrollListenerImpl()));
        // With no item animator, adapter changes are drawn at once without change animations.
        mRecyclerView.setItemAnimator(null);

        mHeaderView = findViewById(R.id.refreshing);
        mRefreshTextView = (TextView) mHeaderView.findViewById(R.id.header_text);
        mRefreshProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.header_progressbar);

        mRefreshCountHint = (HeaderHintViewContainer) findViewById(R.id.refresh_count_hint);

        FontCacheUtil.setTextAppearance(mRefreshTextView, "fonts/Roboto-Light.ttf", getContext());
        mRefreshProgressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.smart_info_progress_bar_color));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setRecyclerViewListener(RecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * mAdapter stays null until setAdapter is called, so this needs setAdapter first.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first visible adapter position for linear managers, the value for span 0 for
     * staggered grids, and 0 for any other manager type.
     */
    private int findFirstVisibleItemPosition(RecyclerView.LayoutManager lm) {
        int res = 0;
        if (lm instanceof LinearLayoutManager) {
            res = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sgl = (StaggeredGridLayoutManager) lm;
            int[] firstVisibleItemPositions = sgl.findFirstVisibleItemPositions(null);
            res = firstVisibleItemPositions[0];
        }
        return res;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls are considered only while span 0 shows position 0 completely and pulling is
        // enabled; otherwise FrameLayout handles the event as usual.
        if (mFirstCompletelyVisibleItemPosition != 0 || !mPullToRefreshEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Once a drag is under way and has produced a positive offset, returning true
                // takes the gesture from the list so the rest arrives in onTouchEvent.
                if (onTouchMove(ev)) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Records the start point without intercepting, so a plain tap or scroll still
                // reaches the list.
                onTouchDown(ev);
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mFirstCompletelyVisibleItemPosition != 0 || !mPullToRefreshEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (onTouchMove(ev)) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like a release, so an interrupted gesture still either starts the
            // refresh or springs back.
            case MotionEvent.ACTION_UP: {
                // Consumes the event only when a drag had begun.
                if (onTouchUp()) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(ev);
                break;
            }
            default: {
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void onTouchDown(MotionEvent ev) {
        mIsBeginDragged = false;
        mDownMotionY = ev.getY();
    }

    private boolean isBeingDragged(float motionY) {
        if (mIsBeginDragged) {
            return true;
        }
        float diff = motionY - mDownMotionY;
        // An upward movement while the list has no offset is a normal scroll, so it never starts a
        // drag.
        if (diff < 0 && mRecyclerView.getTop() <= 0) {
            DebugLogUtil.d("PullToRefresh", "isBeingDragged, scroll up, Top <= 0 , return false;");
            return false;
        }
        // mLastDragY starts where the slop was passed, so the slop itself is not added: down at y
        // 100 with a slop of 8, a move to 110 begins the drag and onTouchMove then adds (110 -
        // 110) / 2 = 0.
        if (Math.abs(diff) > mTouchSlop) {
            mIsBeginDragged = true;
            mLastDragY = motionY;
            DebugLogUtil.d("PullToRefresh", "isBeingDragged, test123 motionY:" + motionY);
            return true;
        }
        return false;
    }

    private boolean onTouchMove(MotionEvent ev) {
        final float motionY = ev.getY();
        final boolean isBeingDragged = isBeingDragged(motionY);
        if (!isBeingDragged) {
            return false;
        }

        // Halving damps the pull: a finger move of 60 px below mLastDragY adds 30 px to the
        // offset, a move up subtracts the same way, and the result is clamped at 0.
        float diffY = (motionY - mLastDragY) / 2;
        float result = mRecyclerViewTop + diffY;
        if (result > 0) {
            mRecyclerViewTop = result;
        } else {
            mRecyclerViewTop = 0;
        }
        mHeaderView.setVisibility(View.VISIBLE);
        // During a refresh the header keeps its refreshing text.
        if (!mIsRefreshing) {
            changeHeaderViewState(mRecyclerViewTop);
        }
        requestLayout();
        // At 0 the method returns false and mLastDragY stays put, so after the list is pushed back
        // to the top a later downward move only lifts the offset again once the finger passes that
        // last point.
        if (mRecyclerViewTop > 0) {
            mLastDragY = motionY;
            return true;
        }
        return false;
    }

    /**
     * Current downward offset of the list in pixels; onLayout reads it on each pass, which is why
     * every change is followed by requestLayout.
     */
    private float mRecyclerViewTop;

    private void changeHeaderViewState(float top) {
        if (top > mReleaseRefreshDistance) {
            mRefreshTextView.setText(getResources().getString(R.string.smart_info_release_to_refresh));
        } else {
            mRefreshTextView.setText(getResources().getString(R.string.smart_info_pull_to_refresh));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The header is laid out from 0 to the offset, so its height equals the offset and it
            // is empty at 0; the list sits directly below it.
            int top = (int) mRecyclerViewTop;
            if (child.getId() == R.id.refreshing) {
                child.layout(paddingLeft, 0,
                        child.getMeasuredWidth() + paddingLeft, top);
            } else if (child instanceof RecyclerView) {
                child.layout(paddingLeft, top,
                        child.getMeasuredWidth() + paddingLeft, child.getMeasuredHeight() + top);
            } else if (child instanceof HeaderHintViewContainer) {
                int hintViewTop = (int) mHintViewTop;
                child.layout(paddingLeft, hintViewTop,
                        child.getMeasuredWidth() + paddingLeft, child.getMeasuredHeight() + hintViewTop);
            }
        }
    }

    /**
     * Returns whether a drag was in progress so the caller only consumes the event for a real
     * pull.
     */
    private boolean onTouchUp() {
        final boolean hasTouch = mIsBeginDragged;

        // With a threshold of 100 px, releasing at 120 starts a refresh and animates to
        // mHeadHeight; releasing at 60 with no refresh running springs back to 0; releasing at 60
        // during a refresh leaves the list where it is.
        if (mRecyclerViewTop >= mMinRefreshHeight) {
            // Passes null as extra, unlike showRefreshView, which forwards the caller's value.
            setRefreshStatus(null);
            startEnterAnim();
        } else if (!mIsRefreshing) {
            startExitAnim();
        }
        mIsBeginDragged = false;
        return hasTouch;
    }

    private void startExitAnim() {
        ValueAnimator va = ValueAnimator.ofFloat(mRecyclerViewTop, 0);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }

            public void onAnimationCancel(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        });
        va.setDuration(200);
        va.start();
    }

    private void startEnterAnim() {
        // Animates over 200 ms from wherever the drag left the list to the header height.
        ValueAnimator va = ValueAnimator.ofFloat(mRecyclerViewTop, mHeadHeight);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            // End and cancel both pin the offset to mHeadHeight, so a cut-short animation does not
            // leave the list between positions.
            public void onAnimationEnd(Animator animation) {
                mRecyclerViewTop = mHeadHeight;
                requestLayout();
            }

            public void onAnimationCancel(Animator animation) {
                mRecyclerViewTop = mHeadHeight;
                requestLayout();
            }
        });
        va.setDuration(200);
        va.start();
    }

    /**
     * The listener is called, and mIsRefreshing set, only when a listener exists and no refresh is
     * running, so repeated pulls during a refresh just re-show the header; without a listener the
     * flag stays false.
     */
    private void setRefreshStatus(Object extra) {
        mRefreshTextView.setText(getResources().getString(R.string.smart_info_refreshing));
        mHeaderView.setVisibility(View.VISIBLE);
        if (mListener != null && !mIsRefreshing) {
            setIsRefreshing(true);
            mListener.pullFromTop(extra);
        }
    }

    private void hideHeaderView() {
        // Shrinks the offset from the refresh position to mHintHeight over 300 ms, making room for
        // the count hint shown at the top.
        ValueAnimator va = ValueAnimator.ofFloat(mRecyclerViewTop, mHintHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }

            public void onAnimationCancel(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        });
        va.setDuration(ANIMATION_DURATION);
        va.start();
    }

    private float mHintViewTop;

    private void showRefreshCountHint() {
        mRefreshCountHint.setVisibility(View.VISIBLE);
        // The hint is placed at the very top, in the space hideHeaderView leaves above the list.
        mHintViewTop = 0;
        requestLayout();

        // After 1500 ms, well after hideHeaderView's 300 ms animation, the list and hint slide up
        // together to 0.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a new refresh has started or the user is dragging when the delay ends, that
                // owns the offset. In that case only the hint is hidden.
                if (mIsRefreshing) {
                    mRefreshCountHint.setVisibility(View.GONE);
                    return;
                }
                if (mIsBeginDragged) {
                    setIsRefreshing(false);
                    mRefreshCountHint.setVisibility(View.GONE);
                    return;
                }

                ValueAnimator va = ValueAnimator.ofFloat(mRecyclerViewTop, 0);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mRecyclerViewTop = (float) animation.getAnimatedValue();
                        // The hint stays mHintHeight above the list: with mHintHeight 40, an
                        // offset of 40 puts it at 0 and an offset of 10 puts it at -30, moving it
                        // out above the top.
                        mHintViewTop = mRecyclerViewTop - mHintHeight;
                        requestLayout();
                    }
                });
                va.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        mRefreshCountHint.setVisibility(View.GONE);
                        setIsRefreshing(false);
                        mHintViewTop = 0;
                    }

                    public void onAnimationCancel(Animator animation) {
                        mRefreshCountHint.setVisibility(View.GONE);
                        setIsRefreshing(false);
                        mHintViewTop = 0;
                    }
                });
                va.setDuration(ANIMATION_DURATION);
                va.start();
            }
        }, HINT_VIEW_SHOWN_DURATION); // 保持显示的时间
    }

    public void setHintText(String text) {
        // Null or empty text is ignored and the previous hint text is kept.
        if (TextUtils.isEmpty(text)) {
            DebugLogUtil.e(TAG, "setHintText, TextUtils.isEmpty(text), return.");
            return;
        }
        if (mRefreshCountHint == null) {
            DebugLogUtil.e(TAG, "setHintText, mRefreshCountHint == null, return.");
            return;
        }
        mRefreshCountHint.setText(text);
    }

    /**
     * Starts a refresh from code: the listener gets extra and the list animates to the header
     * height whether or not a drag happened.
     */
    public void showRefreshView(Object extra) {
        setRefreshStatus(extra);
        startEnterAnim();
    }

    private void setIsRefreshing(boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
    }

    public void scrollToTopAndShowRefreshView(Object extra) {
        // Jumps to the first item before the header animation starts.
        mRecyclerView.scrollToPosition(0);
        showRefreshView(extra);
    }

    public void scrollToPosition(int position) {
    }

    /**
     * Cached value from the last onScrolled, not a fresh query.
     */
    public int getFirstCompletelyVisibleItemPosition() {
        return mFirstCompletelyVisibleItemPosition;
    }

    /**
     * Unlike the cached completely visible position, this is queried from the layout manager on
     * each call.
     */
    public int getFirstVisibleItemPosition() {
        return findFirstVisibleItemPosition(mStaggeredGridLayoutManager);
    }

    /**
     * Counts attached child views, not adapter items.
     */
    public int getItemViewCount() {
        return mRecyclerView.getChildCount();
    }

    /**
     * Tracks whether onScrollBegin was sent without a matching onScrollEnd yet.
     */
    private boolean mIsScrolling = false;

    /**
     * mIsRefreshing clears at once, so a new pull may start while the hint is shown. The delayed
     * collapse then clears it again at its end, unless a new refresh has started by then.
     */
    public void setRefreshComplete() {
        // hideHeaderView's 300 ms animation normally finishes well inside the hint's 1500 ms
        // delay, so the later collapse starts from mHintHeight.
        hideHeaderView();
        showRefreshCountHint();
        setIsRefreshing(false);
    }

    public void setDarkMode(boolean bDark) {
    }

    private class OnScrollListenerImpl extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Dragging and settling both count as scrolling, so one drag followed by a fling
            // produces a single onScrollBegin and a single onScrollEnd.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mIsScrolling) {
                    if (mListener != null) {
                        mListener.onScrollEnd();
                    }
                    mIsScrolling = false;
                }
            } else {
                if (!mIsScrolling) {
                    if (mListener != null) {
                        mListener.onScrollBegin();
                    }
                    mIsScrolling = true;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mFirstVisibleItemPosition = findFirstVisibleItemPosition(mStaggeredGridLayoutManager);

            // The array is sized to the span count for the manager to fill; only span 0's value is
            // kept, and that value gates pulls in the touch handlers.
            int[] positions = new int[mStaggeredGridLayoutManager.getSpanCount()];
            int[] firstCompletelyVisibleItemPositions = mStaggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(positions);
            mFirstCompletelyVisibleItemPosition = firstCompletelyVisibleItemPositions[0];
        }
    }

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private RecyclerViewListener mListener;

    private boolean mPullToRefreshEnable = true;

    /**
     * Disabling stops new pulls from being detected; it does not end a refresh already running.
     */
    public void setPullToRefreshEnable(boolean enable) {
        mPullToRefreshEnable = enable;
    }

    /**
     * Callbacks come from touch and scroll handling on the UI thread; pullFromTop fires at most
     * once until the refresh flag is cleared, and the host ends a refresh with setRefreshComplete.
     */
    public interface RecyclerViewListener {

        void pullFromTop(Object extra);

        void onScrollBegin();

        void onScrollEnd();
    }
}
