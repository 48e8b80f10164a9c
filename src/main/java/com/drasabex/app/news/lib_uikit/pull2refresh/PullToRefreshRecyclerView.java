/*
 * Wraps a RecyclerView in a FrameLayout so that pulling down from the top of the list shows a
 * refresh header and asks the listener to refresh. The shared float mRecyclerViewTop is the
 * vertical offset: touch moves and several ValueAnimators write it, then call requestLayout, and
 * onLayout stacks the header above the offset list. Releasing at or past the refresh distance
 * flags a refresh, calls pullFromTop and animates the offset to the header height; a shorter
 * release animates it back to zero. After setRefreshComplete the offset shrinks to the hint
 * height, the count hint shows for 1500 ms, and then the list slides back to the top. A scroll
 * listener caches the first completely visible position, and pulling is only handled while that
 * value is 0.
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

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;
import com.drasabex.app.news.lib_base.utils.util.FontCacheUtil;
import com.drasabex.app.news.lib_uikit.R;

public class PullToRefreshRecyclerView extends FrameLayout {

    /**
     * System touch slop in pixels; a finger must move more than this before a pull counts as a
     * drag.
     */
    private final int mTouchSlop;
    private static final String TAG = "PullToRefresh";

    private int mFirstVisibleItemPosition;
    /**
     * Gates pull handling; it starts at 0 and is updated only by onScrolled and scrollToPosition.
     */
    private int mFirstCompletelyVisibleItemPosition;

    private InfoLinearLayoutManager mLinearLayoutManager;

    public SmartInfoRecyclerView mRecyclerView;

    private View mHeaderView;
    private TextView mRefreshTextView;
    private ProgressBar mRefreshProgressBar;

    private HeaderHintViewContainer mRefreshCountHint;
    // 刷新view高度
    private int mHeadHeight;
    //　下拉中松开即可刷新的距离
    private float mReleaseRefreshDistance;
    //　下拉中最小刷新距离
    private float mMinRefreshHeight;
    //　提示view高度
    private int mHintHeight;
    //　提示view的Top
    private float mHintViewTop;

    //　上一个拖动点的坐标y 
    private float mLastDragY;

    //　记录y坐标
    private float mDownMotionY;

    //　recyclerView滑动的 topY
    private float mRecyclerViewTop;

    /**
     * True from the moment a move passes the touch slop until the next down or up.
     */
    private boolean mIsBeginDragged = false;

    private RecyclerViewListener mListener;

    private RecyclerView.Adapter mAdapter;
    /**
     * Stops repeat pullFromTop calls and pull-text updates while a refresh is running; cleared by
     * setRefreshComplete or the delayed hint collapse.
     */
    private boolean mIsRefreshing = false;

    private static final int ANIMATION_DURATION = 300;
    /**
     * Used by both startEnterAnim and startExitAnim; ANIMATION_DURATION drives the post-refresh
     * animations.
     */
    private static final int ANIMATION_DURATION_SCROLL_UP = 200;

    /**
     * Delay in ms between showing the count hint and collapsing the list back to the top.
     */
    private static final int HINT_VIEW_SHOWN_DURATION = 1500;
    private boolean mPullToRefreshEnable = true;

    private boolean mIsScrolling = false;

    /**
     * Scroll callbacks come in begin/end pairs from OnScrollListenerImpl.
     */
    public interface RecyclerViewListener {
        // 滑动开始时调用
        void onScrollBegin();

        // 滑动结束时调用
        void onScrollEnd();

        /**
         * key is the value given to showRefreshView, or null when the user starts the refresh by
         * pulling.
         */
        void pullFromTop(Object key);
    }

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before initView, because initView looks up its
     * children by id. The minimum refresh height is the same dimension as the release distance.
     */
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.smart_info_pulltorefresh_recyclerview, this);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        Resources res = context.getResources();
        mHeadHeight = (int) res.getDimension(R.dimen.smart_info_header_hight);
        mReleaseRefreshDistance = res.getDimension(R.dimen.smart_info_release_refresh_distance);
        mMinRefreshHeight = mReleaseRefreshDistance;
        mHintHeight = (int) res.getDimension(R.dimen.smart_info_recyclerview_header_hint_height);

        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(android.R.id.list);

        mLinearLayoutManager = new InfoLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mRecyclerView, new OnScrollListenerImpl()));
        // With no item animator, adapter changes are applied without item animations.
        mRecyclerView.setItemAnimator(null);
        mHeaderView = findViewById(R.id.refreshing);
        mRefreshTextView = mHeaderView.findViewById(R.id.header_text);
        mRefreshProgressBar = mHeaderView.findViewById(R.id.header_progressbar);

        mRefreshCountHint = findViewById(R.id.refresh_count_hint);

        FontCacheUtil.setTextAppearance(mRefreshTextView, "fonts/Roboto-Light.ttf", getContext());

        mRefreshProgressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.smart_info_progress_bar_color));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setRecyclerViewListener(RecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * Needs setAdapter to have been called first, since mAdapter is null until then.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only a downward pull while item 0 is fully visible is considered; anything else goes to the
     * default handling so the list scrolls as usual.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFirstCompletelyVisibleItemPosition == 0 && mPullToRefreshEnable) {
            int action = ev.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning true takes the gesture away from the RecyclerView, so the rest of
                    // it, including the up event, arrives in onTouchEvent.
                    if (onTouchMove(ev)) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mFirstCompletelyVisibleItemPosition == 0 && mPullToRefreshEnable) {
            int action = ev.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (onTouchMove(ev)) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Consumes the release only if a drag was underway.
                    if (onTouchUp()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Every new gesture starts undragged; the down Y is the reference for the slop test.
     */
    private void onTouchDown(MotionEvent ev) {
        mIsBeginDragged = false;
        mDownMotionY = ev.getY();
    }

    /**
     * Returns true once the finger has moved past the slop from the down point. An upward move is
     * refused while the list is not offset, so ordinary scrolling up is left to the RecyclerView.
     * An upward drag with an offset above zero is still accepted and pushes the header back up.
     */
    private boolean isBeingDragged(float currentMotionY) {
        if (!mIsBeginDragged) {
            final float yDiff = currentMotionY - mDownMotionY;
            if (yDiff < 0 && mRecyclerView.getTop() <= 0) {
                DebugLogUtil.d(TAG, "isBeingDragged, scroll up, Top <= 0 , return false;");
                return false;
            }
            if (Math.abs(yDiff) > mTouchSlop) {
                mIsBeginDragged = true;
                // Setting the last Y here makes the first drag step zero, so the slop distance
                // itself does not jump the list.
                mLastDragY = currentMotionY;

                DebugLogUtil.d(TAG, "isBeingDragged, test123 motionY:" + currentMotionY);
                return true;
            }
        }
        return mIsBeginDragged;
    }

    private boolean onTouchMove(MotionEvent event) {
        float y = event.getY();

        if (!isBeingDragged(y)) {
            return false;
        }

        //　dy表示手指拖动一段距离　mRecyclerViewTop
        @SuppressWarnings("UnnecessaryLocalVariable")
        float dy = y - mLastDragY;

        // Half the finger travel goes to the offset; for example, moving 40 px down from
        // mLastDragY raises the offset by 20 px.
        mRecyclerViewTop += dy / 2;
        if (mRecyclerViewTop <= 0) {
            mRecyclerViewTop = 0;
        }
        mHeaderView.setVisibility(View.VISIBLE);

        // While refreshing, the header keeps the refreshing text set by setRefreshStatus.
        if (!mIsRefreshing) {
            changeHeaderViewState(mRecyclerViewTop);
        }

        requestLayout();

        // 用以显示move效果
        boolean firstChildTopIsZero = mRecyclerViewTop > 0;
        // Only a positive offset consumes the move and advances mLastDragY. At zero the reference
        // point stays put, so after pushing up past it the finger must come back below it before
        // the header reappears.
        if (firstChildTopIsZero) {
            mLastDragY = y;
        }

        return firstChildTopIsZero;
    }

    /**
     * Text switches to release-to-refresh only strictly above the distance, while onTouchUp
     * refreshes at or above the equal minimum height.
     */
    private void changeHeaderViewState(float dy) {
        if (dy > mReleaseRefreshDistance) {
            mRefreshTextView.setText(getResources().getString(R.string.smart_info_release_to_refresh));
        } else {
            mRefreshTextView.setText(getResources().getString(R.string.smart_info_pull_to_refresh));
        }
    }

    /**
     * The header is laid out from 0 to the offset, so its height equals the offset and is zero
     * when the list is at rest. The RecyclerView keeps its measured height and moves down by the
     * offset. Children of other types are not placed here, and the float offsets are truncated to
     * ints.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getId() == R.id.refreshing) {
                int top = (int) mRecyclerViewTop;
                childView.layout(left, 0, childView.getMeasuredWidth() + left, top);
            } else if (childView instanceof RecyclerView) {
                int top = (int) mRecyclerViewTop;
                childView.layout(left, top, childView.getMeasuredWidth() + left, top + childView.getMeasuredHeight());
            } else if (childView instanceof HeaderHintViewContainer) {
                int top = (int) mHintViewTop;
                // mHintViewTop is 0 while the hint is shown, and goes negative as the list
                // collapses so the hint slides up with it.
                childView.layout(left, top, childView.getMeasuredWidth() + left, top + childView.getMeasuredHeight());
            }
        }


    }

    /**
     * Returns the drag flag as it was before reset, so onTouchEvent consumes the release only
     * after a real drag.
     */
    private boolean onTouchUp() {
        boolean ret = mIsBeginDragged;
        mIsBeginDragged = false;
        // Also fires when a refresh is already running; setRefreshStatus then skips the listener
        // and only the enter animation runs again.
        if (mRecyclerViewTop >= mMinRefreshHeight) {
            setRefreshStatus(null);
            startEnterAnim();
        } else if (!mIsRefreshing) {
            startExitAnim();
        }

        return ret;
    }

    /**
     * Brings the offset back to zero over 200 ms; the header stays VISIBLE but has zero height
     * once onLayout runs with an offset of 0.
     */
    private void startExitAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mRecyclerViewTop, 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION_SCROLL_UP);
        valueAnimator.start();
    }

    /**
     * Moves the offset to the header height from wherever it is, up or down.
     */
    private void startEnterAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mRecyclerViewTop, mHeadHeight);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        // Pins the offset to exactly the header height, even if the animation is cancelled part
        // way.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRecyclerViewTop = mHeadHeight;
                requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mRecyclerViewTop = mHeadHeight;
                requestLayout();
            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION_SCROLL_UP);
        valueAnimator.start();
    }

    /**
     * The refreshing text and header visibility are set even with no listener, but without one
     * mIsRefreshing stays false and nothing is notified.
     */
    private void setRefreshStatus(Object key) {
        mRefreshTextView.setText(getResources().getString(R.string.smart_info_refreshing));
        mHeaderView.setVisibility(View.VISIBLE);

        if (mListener != null && !mIsRefreshing) {
            setIsRefreshing(true);
            mListener.pullFromTop(key);
        }
    }

    /**
     * Shrinks the offset from the header height to the hint height over 300 ms, leaving room for
     * the count hint above the list.
     */
    private void hideHeaderView() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mRecyclerViewTop, mHintHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRecyclerViewTop = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.start();
    }

    /**
     * The hint is shown at the top at once; the collapse is posted 1500 ms later, well after the
     * 300 ms hideHeaderView animation has ended.
     */
    private void showRefreshCountHint() {
        mRefreshCountHint.setVisibility(View.VISIBLE);
        mHintViewTop = 0;
        requestLayout();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh that started meanwhile keeps its offset and flag; only the hint goes.
                if (mIsRefreshing) {
                    mRefreshCountHint.setVisibility(View.GONE);
                    return ;
                }
                // If the user is pulling at that moment, the drag keeps control of the offset;
                // only the flag is cleared and the hint hidden.
                if (mIsBeginDragged) {
                    setIsRefreshing(false);
                    mRefreshCountHint.setVisibility(View.GONE);
                    return ;
                }

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(mRecyclerViewTop, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mRecyclerViewTop = (float) animation.getAnimatedValue();
                        // The hint stays attached to the top of the list; for example, with a hint
                        // height of 40, an offset of 40 puts it at 0, 20 at -20, and 0 at -40.
                        mHintViewTop = mRecyclerViewTop - mHintHeight;
                        requestLayout();
                    }
                });
                // Once the list reaches the top, the hint is hidden and its top is reset, ready
                // for the next showRefreshCountHint.
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRefreshCountHint.setVisibility(View.GONE);
                        setIsRefreshing(false);
                        mHintViewTop = 0;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mRefreshCountHint.setVisibility(View.GONE);
                        setIsRefreshing(false);
                        mHintViewTop = 0;
                    }
                });
                valueAnimator.setDuration(ANIMATION_DURATION);
                valueAnimator.start();
            }
        }, HINT_VIEW_SHOWN_DURATION);
    }

    /**
     * Empty or null text is ignored, so the previous hint text stays.
     */
    public void setHintText(String hint) {
        if (TextUtils.isEmpty(hint)) {
            DebugLogUtil.e(TAG, "setHintText, TextUtils.isEmpty(text), return.");
            return ;
        }

        if (mRefreshCountHint == null) {
            DebugLogUtil.e(TAG, "setHintText, mRefreshCountHint == null, return.");
            return ;
        }

        mRefreshCountHint.setText(hint);
    }

    /**
     * Starts a refresh from code with the same steps as a release past the refresh distance,
     * passing key on to pullFromTop.
     */
    public void showRefreshView(Object key) {
        setRefreshStatus(key);
        startEnterAnim();
    }

    public void setDarkMode(boolean isDarkMode) {
    }

    private void setIsRefreshing(boolean refresh) {
        mIsRefreshing = refresh;
    }

    /**
     * Moves the list to item 0 before opening the header, so the header appears above the start of
     * the list.
     */
    public void scrollToTopAndShowRefreshView(Object key) {
        mRecyclerView.scrollToPosition(0);
        showRefreshView(key);
    }

    /**
     * Returns the cached value that gates pulling, not a fresh query of the layout manager.
     */
    public int getFirstCompletelyVisibleItemPosition() {
        return mFirstCompletelyVisibleItemPosition;
    }

    /**
     * Unlike the getter above, this asks the layout manager each time.
     */
    public int getFirstVisibleItemPosition() {
        return mLinearLayoutManager.findFirstVisibleItemPosition();
    }

    public int getItemViewCount() {
        return mRecyclerView.getChildCount();
    }

    /**
     * Also updates the cached position that decides whether pull-to-refresh responds.
     */
    public void scrollToPosition(int position) {
        mLinearLayoutManager.scrollToPosition(position);
        mFirstCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * hideHeaderView starts from the current offset before the flag is cleared.
     */
    public void setRefreshComplete() {
        hideHeaderView();
        showRefreshCountHint();
        // Clearing the flag right away allows a new pull during the hint period; the delayed
        // collapse then sees the new refresh and only hides the hint.
        setIsRefreshing(false);
    }

    /**
     * When false, both touch handlers fall straight through to the default handling; an offset or
     * refresh already in progress is left as it is.
     */
    public void setPullToRefreshEnable(boolean enable) {
        mPullToRefreshEnable = enable;
    }


    /**
     * Turns RecyclerView scroll states into single begin and end events, and keeps the cached
     * positions current.
     */
    private class OnScrollListenerImpl extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                if (mIsScrolling) {
                    if (mListener != null) {
                        mListener.onScrollEnd();
                    }
                    mIsScrolling = false;
                }
            } else {
                // Dragging and settling both count as scrolling; the flag keeps a drag followed by
                // a fling from reporting a second begin. It changes even with no listener set.
                if (!mIsScrolling) {
                    if (mListener != null) {
                        mListener.onScrollBegin();
                    }
                    mIsScrolling = true;
                }
            }
        }

        /**
         * Runs after each scroll step, so the pull gate reopens as soon as item 0 becomes fully
         * visible again.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mFirstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            mFirstCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
    }

}
