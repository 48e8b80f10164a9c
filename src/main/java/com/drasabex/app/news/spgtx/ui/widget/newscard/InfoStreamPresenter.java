/*
 * Lifecycle and refresh callbacks a feed card presenter receives: creation, hiding or exit,
 * readiness to show, image release, top and bottom refresh, and the end of a scroll.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard;

public interface InfoStreamPresenter {

    void onCardCreate();

    @Deprecated
    void onCardResume();

    @Deprecated
    void onCardStop();

    void onCardHide();

    /**
     * 卡片退到后台或整张流页被遮挡
     */
    public void onCardExit(int exitType);

    public void onReadyToShow(boolean isForeground);

    public void releaseCardImage();

    public void onCardBottomRefresh();

    public void onCardTopRefresh(boolean isHotSearchOpen, String action);

    public void onCardScrollEnd(int childCount);
}
