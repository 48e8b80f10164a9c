/*
 * Models a JSON response of a status code, a message and a list of entries, mapped by Gson through
 * the @SerializedName keys on the fields. Each entry is a DataDTO with media and display fields:
 * duration, id, update time, several URLs, channel, play count, type, author, title and two image
 * URL lists. Both classes are Serializable, and every accessor only reads or writes its field.
 */
package com.drasabex.app.news.spgtx.ui.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 审核信息列表数据
 *
 */
public class SpAuditListBean implements Serializable {

    /**
     * code
     */
    @SerializedName("code")
    private Integer code;
    /**
     * msg
     */
    @SerializedName("msg")
    private String msg;
    /**
     * data
     */
    @SerializedName("data")
    private List<DataDTO> data;

    /**
     * Boxed Integer: null when the JSON omits code, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean; null when the
     * JSON has no data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Gson fills these fields by reflection from the JSON keys, so the setters are not needed for
     * parsing; it is Serializable so the parent's list can be serialized with it.
     */
    public static class DataDTO implements Serializable {
        /**
         * duration
         */
        @SerializedName("duration")
        private Integer duration;
        /**
         * id
         */
        @SerializedName("_id")
        private String id;
        /**
         * updateTime
         */
        @SerializedName("updateTime")
        private String updateTime;
        /**
         * vUrl
         */
        @SerializedName("vUrl")
        private String vUrl;
        /**
         * contentClickUrl
         */
        @SerializedName("contentClickUrl")
        private String contentClickUrl;
        /**
         * channel
         */
        @SerializedName("channel")
        private Integer channel;
        /**
         * playCounts
         */
        @SerializedName("playCounts")
        private Integer playCounts;
        /**
         * type
         */
        @SerializedName("type")
        private String type;
        /**
         * author
         */
        @SerializedName("author")
        private String author;
        /**
         * title
         */
        @SerializedName("title")
        private String title;
        /**
         * imageUrls
         */
        @SerializedName("imageUrls")
        private List<?> imageUrls;
        /**
         * smallImageUrls
         */
        @SerializedName("smallImageUrls")
        private List<String> smallImageUrls;
        /**
         * thumbUrl
         */
        @SerializedName("thumbUrl")
        private String thumbUrl;
        /**
         * iconUrl
         */
        @SerializedName("iconUrl")
        private String iconUrl;


        /**
         * Boxed like code, so a missing duration reads as null.
         */
        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        /**
         * Backed by the JSON key _id, not id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Kept as the raw JSON string; nothing here parses it into a date.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Accessor names keep the lower-case v of the field vUrl.
         */
        public String getvUrl() {
            return vUrl;
        }

        public void setvUrl(String vUrl) {
            this.vUrl = vUrl;
        }

        public String getContentClickUrl() {
            return contentClickUrl;
        }

        public void setContentClickUrl(String contentClickUrl) {
            this.contentClickUrl = contentClickUrl;
        }

        public Integer getChannel() {
            return channel;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }

        /**
         * Null when the JSON omits playCounts.
         */
        public Integer getPlayCounts() {
            return playCounts;
        }

        public void setPlayCounts(Integer playCounts) {
            this.playCounts = playCounts;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * With a wildcard element type Gson uses its default Object mapping, so strings come back
         * as String and JSON objects as maps; check element types before casting.
         */
        public List<?> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<?> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * Typed as strings, unlike imageUrls.
         */
        public List<String> getSmallImageUrls() {
            return smallImageUrls;
        }

        public void setSmallImageUrls(List<String> smallImageUrls) {
            this.smallImageUrls = smallImageUrls;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
