/*
 * Base view for a feed card that records whether it is shown and whether it is in the foreground,
 * and keeps the position id it was created with. show and hide set the two flags, the final
 * getters expose them, and the other lifecycle hooks do nothing, so subclasses override only the
 * ones they need.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class AbsNewsCardView extends RelativeLayout {
    private boolean mIsResume = false;
    private boolean mIsForeground = false;

    private final String mPositionId;
    /**
     * news card
     *
     * @param context
     */
    public AbsNewsCardView(Context context, String positionId) {
        super(context);

        mPositionId = positionId;
    }

    public void destroy() {
    }

    public void releaseCard() {
    }

    public void onCardCreateNoLoad() {
    }

    @Deprecated
    public void create() {
    }

    @Deprecated
    public void stop() {
    }

    /**
     * Always marks the card resumed; only the foreground flag depends on the caller.
     */
    public void show(boolean isForeground) {
        mIsForeground = isForeground;
        mIsResume = true;
    }

    /**
     * 卡片被遮挡或者退出到后台时调用
     */
    public void hide() {
        mIsResume = false;
        mIsForeground = false;
    }

    @Deprecated
    public void resume() {
    }

    @Deprecated
    public void pause() {
    }

    public void setDarkMode(boolean isDarkModeOn) {
    }

    public boolean onBackPressed(boolean isDarkModeOn) {
        return false;
    }

    /**
     * Final, so subclasses cannot change how the flags set by show and hide are reported.
     */
    public final boolean isCardForeground() {
        return mIsForeground;
    }

    public final boolean isCardResume() {
        return mIsResume;
    }

    public final String getPositionId() {
        return mPositionId;
    }

}
