/*
 * Describes one news channel read from JSON with short keys. It holds the channel's identity and
 * sort order, its content source and SDK ids, its weighting inputs, where entry items and ads go
 * in the list, and video playback flags. The nested SDKBean and EntryContent carry the "pms" and
 * "ic" sub-objects. Besides parsed values it keeps runtime state: a finalWeight set by callers, a
 * hot word, a request count and a page counter that advances on each read.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson uses the implicit no-argument constructor, so field initializers run. Keys missing from the
 * JSON keep defaults such as -1, an empty string or "default", while fields without an initializer
 * stay null or 0.
 */
public class ChannelBean implements Serializable {
    @SerializedName("i")
    private String id = "";
    @SerializedName("n")
    private String name = "";
    @SerializedName("s")
    private int sort = -1;
    @SerializedName("at")
    private int accessType = -1;
    @SerializedName("ac")
    private int accessCp = -1;
    @SerializedName("cp")
    private String cpKey = "";
    @SerializedName("sci")
    private String sdkChannelId = "";
    @SerializedName("pid")
    private String positionId = "default";
    @SerializedName("w")
    private int weight = -1;
    @SerializedName("wc")
    private int weightCoefficient = -1;
    @SerializedName("is")
    private int entryFirstIndex = -1;
    @SerializedName("ii")
    private int entryIndexInterval = -1;
    @SerializedName("vs")
    private int videoTitleStyle = -1;
    private int reqCount = 0;
    private int page = 0;
    /**
     * 计算资讯权重转换得到的一个分值
     */
    private double finalWeight;
    @SerializedName("la")
    private String listADPlaceId;
    private String hotWord;
    @SerializedName("ia")
    private String interstitialADPlaceId;
    /**
     * Has no initializer, so it is 0 when "dp" is absent.
     */
    @SerializedName("dp")
    private int directPlay;
    @SerializedName("apv")
    private int autoPlayVideo = 0;
    @SerializedName("pms")
    private SDKBean SDKBean;
    @SerializedName("ic")
    private EntryContent entryContent;
    /**
     * Null when "lar" is absent. The getter returns this same list, so changes made by callers
     * change the bean.
     */
    @SerializedName("lar")
    private List<Integer> listADPositionIds;
    @SerializedName("vba")
    private String videoBottomAdId;
    /**
     * Null when "acr" is absent, and returned by its getter without copying.
     */
    @SerializedName("acr")
    private List<Integer> jjApiNewsIndex;

    /**
     * finalWeight is not computed anywhere in this class; a caller derives it and stores it here.
     */
    public void setFinalWeight(double finalWeight) {
        this.finalWeight = finalWeight;
    }

    public double getFinalWeight() {
        return finalWeight;
    }

    /**
     * Both weight inputs are -1 when the JSON omits them, and no setter exists for either.
     */
    public int getWeight() {
        return weight;
    }

    public int getWeightCoefficient() {
        return weightCoefficient;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getAccessCp() {
        return accessCp;
    }

    /**
     * cpKey has no setter, so only deserialization fills it.
     */
    public String getCpKey() {
        return cpKey;
    }

    public void setAccessCp(int accessCp) {
        this.accessCp = accessCp;
    }

    public String getSdkChannelId() {
        return sdkChannelId;
    }

    public void setSdkChannelId(String sdkChannelId) {
        this.sdkChannelId = sdkChannelId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public List<Integer> getListADPositionIds() {
        return listADPositionIds;
    }

    public String getVideoBottomAdId() {
        return videoBottomAdId;
    }

    public void setListADPositionIds(List<Integer> listADPositionIds) {
        this.listADPositionIds = listADPositionIds;
    }

    public void setListADPlaceId(String listADPlaceId) {
        this.listADPlaceId = listADPlaceId;
    }

    public String getListADPlaceId() {
        return listADPlaceId;
    }

    public String getInterstitialADPlaceId() {
        return interstitialADPlaceId;
    }

    public void setDirectPlay(int directPlay) {
        this.directPlay = directPlay;
    }

    /**
     * Only the value 1 counts as true; the default 0 or any other value gives false.
     */
    public boolean isDirPlayChannel() {
        return directPlay == 1;
    }

    public int getDirectPlay() {
        return directPlay;
    }

    /**
     * Same rule as isDirPlayChannel: only autoPlayVideo equal to 1 gives true.
     */
    public boolean isAutoPlayVideo() {
        return autoPlayVideo == 1;
    }

    public int getVideoTitleStyle() {
        return videoTitleStyle;
    }

    public void setVideoTitleStyle(int videoTitleStyle) {
        this.videoTitleStyle = videoTitleStyle;
    }

    public List<Integer> getJjApiNewsIndex() {
        return jjApiNewsIndex;
    }

    @Override
    public String toString() {
        // Leaves out hotWord, reqCount, page, SDKBean, EntryContent, the entry index fields and
        // the video settings.
        return "ChannelBean { id=" + id + " name=" + name + " sort=" + sort + " accessType=" + accessType +
                " accessCp=" + accessCp + " cpKey=" + cpKey + " sdkChannelId=" + sdkChannelId + " positionId=" + positionId +
                " weight=" + weight + " weightCoefficient=" + weightCoefficient + " finalWeight=" + finalWeight +
                " listADPositionIds=" + listADPositionIds + " listADPlaceId=" + listADPlaceId + " interstitialADPlaceId=" +
                interstitialADPlaceId + " directPlay=" + directPlay +
                " } ";
    }

    /**
     * Holds per-channel SDK ids from the "pms" object. Every field defaults to an empty string
     * except bdSubChannelId, which stays null when "ccn" is absent. Only ak, sk and appid have
     * setters.
     */
    public static class SDKBean implements Serializable {
        @SerializedName("ak")
        private String ak = "";
        @SerializedName("sk")
        private String sk = "";
        @SerializedName("appSid")
        private String appSid = "";

        @SerializedName("TTAppId")
        private String TTAppId = "";

        @SerializedName("ccn")
        private String bdSubChannelId;

        @SerializedName("KsAppId")
        private String KsAppId = "";

        @SerializedName("appid")
        private String appid = "";

        public String getAk() {
            return ak;
        }

        public void setAk(String ak) {
            this.ak = ak;
        }

        public String getSk() {
            return sk;
        }

        public void setSk(String sk) {
            this.sk = sk;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAppSid() {
            return appSid;
        }

        public String getBdSubChannelId() {
            return bdSubChannelId;
        }

        public String getTTAppId() {
            return TTAppId;
        }

        public String getKsAppId() {
            return KsAppId;
        }

        @Override
        public String toString() {
            // Leaves out bdSubChannelId and KsAppId.
            return "SDKBean{" +
                    "ak='" + ak + '\'' +
                    ", sk='" + sk + '\'' +
                    ", appSid='" + appSid + '\'' +
                    ", TTAppId='" + TTAppId + '\'' +
                    ", appid='" + appid + '\'' +
                    '}';
        }
    }


    public void setSDKBean(SDKBean bean) {
        this.SDKBean = bean;
    }

    /**
     * Uses post-increment, so each call returns the current page and then advances it. On a fresh
     * bean, successive calls give 0, 1, 2. Even a read just for inspection moves the counter.
     */
    public int getPage() {
        return page++;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public String getHotWord() {
        return hotWord;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }

    public int getReqCount() {
        return reqCount;
    }

    public EntryContent getEntryContent() {
        return entryContent;
    }

    /**
     * Both entry index values default to -1 when "is" or "ii" is absent, and no setter changes
     * them.
     */
    public int getEntryFirstIndex() {
        return entryFirstIndex;
    }

    public int getEntryIndexInterval() {
        return entryIndexInterval;
    }

    /**
     * Read-only entry item from the "ic" object. Each field is null when its key is missing, and
     * contentIds holds the "ctnId" value as a single string.
     */
    public static class EntryContent implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("cp")
        private String cp;
        @SerializedName("appId")
        private String appId;
        @SerializedName("adId")
        private String adId;
        @SerializedName("ctnId")
        private String contentIds;

        public String getCp() {
            return cp;
        }

        public String getName() {
            return name;
        }

        public String getAppId() {
            return appId;
        }

        public String getAdId() {
            return adId;
        }

        public String getContentIds() {
            return contentIds;
        }
    }
}
