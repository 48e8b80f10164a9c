/*
 * Extends RecyclerView with two touch features. While any string reason is registered through
 * setDisableTouch, dispatchTouchEvent drops every touch event. When touch listeners are
 * registered, it records each down point and reports ACTION_UP or ACTION_DOWN whenever the mostly
 * vertical distance from that point passes a threshold in a new direction. Each event then
 * continues to the normal RecyclerView handling.
 */
package com.drasabex.app.news.lib_uikit.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.lib_base.utils.util.CommonUtils;
import com.drasabex.app.news.lib_base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SmartInfoRecyclerView extends RecyclerView {

    private ArrayList<OnTouchListener> mTouchListeners;

    private float mDownX;
    private float mDownY;

    /**
     * Direction codes passed to OnTouchListener.onTouchMove; ACTION_UP means the finger moved up.
     * They are separate from MotionEvent's constants.
     */
    public static final int ACTION_UP = 1;
    public static final int ACTION_DOWN = ACTION_UP + 1;
    /**
     * Last direction reported in the current gesture; -1 means none yet, and it is reset on each
     * down.
     */
    private int mActionDirection = -1;

    private int mTouchSlop;

    public SmartInfoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Threshold for reporting a direction, derived from 25 dp and independent of the system
        // touch slop.
        mTouchSlop = DeviceUtils.dp2px(context, 25);
    }

    public SmartInfoRecyclerView(Context context) {
        this(context, null);
    }

    public SmartInfoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 禁止触摸的原因, 非空时不分发任何触摸事件
    private HashMap<String, String> mDisableTouchReasons = new HashMap<String, String>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the whole gesture, so neither this list nor its children see it
        // while any reason remains.
        if (!mDisableTouchReasons.isEmpty()) {
            return false;
        }

        if (!CommonUtils.isEmpty(mTouchListeners)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mActionDirection = -1;
                    notifyTouchDown();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float currentX = ev.getX();
                    float currentY = ev.getY();

                    float diffX = currentX - mDownX;
                    float diffY = currentY - mDownY;

                    // 只处理垂直方向的
                    if (Math.abs(diffX) <= Math.abs(diffY)) {
                        // Distances are measured from the down point, not the last event: down at
                        // y 500 and a move to y 420 reports ACTION_UP if 80 px passes the
                        // threshold; moving on to 600 gives +100 and reports ACTION_DOWN; the same
                        // direction is never reported twice in a row.
                        if (mActionDirection != ACTION_UP && diffY < 0 && Math.abs(diffY) > mTouchSlop) {
                            notifyTouchMove(ACTION_UP);
                            mActionDirection = ACTION_UP;
                        } else if (mActionDirection != ACTION_DOWN && diffY > 0 && Math.abs(diffY) > mTouchSlop) {
                            mActionDirection = ACTION_DOWN;
                            notifyTouchMove(ACTION_DOWN);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reasons are keys, so disabling twice with the same reason needs only one enable to clear it,
     * and each distinct reason must be cleared separately.
     */
    public void setDisableTouch(String reason, boolean disable) {
        if (disable) {
            mDisableTouchReasons.put(reason, reason);
        } else {
            mDisableTouchReasons.remove(reason);
        }
    }

    public void doScrollByPassive(int dx, int dy) {
        super.scrollBy(dx, dy);
    }

    private boolean isScrollingPassive = false;

    public void setScrollingPassive(boolean isPassive) {
        isScrollingPassive = isPassive;
    }

    public boolean isScrollingPassive() {
        return isScrollingPassive;
    }

    /**
     * Empty default methods let a subclass override only the callbacks it needs.
     */
    public static class OnTouchListener {
        public void onTouchMove(int whichMove) {

        }

        public void onTouchDown() {

        }
    }

    public void addTouchListener(OnTouchListener listener) {

        // 可能为 null 的判断
        if (listener == null) {
            return;
        }

        if (mTouchListeners == null) {
            mTouchListeners = new ArrayList<OnTouchListener>();
        }

        // Duplicates, judged by equals, are skipped, so each listener is notified once per event.
        if (!mTouchListeners.contains(listener)) {
            mTouchListeners.add(listener);
        }
    }

    public void removeTouchListener(OnTouchListener listener) {
        // 可能为 null 的判断
        if (listener == null) {
            return;
        }

        if (mTouchListeners != null) {
            mTouchListeners.remove(listener);
        }
    }

    /**
     * Iterates the live list, so listeners must not add or remove listeners from inside a
     * callback.
     */
    private void notifyTouchMove(int whichMove) {
        if (!CommonUtils.isEmpty(mTouchListeners)) {
            for (OnTouchListener listener : mTouchListeners) {
                listener.onTouchMove(whichMove);
            }
        }
    }

    private void notifyTouchDown() {
        if (!CommonUtils.isEmpty(mTouchListeners)) {
            for (OnTouchListener listener : mTouchListeners) {
                listener.onTouchDown();
            }
        }
    }
}
