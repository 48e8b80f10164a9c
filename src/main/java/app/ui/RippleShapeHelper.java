/*
 * Builds a view's background from styled attributes and keeps it in step with later changes. The
 * constructor reads fill, stroke, corner radii, pressed colors and flags into public fields, but
 * sets no background itself; that happens only when updateBackground runs, directly or through a
 * setter, since each setter stores one value and then calls it. updateBackground chooses a
 * RippleDrawable over the shape when rippleEnabled is set, otherwise a StateListDrawable with a
 * separate pressed shape, and both paths shape their drawables through applyShape.
 * Integer.MAX_VALUE marks a pressed color that was never set.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drasabex.app.news.spgtx.R;

public class RippleShapeHelper {
    public final View view;
    public final Context context;

    public int solidColor;
    public int pressedColor;
    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public int strokeWidth;
    public int strokeColor;
    public int pressedStrokeColor;

    public int pressedTextColor;
    public boolean checked;
    public boolean toggleable;

    /**
     * Both drawables are reused on every rebuild; applyShape overwrites their color, corners and
     * stroke each time.
     */
    public final GradientDrawable shapeDrawable = new GradientDrawable();
    public final GradientDrawable pressedDrawable = new GradientDrawable();
    /**
     * Two floats (x and y radius) per corner, in the order top-left, top-right, bottom-right,
     * bottom-left that GradientDrawable.setCornerRadii expects; refilled on every applyShape call.
     */
    public final float[] radii = new float[8];

    public boolean rippleEnabled;

    public RippleShapeHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        readAttributes(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 3 dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, cast to 8.
     */
    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pressed, focused and activated all map to pressedColor. The empty state set must stay last,
     * because ColorStateList takes the first entry that matches and an empty set matches every
     * state.
     */
    public final ColorStateList createStateColorList(int normalColor, int pressedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_activated},
                new int[]{} // Default
        };
        int[] colors = new int[]{pressedColor, pressedColor, pressedColor, normalColor};
        return new ColorStateList(states, colors);
    }


    public boolean isChecked() {
        return checked;
    }

    public boolean isToggleable() {
        return toggleable;
    }


    /**
     * The numbers are positions in the RippleShapeView styleable array. Pressed colors default to
     * Integer.MAX_VALUE as the unset marker, ripple defaults to on, and everything else defaults
     * to zero, transparent or false.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleShapeView);

        solidColor = typedArray.getColor(0, Color.TRANSPARENT);
        pressedColor = typedArray.getColor(1, Integer.MAX_VALUE);

        cornerRadius = typedArray.getDimensionPixelSize(2, 0);
        strokeWidth = typedArray.getDimensionPixelSize(12, 0);

        strokeColor = typedArray.getColor(10, Color.TRANSPARENT);
        pressedStrokeColor = typedArray.getColor(11, Integer.MAX_VALUE);

        pressedTextColor = typedArray.getColor(13, Integer.MAX_VALUE);

        checked = typedArray.getBoolean(7, false);
        toggleable = typedArray.getBoolean(9, false);

        topLeftRadius = typedArray.getDimensionPixelSize(5, 0);
        topRightRadius = typedArray.getDimensionPixelSize(6, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(3, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(4, 0);

        rippleEnabled = typedArray.getBoolean(8, true);

        // The TypedArray must not be read after this point.
        typedArray.recycle();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        updateBackground();
    }

    /**
     * A new StateListDrawable is created on every call but used only in the non-ripple branch.
     */
    public void updateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (rippleEnabled) {
            applyShape(shapeDrawable, solidColor, strokeColor);
            // With no pressed color the ripple reuses the fill color, so the press shows no
            // contrasting tint.
            int rippleTint = pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor;
            ColorStateList rippleColor = createStateColorList(solidColor, rippleTint);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, shapeDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            applyShape(shapeDrawable, solidColor, strokeColor);
            // StateListDrawable uses the first entry whose states match, so the not-pressed entry
            // here and the pressed entry below never compete.
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, shapeDrawable);

            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                // Each unset pressed value falls back to its normal counterpart, e.g. setting only
                // pressedStrokeColor keeps the solid fill and changes just the border while
                // pressed.
                int fillColor = pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor;
                int borderColor = pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor;
                applyShape(pressedDrawable, fillColor, borderColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            view.setBackground(stateListDrawable);
        }

        // The view's current default text color is kept for the unpressed state, so text color is
        // only touched when a pressed text color was given.
        if (view instanceof TextView && pressedTextColor != Integer.MAX_VALUE) {
            ColorStateList defaultTextColors = ((TextView) view).getTextColors();
            ColorStateList textColorList = new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}},
                    new int[]{defaultTextColors.getDefaultColor(), pressedTextColor}
            );
            ((TextView) view).setTextColor(textColorList);
        }
    }

    /**
     * Unlike the per-corner setters, which take pixels, this takes dp; the uniform radius only
     * takes effect while all four corner radii are zero or less.
     */
    public void setCornerRadiusDp(int cornerRadiusDp) {
        this.cornerRadius = dpToPx(cornerRadiusDp);
        updateBackground();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        updateBackground();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        updateBackground();
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        updateBackground();
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        updateBackground();
    }

    public final void applyShape(GradientDrawable drawable, int fillColor, int borderColor) {
        drawable.setColor(fillColor);
        // Any positive corner radius switches to per-corner mode and cornerRadius is then ignored,
        // e.g. topLeftRadius 8 with the others 0 rounds only the top-left corner.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            radii[0] = topLeftRadius;
            radii[1] = topLeftRadius;
            radii[2] = topRightRadius;
            radii[3] = topRightRadius;
            radii[4] = bottomRightRadius;
            radii[5] = bottomRightRadius;
            radii[6] = bottomLeftRadius;
            radii[7] = bottomLeftRadius;
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }

        // The normal and pressed shapes share strokeWidth; only the border color differs between
        // them.
        drawable.setStroke(strokeWidth, borderColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }
}
