package com.drasabex.app.news.spgtx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List of the Baidu content-feed pages: a ListView with a "refreshing" strip above it and a
 * "loading" footer. Reaching the end of the list asks the listener for more, setRefreshing(true)
 * for a refresh; scrolling reports how far the first item has moved.
 */
public class RefreshAndLoadMoreView extends LinearLayout {
    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();

        void scroll_top(int scrollY);
    }

    private final TextView refreshView;
    private final TextView footerView;
    private final ListView listView;
    private LoadAndRefreshListener listener;
    private boolean refreshing;
    private boolean loading;

    public RefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        refreshView = new TextView(context);
        refreshView.setText("正在刷新…");
        refreshView.setGravity(Gravity.CENTER);
        refreshView.setPadding(0, padding, 0, padding);
        refreshView.setVisibility(GONE);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        footerView = new TextView(context);
        footerView.setText("加载中…");
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setVisibility(GONE);
        listView.addFooterView(footerView, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listener == null) {
                    return;
                }
                View first = view.getChildAt(0);
                int scrollY = first == null ? 0 : firstVisibleItem * first.getHeight() - first.getTop();
                listener.scroll_top(scrollY);
                boolean atEnd = totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount;
                if (atEnd && !loading && !refreshing) {
                    onLoading();
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        this.listener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    /** Shows the loading footer. */
    public void onLoading() {
        loading = true;
        footerView.setVisibility(VISIBLE);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** A refresh or a load has ended: hides both indicators. */
    public void onLoadFinish() {
        loading = false;
        footerView.setVisibility(GONE);
        setRefreshing(false);
    }
}
