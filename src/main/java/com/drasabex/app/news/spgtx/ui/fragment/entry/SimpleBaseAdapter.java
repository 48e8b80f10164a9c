package com.drasabex.app.news.spgtx.ui.fragment.entry;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of T: the count is the list size and getItem returns the typed row.
 * Subclasses supply the views (EntryListAdapter).
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected final List<T> mDataList = new ArrayList<>();

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }
}
