/*
 * Ties a row of tab views to a ViewPager: setViewPager indexes the BottomBarItem children and
 * wires their clicks to the pager, the pager's page changes feed select, and select alone updates
 * the items' state and tells the listener.
 */
package com.drasabex.app.news.infostream.ui.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: its BottomBarItem children, in order, are the pages of the ViewPager it is tied
 * to; tapping an item shows its page, paging selects the item, and each selection is reported with
 * the item, its id and its position.
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 means nothing is selected yet, so the first select always passes the guard.
     */
    private int currentItem = -1;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int menuId, int position);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                // Positions count only BottomBarItem children: for the children item, divider,
                // item, the two items get 0 and 1.
                final int position = items.size();
                items.add((BottomBarItem) child);
                // Jumps without animation; the selection then arrives through onPageSelected.
                child.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            }
        }
        // A new listener is added on each call, so calling setViewPager again adds another one;
        // the guard in select drops the repeated calls for the same position.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page at once, since no page change is reported for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        if (position == currentItem || position < 0 || position >= items.size()) {
            return;
        }
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelectedTab(i == position);
        }
        if (onItemSelectedListener != null) {
            BottomBarItem item = items.get(position);
            // menuId is the item's view id, or View.NO_ID if it has none.
            onItemSelectedListener.onItemSelected(item, item.getId(), position);
        }
    }
}
