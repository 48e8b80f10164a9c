package com.drasabex.app.news.lib_uikit.pull2refresh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the pull-to-refresh lists: hands every scroll event of its list to the
 * wrapped listener (loading more is left to the list's adapter).
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener listener;

    public EndlessRecyclerOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        if (view == recyclerView && listener != null) {
            listener.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        if (view == recyclerView && listener != null) {
            listener.onScrolled(view, dx, dy);
        }
    }
}
