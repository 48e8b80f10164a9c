/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): one item of
 * the content feed (the stand-in answers CpuItem; the app has its own implementations too). */
package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Declares one content-feed item: getters for its text, images, counts and app-download details,
 * plus calls that report clicks, impressions, dislikes and downloads; cancelAppDownload and
 * onAdStatusChanged have empty default bodies here, so implementers may skip them.
 */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getDesc();

    String getImage();

    String getChannelId();

    long getHotId();

    int getReadCounts();

    int getDownloadStatus();

    boolean isNeedDownloadApp();

    String getContentClickUrl();

    String getAdLogoUrl();

    String getUpdateTime();

    int getDuration();

    String getBaiduLogoUrl();

    List<String> getImageUrls();

    boolean isAutoplay();

    String getAuthor();

    double getScore();

    boolean isTop();

    int getAdWidth();

    String getThumbUrl();

    long getCtime();

    String getIconUrl();

    int getActionType();

    String getLabel();

    String getBrandName();

    String getVUrl();

    int getPlayCounts();

    List<Integer> getContentAttributesList();

    boolean isCanGoLp();

    int getThumbWidth();

    JSONArray getDislikeReasons();

    List<String> getSmallImageUrls();

    int getCommentCounts();

    String getChannelName();

    int getAdHeight();

    String getAppPermissionUrl();

    int getStyleTypeCpu();

    int getPresentationType();

    String getAppPublisher();

    String getAppPackageName();

    String getAppPrivacyUrl();

    int getThumbHeight();

    String getAppVersion();

    JSONObject getExtra();

    int getAttribute();

    String getHotWord();

    void clickHotItem(View view);

    void handleClick(View view, Object... args);

    void onImpression(View view);

    void handleDislikeClick(View view, int reason);

    void markDislike(String[] reasons);

    void handleCreativeView(View view);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB listener);

    void pauseAppDownload();

    default void cancelAppDownload() {
    }

    void setStatusListener(CpuNativeStatusCB listener);

    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String action);

        default void onAdStatusChanged(String packageName, int progress) {
        }
    }
}
