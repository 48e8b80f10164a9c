/*
 * Enumerates the download and install states of an app promoted in a news card, and maps a state
 * plus a progress percentage to the Chinese label for the card's button.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

/**
 * 资讯应用下载的状态
 */
public enum AppDownStatus {
    /**
     * 此状态表示无下载
     */
    Normal,
    /**
     * 此状态表示下载完成
     */
    DownSuccessful,
    /**
     * 此状态表示下载失败
     */
    DownFailed,
    /**
     * 此状态表示正在下载
     */
    Running,
    /**
     * 此状态表示安装成功
     */
    InstallSuccessful,
    /**
     * 已停止
     */
    DownPaused;

    /**
     * 按钮上显示的文字
     */
    public static String getBtnText(AppDownStatus appDownStatus, int grogress) {
        // Progress appears only for Running: Running with 42 gives "下载42%". Normal falls to the
        // default label, and a null status throws NullPointerException in the switch.
        switch (appDownStatus) {
            case Running:
                return "下载" + grogress + "%";
            case DownSuccessful:
                return "点击安装";
            case InstallSuccessful:
                return "点击启动";
            case DownFailed:
                return "重新下载";
            case DownPaused:
                return "继续下载";
            default:
                return "立即下载";
        }
    }
}
