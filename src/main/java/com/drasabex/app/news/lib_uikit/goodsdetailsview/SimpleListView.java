package com.drasabex.app.news.lib_uikit.goodsdetailsview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical list without recycling for short lists inside a scrolling page: one item view per
 * data element, inflated from the given layout and filled by the caller's converter.
 */
public class SimpleListView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public interface CovertViewListener<T> {
        void covert(View itemView, T data);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public SimpleListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public <T> void setDatas(int layoutId, List<T> datas, CovertViewListener<T> listener) {
        removeAllViews();
        if (datas == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < datas.size(); i++) {
            View itemView = inflater.inflate(layoutId, this, false);
            final int position = i;
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            listener.covert(itemView, datas.get(i));
            addView(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
