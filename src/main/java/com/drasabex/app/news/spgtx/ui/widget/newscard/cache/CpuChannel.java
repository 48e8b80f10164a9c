/*
 * Maps named news channel categories to fixed integer ids read through getValue. The ids are not
 * contiguous; for example, 1005 follows 1003.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

public enum CpuChannel {

    // 娱乐
    CHANNEL_ENTERTAINMENT(1001),
    // 体育
    CHANNEL_SPORT(1002),
    // 图片
    CHANNEL_PICTURE(1003),

    // 移动专区
    CHANNEL_MOBILE(1005),

    // 财经
    CHANNEL_FINANCE(1006),

    // 汽车
    CHANNEL_AUTOMOTIVE(1007),

    // 房产
    CHANNEL_HOUSE(1008),

    CHANNEL_TECHNOLOGY(1013),

    CHANNEL_HOTSPOT(1021),

    CHANNEL_RECOMMEND(1022),

    CHANNEL_CULTURE(1036),

    // 视频
    CHANNEL_VIDEO(1057),

    // 同城
    CHANNEL_LOCAL(1080),

    // 热点
    CHANNEL_HOT(1090);

    /**
     * Set once by the constructor and not changed afterwards.
     */
    private int value;

    CpuChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
