/*
 * Defines what a news or ad item exposes to the card UI: display data such as title, images, video
 * and label; hooks for impressions and clicks; and app-download control and state. Download status
 * changes reach the UI through an OnNewsStatusListener passed to setNewsStatusListener. String
 * constants name card layouts, and int constants name where a native ad came from.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

import android.view.View;

import java.util.List;

public interface IBaseNews {

    /**
     * A class rather than an interface, with empty bodies, so a listener overrides only the
     * callbacks it needs.
     */
    class OnNewsStatusListener {
        /**
         * The status and progress here have the same types that AppDownStatus.getBtnText takes to
         * build the button label.
         */
        public void onAppDownloadStatusChanged(IBaseNews newsData, String url, AppDownStatus appDownStatus, int progress) {

        }

        public void onAdClick(IBaseNews data) {

        }
    }

    void setNewsStatusListener(OnNewsStatusListener listener);

    boolean isInvalid();

    boolean isAd();

    String getNewsAuthor();

    boolean isAppDownload();

    String getJjType();

    String getUpdateTime();

    void handleNewsImpression(View view);

    void handleNewsClick(View view);

    String getJjChannelId();

    String getCpChannelId();

    int getAccessCp();

    int getAdDrawableResId();

    String getTitle();

    /**
     * 获取视频类型资讯视频时长
     *
     * @return 时长
     */
    long getVideoDuration();

    /**
     * 获取视频类型资讯视频播放次数
     *
     * @return 播放次数
     */
    int getPlayCounts();

    /**
     * 获取资讯预览图
     *
     * @return 预览图地址URL列表
     */
    List<String> getImageUrlList();

    String getHotWord();

    boolean isAdPlace();

    /**
     * 获取资讯label
     *
     * @return 资讯label
     */
    String getLabel();


    /**
     * Layout keys naming which text, image, video or hot-word arrangement a card uses.
     */
    public static final String TYPE_ONLY_TEXT = "only_text";
    public static final String TYPE_LEFT_TEXT_RIGHT_IMAGE = "left_text_right_image";
    public static final String TYPE_TEXT_LARGE_IMAGE = "text_large_image";
    public static final String TYPE_TEXT_DOUBLE_IMAGE = "text_double_image";
    public static final String TYPE_TEXT_THREE_IMAGE = "text_three_image";
    public static final String TYPE_ONLY_IMAGE = "only_image";
    public static final String TYPE_TEXT_VIDEO = "text_video";
    public static final String TYPE_TEXT_HOT_WORD = "text_hot_word";

    String getPositionId();

    void pauseAppDownload();

    void resumeAppDownload();

    void registerViewForInteraction(View adView, List<View> clickViewList, List<View> creativeViewList);

    String getClickUrl();

    /**
     * 获取视频类型资讯视频 URL。
     *
     * @return 视频播放url
     */
    String getVideoUrl();

    /**
     * Integer origin codes 1 to 3 for a native ad, in the same int form that getNativeAdType
     * returns.
     */
    public static final int NATIVE_AD_TYPE_FROM_JJ_API = 1;
    public static final int NATIVE_AD_TYPE_FROM_BAIDU = 2;
    public static final int NATIVE_AD_TYPE_FROM_JJ_AD_SDK = 3;

    /**
     * 获取视频类型资讯视频预览图 URL
     *
     * @return 视频预览图地址
     */
    String getVideoThumbUrl();

    int getNativeAdType();

    /**
     * Together with getAppDownProgress, this supplies the two arguments AppDownStatus.getBtnText
     * needs.
     */
    AppDownStatus getAppDownStatus();

    /**
     * 获取应用下载进度
     */
    int getAppDownProgress();

    String getAppPackageName();

    String getAppDownloadUrl();

    String getAppNameOrBrandName();

    String getIconUrl();
}
