/*
 * Operations a feed presenter can call on its card view; NewsCardView and NewsCardView2 implement
 * them, with getPositionId supplied by the final method inherited from AbsNewsCardView.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard;

import androidx.recyclerview.widget.RecyclerView;

public interface NewsCardViewCallback {
    void showEmptyView(boolean isShow);


    public void setRefreshComplete(final String hintText);
    public void showRefreshView(Object tag);
    public void scrollToTopAndShowRefreshView(Object tag);
    public void scrollToPosition(int position);
    public void setAdapter(RecyclerView.Adapter loadingAdapterWrapper);
    public String getPositionId();
    public boolean isResume();
    public boolean isForeground();
}
