/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): one item of
 * the content feed, built from (page, channel, index). Every sixth item is an ad, every sixth a video,
 * the rest news with one or three images; urls point at 127.0.0.1 and are never fetched in tests. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.ads.AdStubs;

class CpuItem implements IBasicCPUData {
    private final int page, channel, index;
    private final String type;
    private final NativeCPUManager.CPUAdListener feedListener;
    private CpuNativeStatusCB statusListener;

    CpuItem(int page, int channel, int index, boolean showAd, NativeCPUManager.CPUAdListener feedListener) {
        this.page = page;
        this.channel = channel;
        this.index = index;
        this.feedListener = feedListener;
        this.type = showAd && index % 6 == 5 ? "ad" : index % 6 == 3 ? "video" : "news";
    }

    private String url(String kind, int n, String ext) {
        return "http://127.0.0.1/cpu/" + channel + "/" + page + "/" + index + "/" + kind + n + ext;
    }

    private List<String> images(String kind) {
        if ("video".equals(type)) return new ArrayList<>();
        if (index % 2 == 1 && !"ad".equals(type))
            return new ArrayList<>(Arrays.asList(url(kind, 0, ".png"), url(kind, 1, ".png"), url(kind, 2, ".png")));
        return new ArrayList<>(Collections.singletonList(url(kind, 0, ".png")));
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return ("ad".equals(type) ? "Ad " : "Item ") + "channel " + channel + " page " + page + " #" + index;
    }

    @Override
    public String getDesc() {
        return "Placeholder " + type + " of channel " + channel;
    }

    @Override
    public String getImage() {
        return url("image", 0, ".png");
    }

    @Override
    public String getChannelId() {
        return String.valueOf(channel);
    }

    @Override
    public long getHotId() {
        return 0L;
    }

    @Override
    public int getReadCounts() {
        return 100 * page + index;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getContentClickUrl() {
        return url("page", 0, ".html");
    }

    @Override
    public String getAdLogoUrl() {
        return "ad".equals(type) ? AdStubs.imageUrl("logo", 0) : "";
    }

    @Override
    public String getUpdateTime() {
        long minutes = (long) page * 100 + index;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    @Override
    public int getDuration() {
        return "video".equals(type) ? 60 + index : 0;
    }

    @Override
    public String getBaiduLogoUrl() {
        return "ad".equals(type) ? AdStubs.imageUrl("logo", 1) : "";
    }

    @Override
    public List<String> getImageUrls() {
        return images("image");
    }

    @Override
    public boolean isAutoplay() {
        return false;
    }

    @Override
    public String getAuthor() {
        return "Author " + channel;
    }

    @Override
    public double getScore() {
        return 0.0;
    }

    @Override
    public boolean isTop() {
        return false;
    }

    @Override
    public int getAdWidth() {
        return 0;
    }

    @Override
    public String getThumbUrl() {
        return url("thumb", 0, ".png");
    }

    @Override
    public long getCtime() {
        return System.currentTimeMillis() / 1000 - (long) page * 6000 - index * 60L;
    }

    @Override
    public String getIconUrl() {
        return url("icon", 0, ".png");
    }

    @Override
    public int getActionType() {
        return 1;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "ad".equals(type) ? "Brand " + channel : "";
    }

    @Override
    public String getVUrl() {
        return "video".equals(type) ? url("video", 0, ".mp4") : "";
    }

    @Override
    public int getPlayCounts() {
        return 1000 * page + index;
    }

    @Override
    public List<Integer> getContentAttributesList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isCanGoLp() {
        return true;
    }

    @Override
    public int getThumbWidth() {
        return 0;
    }

    @Override
    public JSONArray getDislikeReasons() {
        return new JSONArray();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return images("small");
    }

    @Override
    public int getCommentCounts() {
        return index;
    }

    @Override
    public String getChannelName() {
        return "channel " + channel;
    }

    @Override
    public int getAdHeight() {
        return 0;
    }

    @Override
    public String getAppPermissionUrl() {
        return "";
    }

    @Override
    public int getStyleTypeCpu() {
        return 0;
    }

    @Override
    public int getPresentationType() {
        return 0;
    }

    @Override
    public String getAppPublisher() {
        return "";
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getAppPrivacyUrl() {
        return "";
    }

    @Override
    public int getThumbHeight() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public JSONObject getExtra() {
        return new JSONObject();
    }

    @Override
    public int getAttribute() {
        return 0;
    }

    @Override
    public String getHotWord() {
        return "";
    }

    @Override
    public void clickHotItem(View view) {
        handleClick(view);
    }

    @Override
    public void handleClick(View view, Object... args) {
        if (statusListener != null) statusListener.onNotifyPerformance("CLICK");
    }

    @Override
    public void onImpression(View view) {
        if (statusListener != null) statusListener.onNotifyPerformance("IMPRESSION");
    }

    @Override
    public void handleDislikeClick(View view, int reason) {
        if (feedListener != null) feedListener.onDisLikeAdClick(index, "dislike " + reason);
    }

    @Override
    public void markDislike(String[] reasons) {
    }

    @Override
    public void handleCreativeView(View view) {
        handleClick(view);
    }

    /** Taps on clickViews and creativeViews report CLICK, showing view reports IMPRESSION. */
    @Override
    public void registerViewForInteraction(final View view, List<View> clickViews, List<View> creativeViews,
                                           CpuNativeStatusCB listener) {
        statusListener = listener;
        AdStubs.onClicks(this::handleClick, clickViews, creativeViews);
        if (view != null) AdStubs.onShown(view, () -> onImpression(view));
    }

    /**
     * Does nothing in this stub, whereas the SDK pauses the download of the advertised app.
     */
    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void cancelAppDownload() {
    }

    @Override
    public void setStatusListener(CpuNativeStatusCB listener) {
        statusListener = listener;
    }
}
