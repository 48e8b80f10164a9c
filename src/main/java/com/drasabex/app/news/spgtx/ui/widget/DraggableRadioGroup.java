/*
 * A horizontal four-stop selector, drawn as a baseline with a gray dot and a text label at each
 * stop and one red marker that slides between the stops. onLayout derives every stop's position,
 * hit areas and marker offset from the view width, then places the labels, dots and marker by
 * hand, and dispatchDraw paints the baseline under the children. A tap on a stop selects it, while
 * a drag that starts on the selected stop moves the marker and snaps it to the nearest stop on
 * release. Every selection goes through setSelectIndexInternal, which moves the marker, recolors
 * the labels and posts the new index to the listener.
 */
package com.drasabex.app.news.spgtx.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drasabex.app.news.lib_base.utils.DeviceUtils;
import com.drasabex.app.news.spgtx.R;

import java.util.ArrayList;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class DraggableRadioGroup extends FrameLayout {

    private static final String TAG = "DraggableRadioGroup";

    private static final float STROKE_WIDTH = 1;

    /**
     * Each stop's index equals its array position, which getRadioButton relies on when it indexes
     * the array directly; the last argument is the label size in dp.
     */
    private final RadioButton[] RADIO_BUTTON = {
            new RadioButton(0, "\u5c0f", 14),
            new RadioButton(1, "\u6807\u51c6", 18),
            new RadioButton(2, "\u5927", 22),
            new RadioButton(3, "\u8d85\u5927", 26)};

    private OnSelectChangedListener mOnSelectChangedListener;

    private ImageView mTickMarkIv;

    /**
     * Segment endpoints rebuilt on every layout, first the whole baseline and then a short
     * vertical segment per stop; mPointArray keeps just the one segment that dispatchDraw paints.
     */
    private final ArrayList<Float> mPoints;
    private final float[] mPointArray;

    private Paint mLinePaint = new Paint();

    /**
     * -1 means nothing is selected yet, so the first selection recolors only the new label.
     */
    private int mSelectIndex = -1;
    private final int mLinePaddingStartEnd;
    /**
     * Share of the height left below the baseline, e.g. a height of 200 px puts the baseline at y
     * = 200 * 0.75 = 150.
     */
    private float mLinePaddingBottomWeight = 0.25f;
    private float mLineWidth;
    private float mLineUpHeight;
    private float mTextMarginBottom;
    private int mScaledTouchSlop;

    /**
     * True from the start of the marker animation until its end action runs; onTouchEvent ignores
     * events while it is set.
     */
    private boolean mTranslationAnimRunning = false;

    public DraggableRadioGroup(Context context) {
        this(context, null);
    }

    public DraggableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaddingStartEnd = DeviceUtils.dp2px(context, 40);

        //平铺 + 抗锯齿
        mLinePaint.setColor(Color.parseColor("#434343"));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(STROKE_WIDTH);
        mLineUpHeight = DeviceUtils.dp2px(context, 5);
        mTextMarginBottom = DeviceUtils.dp2px(context, 10);

        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The gray dots are added before the marker and the labels, and FrameLayout draws children
        // in the order they were added, so the dots end up beneath the marker.
        addBtnBg();

        //选中标记
        mTickMarkIv = new ImageView(context);
        mTickMarkIv.setImageResource(R.drawable.shape_font_select_red);
        int dp = DeviceUtils.dp2px(context, 19);
        addView(mTickMarkIv, new LayoutParams(dp, dp));

        for (RadioButton radioButton : RADIO_BUTTON) {
            radioButton.tv = new TextView(context);
            radioButton.tv.setTextColor(Color.BLACK);
            radioButton.tv.setText(radioButton.text);
            radioButton.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, radioButton.textSize);
            addView(radioButton.tv, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }

        // Used only as the initial capacity: (4 + 1) * 4 = 20 floats, which matches the 4 baseline
        // values plus 4 per stop that onLayout adds.
        int pointCount = (RADIO_BUTTON.length + 1) * 4;
        mPointArray = new float[4];
        mPoints = new ArrayList<>(pointCount);
    }

    /**
     * One gray dot per stop, filled by addBtnBg; the fixed size of 4 matches the number of stops.
     */
    private View[] imageViews = new View[4];

    private void addBtnBg() {
        for (int i = 0; i < 4; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.shape_font_select_gray);
            int dp = DeviceUtils.dp2px(getContext(), 19);
            view.setLayoutParams(new LayoutParams(dp, dp));
            imageViews[i] = view;
            addView(view);
        }
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }

    /**
     * Out-of-range indexes are ignored, and the marker jumps without animation; the listener still
     * fires if the index changes.
     */
    public void setSelectIndex(int index) {
        RadioButton radioButton = getRadioButton(index);
        if (radioButton != null) {
            setSelectIndexInternal(radioButton, false);
        }
    }

    /**
     * Does not call super, so FrameLayout gravity is not applied and every child is placed here
     * from the sizes measured earlier.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int height = getHeight();

        mLineWidth = width - mLinePaddingStartEnd * 2;

        // For example, a width of 1000 px with a 120 px inset gives a line width of 760 and an
        // interval of 253.3, so the stops sit at x = 120, 373.3, 626.7 and 880.
        float horizontalInterval = mLineWidth / (RADIO_BUTTON.length - 1);

        float x = mLinePaddingStartEnd;
        final float y = height * (1 - mLinePaddingBottomWeight);

        mPoints.clear();


        mPoints.add(x);
        mPoints.add(y);
        mPoints.add((float) (width - mLinePaddingStartEnd));
        mPoints.add(y);

        for (int i = 0; i < RADIO_BUTTON.length; i++) {
            RadioButton button = RADIO_BUTTON[i];
            x = mLinePaddingStartEnd + i * horizontalInterval;
            float vertDownY = y - mLineUpHeight;
            button.pointF.x = x;
            button.pointF.y = y;
            // Each hit square spans two thirds of the interval, which leaves a gap of one third
            // between neighbouring squares.
            float rectSize = horizontalInterval / 3;
            button.clickRectF.set(x - rectSize, y - rectSize, x + rectSize, y + rectSize);
            // The marker offset is measured from the first stop, so it ranges from 0 to
            // mLineWidth.
            button.tickMarkTranslationX = i * horizontalInterval;

            mPoints.add(x);
            mPoints.add(y);
            mPoints.add(x);
            mPoints.add(vertDownY);

            TextView tv = button.tv;
            // The label is centred on the stop, with its bottom edge mLineUpHeight +
            // mTextMarginBottom above the baseline.
            int textL = (int) (x - tv.getMeasuredWidth() * 0.5f);
            int textT = (int) (y - mLineUpHeight - mTextMarginBottom - tv.getMeasuredHeight());
            int textR = textL + tv.getMeasuredWidth();
            int textB = textT + tv.getMeasuredHeight();

            button.tvRectF.set(textL, textT, textR, textB);
            tv.layout(textL, textT, textR, textB);
        }

        // In its untranslated position the marker is centred on the first stop; the gray dots
        // reuse the marker's measured size.
        int markL = (int) (mLinePaddingStartEnd - mTickMarkIv.getMeasuredWidth() * 0.5f);
        int markT = (int) (y - mTickMarkIv.getMeasuredHeight() * 0.5f);
        //每个档位的灰色背景
        for (int i = 0; i < 4; i++) {
            RadioButton btn = getRadioButton(i);
            if (btn == null) {
                continue;
            }
            int btnOffset = (int) btn.tickMarkTranslationX;
            imageViews[i].layout(markL + btnOffset, markT,
                    markL + btnOffset + mTickMarkIv.getMeasuredWidth(),
                    markT + mTickMarkIv.getMeasuredHeight());
        }


        mTickMarkIv.layout(markL, markT, markL + mTickMarkIv.getMeasuredWidth(),
                markT + mTickMarkIv.getMeasuredHeight());

        // The stop offsets change with the width, so the selected offset is reapplied here; a
        // selection made before the first layout saw offsets of 0.
        RadioButton radioButton = getRadioButton(mSelectIndex);
        if (radioButton != null) {
            mTickMarkIv.setTranslationX(radioButton.tickMarkTranslationX);
        }

        // mPoints.size() - 2 is the x of the last stop's vertical segment, which equals width -
        // inset, so the drawn segment runs from the first stop to the last.
        mPointArray[0] = mPoints.get(0);
        mPointArray[1] = mPoints.get(1);
        mPointArray[2] = mPoints.get(mPoints.size() - 2);
        mPointArray[3] = mPoints.get(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //绘制基线，数组长度为 4 的倍数
        canvas.drawLines(mPointArray, mLinePaint);
        // Called after drawLines so the children paint over the baseline.
        super.dispatchDraw(canvas);
    }

    /**
     * Checks the stops in order, so where hit areas overlap the lower index wins; returns null
     * when the point misses every stop.
     */
    private RadioButton findDownRadioButton(float x, float y) {
        for (int i = 0; i < RADIO_BUTTON.length; i++) {
            RadioButton b = RADIO_BUTTON[i];
            if (b.contains(x, y)) {
                return b;
            }
        }

        return null;
    }

    /**
     * Because of the strict comparison, a tie keeps the earlier stop. For example, a translation
     * of 300 with an interval of 253.3 gives distances of 300, 46.7 and 206.7 for the first three
     * stops, so index 1 is chosen.
     */
    private RadioButton findNearestRadioButton(float translationX) {
        float minDis = mLineWidth;
        RadioButton b = RADIO_BUTTON[0];
        for (int i = 0; i < RADIO_BUTTON.length; i++) {
            RadioButton temp = RADIO_BUTTON[i];
            float dis = Math.abs(translationX - temp.tickMarkTranslationX);
            if (dis < minDis) {
                b = temp;
                minDis = dis;
            }
        }
        return b;
    }

    private float mTouchDownX;
    private boolean mIsDragging = false;
    private RadioButton mDownRadioBtn;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view receives none of the rest of that gesture.
        if (mTranslationAnimRunning) {
            //正在做动画，不响应点击
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRadioBtn = findDownRadioButton(x, y);
                mTouchDownX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    trackTouchEvent(event);
                } else if (isSelectRadioButton(mDownRadioBtn)) {
                    final float dx = Math.abs(x - mTouchDownX);
                    // Only the horizontal distance counts toward the touch slop.
                    if (dx > mScaledTouchSlop) {
                        mIsDragging = true;
                        trackTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDownRadioBtn != null) {
                    // A press on the selected stop snaps the marker to the nearest stop; if the
                    // marker was never dragged, that nearest stop is the selected one and nothing
                    // changes.
                    if (isSelectRadioButton(mDownRadioBtn)) {
                        float translationX = mTickMarkIv.getTranslationX();
                        RadioButton b2 = findNearestRadioButton(translationX);
                        setSelectIndexInternal(b2, true);
                    } else if (mDownRadioBtn.contains(x, y)) {
                        setSelectIndexInternal(mDownRadioBtn, true);
                    }
                }
                mDownRadioBtn = null;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownRadioBtn = null;
                mIsDragging = false;
                break;
        }
        // Consumes every gesture that starts while no animation runs, so that MOVE and UP events
        // keep arriving.
        return true;
    }

    private void trackTouchEvent(MotionEvent event) {
        final int x = Math.round(event.getX());
        final float dx = x - mTouchDownX;
        // The drag starts from the pressed stop's offset, and the result is clamped to the range
        // [0, mLineWidth] so the marker stays on the line.
        float translationX = mDownRadioBtn.tickMarkTranslationX + dx;
        translationX = Math.max(0f, translationX);
        translationX = Math.min(mLineWidth, translationX);
        mTickMarkIv.setTranslationX(translationX);
    }

    private boolean isSelectRadioButton(@Nullable RadioButton b) {
        return b != null && b.index == mSelectIndex;
    }

    private void setSelectIndexInternal(RadioButton b, boolean withAnim) {
        // The animation is skipped when the marker already sits exactly on the target offset.
        if (mTickMarkIv.getTranslationX() != b.tickMarkTranslationX) {
            if (withAnim) {
                //位移动画
                mTranslationAnimRunning = true;
                // The 200 ms slide keeps touches blocked until its end action clears the flag.
                mTickMarkIv.animate()
                        .translationX(b.tickMarkTranslationX)
                        .setDuration(200)
                        .withEndAction(() -> mTranslationAnimRunning = false)
                        .start();
            } else {
                mTickMarkIv.setTranslationX(b.tickMarkTranslationX);
            }
        }

        // Runs only when the index changes. Because the posted lambda reads mSelectIndex when it
        // runs, two changes made before it executes both report the later index.
        if (mSelectIndex != b.index) {
            //颜色切换
            RadioButton last = getRadioButton(mSelectIndex);
            if (last != null) {
                last.tv.setTextColor(Color.BLACK);
            }
            b.tv.setTextColor(Color.RED);
            mSelectIndex = b.index;

            if (mOnSelectChangedListener != null) {
                post(() -> mOnSelectChangedListener.onChanged(mSelectIndex));
            }
        }
    }

    /**
     * Returns null for any index out of range, including the initial -1.
     */
    private RadioButton getRadioButton(int index) {
        return index >= 0 && index < RADIO_BUTTON.length ? RADIO_BUTTON[index] : null;
    }

    public static class RadioButton {
        PointF pointF = new PointF();
        RectF clickRectF = new RectF();
        RectF tvRectF = new RectF();

        String text;
        int textSize;

        TextView tv;
        float tickMarkTranslationX;
        int index;

        public RadioButton(int index, String text, int textSize) {
            this.text = text;
            this.index = index;
            this.textSize = textSize;
        }

        /**
         * Coordinates are in the parent's space: a hit is either the square around the stop or the
         * label bounds, both set in onLayout.
         */
        public boolean contains(float x, float y) {
            return clickRectF.contains(x, y) || tvRectF.contains(x, y);
        }

        @Override
        public String toString() {
            return "RadioButton{" +
                    "pointF=" + pointF +
                    ", clickRectF=" + clickRectF +
                    ", tvRectF=" + tvRectF +
                    ", text='" + text + '\'' +
                    ", textSize=" + textSize +
                    ", tickMarkTranslationX=" + tickMarkTranslationX +
                    ", index=" + index +
                    '}';
        }
    }

    public interface OnSelectChangedListener {

        /**
         * Called through post on the view's thread, after the selection state has already been
         * updated.
         */
        void onChanged(int index);
    }
}
