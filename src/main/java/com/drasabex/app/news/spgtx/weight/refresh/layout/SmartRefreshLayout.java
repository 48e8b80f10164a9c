/* The app's own vendored SmartRefreshLayout (missing; com.scwang's served jar is built on the old support
   library): hosts the content, a header (RefreshHeader) and a footer (RefreshFooter), taken from its
   children or the default creators. Dragging down at the top refreshes, dragging up at the bottom or
   scrolling a RecyclerView to its end loads more; finishRefresh/finishLoadMore spring back after the
   component's delay. */
package com.drasabex.app.news.spgtx.weight.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshComponent;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshFooter;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshHeader;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshKernel;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.RefreshState;
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.OnLoadMoreListener;
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.OnRefreshListener;
import com.drasabex.app.news.spgtx.weight.refresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.ArrayDeque;

/**
 * spinner is the one offset shared by content, header and footer: positive shows the header and
 * negative shows the footer. state moves from None to the pull or release states, then to
 * Refreshing or Loading, then to a finish state, and back to None.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * The creators are static, so every instance created after they are set uses them. They are
     * read only when a layout attaches without its own header or footer child.
     */
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Load more starts disabled, and only setting a load-more listener turns it on; nothing here
     * turns it back off.
     */
    private boolean enableRefresh = true, enableLoadMore;
    /**
     * dragRate scales finger movement into spinner movement; headerTriggerRate scales only the
     * header's arming threshold.
     */
    private float dragRate = 0.5f, headerTriggerRate = 1f;
    private RefreshState state = RefreshState.None;
    private View content, scrollTarget;
    private RefreshComponent header, footer;
    /**
     * The init heights start at -1, so the first measure always calls onInitialized, even for a
     * zero height.
     */
    private int spinner, headerHeight, footerHeight, headerInitHeight = -1, footerInitHeight = -1;
    /**
     * A value of 0 means no fill behind that component.
     */
    private int headerBackground, footerBackground;
    private final Paint paint = new Paint();
    private final int touchSlop, defaultHeight;
    private float downY;
    private boolean dragging, dragDown;
    private ValueAnimator animator;

    /**
     * Components receive this kernel in onInitialized; a colour requested by the header or footer
     * is painted into the gap they reveal, and a request from any other component only causes a
     * redraw.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public void requestDrawBackgroundFor(@NonNull RefreshComponent component, int backgroundColor) {
            if (component == header) {
                headerBackground = backgroundColor;
            } else if (component == footer) {
                footerBackground = backgroundColor;
            }
            invalidate();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp stands in for the trigger and max-drag heights when a component is absent or zero
        // high.
        defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- settings and listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Any call, even with null, enables load more, but canStartDrag and startLoadMore still
        // require a non-null listener.
        enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // The same object is stored as both the refresh and the load-more listener.
        refreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    // ---- children ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // content marks the scan as done: once a content view was found, re-attaching neither
        // rescans nor adds components again.
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The first RefreshHeader child and the first RefreshFooter child are taken, and
                // the first other child becomes content; any further children are neither measured
                // nor laid out here.
                if (header == null && child instanceof RefreshHeader) {
                    header = (RefreshComponent) child;
                } else if (footer == null && child instanceof RefreshFooter) {
                    footer = (RefreshComponent) child;
                } else if (content == null) {
                    content = child;
                }
            }
            // With no header child and no creator, there is no header: its height is 0, and the
            // 60dp default drives the trigger and max drag.
            if (header == null && sHeaderCreator != null) {
                header = sHeaderCreator.createRefreshHeader(getContext(), this);
                addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (footer == null && sFooterCreator != null) {
                footer = sFooterCreator.createRefreshFooter(getContext(), this);
                addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The view found here decides whether content can still scroll, which decides whether
            // a pull may begin.
            scrollTarget = findScrollable(content);
            // Only a RecyclerView loads more on its own: scrolling down into its end calls
            // startLoadMore, whose own guards still apply.
            if (scrollTarget instanceof RecyclerView) {
                ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    /**
     * Searches breadth-first, so the scrollable view fewest levels below root wins, with earlier
     * siblings first. It returns root when nothing matches and null when root is null.
     */
    private static View findScrollable(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (root != null) {
            queue.add(root);
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return root;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            // Content gets exactly the layout's size minus padding; header and footer are measured
            // separately and take no space from it.
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        headerHeight = measureComponent(header, width);
        footerHeight = measureComponent(footer, width);
        // onInitialized is called again whenever a component's measured height changes; a 60px
        // header is told its max drag is 150px.
        if (header != null && headerInitHeight != headerHeight) {
            headerInitHeight = headerHeight;
            header.onInitialized(kernel, headerHeight, maxDrag(headerHeight));
        }
        if (footer != null && footerInitHeight != footerHeight) {
            footerInitHeight = footerHeight;
            footer.onInitialized(kernel, footerHeight, maxDrag(footerHeight));
        }
    }

    private static int measureComponent(RefreshComponent component, int width) {
        if (component == null) {
            return 0;
        }
        View view = component.getView();
        // A fixed layout height is used exactly; wrap or match parent becomes UNSPECIFIED, so the
        // component takes its natural height.
        int lpHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : LayoutParams.WRAP_CONTENT;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private int maxDrag(int height) {
        // The limit is 2.5 times the height, or 2.5 times the default; at density 3, a missing
        // component allows 450px.
        return (int) (2.5f * (height > 0 ? height : defaultHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            // The header sits just above the top edge and the footer just below the bottom edge,
            // both unseen until the spinner translates them in. They ignore padding, while content
            // honours it.
            header.getView().layout(0, -headerHeight, width, 0);
        }
        if (footer != null) {
            footer.getView().layout(0, height, width, height + footerHeight);
        }
        // The current offset is re-applied after each layout pass, so a relayout during a drag or
        // refresh keeps the positions.
        applySpinner();
    }

    private void applySpinner() {
        if (content != null) {
            // All three views move by the same translation, so the gap opened above or below
            // content matches the part of the component shown.
            content.setTranslationY(spinner);
        }
        if (header != null) {
            header.getView().setTranslationY(spinner);
        }
        if (footer != null) {
            footer.getView().setTranslationY(spinner);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the strip the offset uncovers before the children draw: the top spinner pixels for
        // the header, or the bottom -spinner pixels for the footer. A colour of 0 skips the fill.
        if (spinner > 0 && headerBackground != 0) {
            paint.setColor(headerBackground);
            canvas.drawRect(0, 0, getWidth(), spinner, paint);
        } else if (spinner < 0 && footerBackground != 0) {
            paint.setColor(footerBackground);
            canvas.drawRect(0, getHeight() + spinner, getWidth(), getHeight(), paint);
        }
        super.dispatchDraw(canvas);
    }

    // ---- dragging ----

    private boolean canStartDrag(float dy) {
        // A drag needs more than the touch slop, the None state and no running spinner animation,
        // so moves during refresh, loading or spring-back go to the children.
        if (Math.abs(dy) < touchSlop || state != RefreshState.None || (animator != null && animator.isRunning())) {
            return false;
        }
        if (dy > 0) {
            // A pull down needs refresh enabled and a target already at its top; with no target,
            // any downward pull qualifies.
            return enableRefresh && (scrollTarget == null || !scrollTarget.canScrollVertically(-1));
        }
        return enableLoadMore && loadMoreListener != null && (scrollTarget == null || !scrollTarget.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a move qualifies, returning true steals the gesture from the child, and
                // later events arrive in onTouchEvent.
                if (!dragging && canStartDrag(ev.getY() - downY)) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag(float y) {
        dragging = true;
        // The direction is fixed for the whole drag. Resetting downY makes the offset start from
        // zero here instead of jumping by the slop distance.
        dragDown = y > downY;
        downY = y;
        // Ancestors are asked not to take the gesture while the spinner follows the finger.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps move events coming when no child consumed it.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!canStartDrag(ev.getY() - downY)) {
                        // Moves below the slop, or ones not allowed to start a drag, are consumed
                        // with no effect.
                        return true;
                    }
                    startDrag(ev.getY());
                }
                // A 200px finger move at the default rate 0.5 moves the spinner 100px.
                float offset = (ev.getY() - downY) * dragRate;
                if (dragDown) {
                    // Clamped to 0..max drag, so moving the finger back above the start stops at 0
                    // and never reveals the footer.
                    moveSpinner((int) Math.min(Math.max(0, offset), maxDrag(headerHeight)));
                    // With a 60px header and rate 1, a spinner of 60 or more arms the refresh,
                    // while 59 stays at pull.
                    setState(spinner >= triggerHeight(headerHeight) * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner((int) Math.max(Math.min(0, offset), -maxDrag(footerHeight)));
                    // The footer threshold is the plain footer height; headerTriggerRate does not
                    // apply.
                    setState(-spinner >= triggerHeight(footerHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Releasing an armed pull starts the action, and anything else animates back
                    // to 0 and then to None.
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        springBack();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int triggerHeight(int height) {
        return height > 0 ? height : defaultHeight;
    }

    private void moveSpinner(int value) {
        spinner = value;
        applySpinner();
        // An offset of zero counts as the header side. The fraction passed is offset over trigger
        // height, so 1 means the threshold is reached; a spinner of 90 with a 60px header gives
        // 1.5.
        RefreshComponent component = spinner >= 0 ? header : footer;
        int height = spinner >= 0 ? headerHeight : footerHeight;
        if (component != null) {
            component.onMoving(dragging, Math.abs(spinner) / (float) triggerHeight(height), Math.abs(spinner), height, maxDrag(height));
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        // Repeated states are dropped, so components see only real transitions; both components
        // receive every transition, including the other side's.
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel fires onAnimationEnd and would
            // otherwise run the replaced animation's end action.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through moveSpinner, so components get onMoving during
                // animations as well as during drags.
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    private void springBack() {
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                // The state returns to None only once the spinner reaches 0; until then,
                // canStartDrag refuses new drags.
                setState(RefreshState.None);
            }
        });
    }

    // ---- refresh and load more ----

    private void startRefresh() {
        // The state is set first, so isRefreshing is already true inside the listener.
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onReleased(this, headerHeight, maxDrag(headerHeight));
            header.onStartAnimator(this, headerHeight, maxDrag(headerHeight));
        }
        // The spinner settles at the header height, keeping the header fully shown while
        // refreshing.
        animateSpinner(headerHeight, null);
        if (refreshListener != null) {
            // The listener runs as the settle animation starts, not after it ends.
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        // Only the idle state (the RecyclerView end) or an armed pull-up proceeds; && binds
        // tighter than ||, so any failed guard returns.
        if (state != RefreshState.None && state != RefreshState.ReleaseToLoad || !enableLoadMore || loadMoreListener == null) {
            return;
        }
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onReleased(this, footerHeight, maxDrag(footerHeight));
            footer.onStartAnimator(this, footerHeight, maxDrag(footerHeight));
        }
        // A negative target holds the footer fully in view while loading.
        animateSpinner(-footerHeight, null);
        loadMoreListener.onLoadMore(this);
    }

    public boolean autoRefresh() {
        // Returns false while busy or with refresh disabled; otherwise it refreshes without a
        // drag, animating from the current spinner.
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // Both finishes report success. A finish that does not match the running state, such as
        // finishLoadMore during a refresh, is ignored.
        return finish(true, RefreshState.Refreshing, RefreshState.RefreshFinish, header);
    }

    public SmartRefreshLayout finishLoadMore() {
        return finish(true, RefreshState.Loading, RefreshState.LoadFinish, footer);
    }

    private SmartRefreshLayout finish(boolean success, RefreshState running, RefreshState finished, RefreshComponent component) {
        if (state != running) {
            return this;
        }
        setState(finished);
        // The component's return value is the delay in ms before springing back; with no
        // component, spring-back is posted with no delay.
        int delay = component != null ? component.onFinish(this, success) : 0;
        // During the delay the state stays at the finish state, so no new drag or load can start.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                springBack();
            }
        }, delay);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancel still fires onAnimationEnd, so a spring-back in progress sets the state to
            // None while the spinner stays where it stopped.
            animator.cancel();
        }
    }
}
