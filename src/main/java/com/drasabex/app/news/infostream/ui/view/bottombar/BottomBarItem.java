/*
 * Builds a bottom-bar tab in code: a vertical LinearLayout with a 24 dp icon over an 11 sp title,
 * both taken from XML attributes. Every change to the icons, the colour or the selection goes
 * through refresh, which picks the icon and the title colour from the current state.
 */
package com.drasabex.app.news.infostream.ui.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of the bottom bar: icon over title. Unselected it shows the normal icon (android:icon)
 * and normal text colour, selected the selected icon (android:src, else the normal one) in red.
 */
public class BottomBarItem extends LinearLayout {
    /**
     * Index order matters: getDrawable(0), getDrawable(1) and getText(2) below read icon, src and
     * text in this order.
     */
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.src, android.R.attr.text};
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#E12619");

    private final ImageView iconView;
    private final TextView titleView;
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private int normalTextColor = Color.parseColor("#333333");
    private boolean selectedTab;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels: at density 3 the padding is 6 × 3 = 18 px and the icon 24 × 3 =
        // 72 px square; the cast drops fractions, so at 1.75 the padding is 10 px rather than
        // 10.5.
        float density = context.getResources().getDisplayMetrics().density;
        setPadding(0, (int) (6 * density), 0, (int) (6 * density));
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // An attribute left out of the XML yields a null drawable or text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        normalIcon = a.getDrawable(0);
        selectedIcon = a.getDrawable(1);
        titleView.setText(a.getText(2));
        a.recycle();
        refresh();
    }

    /** Icon shown while the tab is not selected. */
    public void setNormalIcon(int drawableRes) {
        normalIcon = ContextCompat.getDrawable(getContext(), drawableRes);
        refresh();
    }

    /** Title colour (a colour resource) while the tab is not selected. */
    public void setNormalTextColor(int colorRes) {
        normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    /**
     * Package-private; BottomBarLayout calls it for each item on every selection change.
     */
    void setSelectedTab(boolean selected) {
        selectedTab = selected;
        refresh();
    }

    private void refresh() {
        // A null normalIcon simply clears the image.
        iconView.setImageDrawable(selectedTab && selectedIcon != null ? selectedIcon : normalIcon);
        titleView.setTextColor(selectedTab ? SELECTED_TEXT_COLOR : normalTextColor);
    }
}
