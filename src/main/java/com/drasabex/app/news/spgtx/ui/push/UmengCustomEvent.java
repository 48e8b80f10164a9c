/*
 * Push payload model: fromJson turns a JSON string into an instance with five fields, and the
 * getters and setters give plain access to them afterwards.
 */
package com.drasabex.app.news.spgtx.ui.push;

import org.json.JSONObject;

public class UmengCustomEvent {

    public static UmengCustomEvent fromJson(String str) {
        // Stays null unless the JSONObject constructor succeeds, so malformed input returns null
        // rather than a half-filled event; the opt calls after it do not throw.
        UmengCustomEvent event = null;
        try {
            JSONObject json = new JSONObject(str);
            event = new UmengCustomEvent();
            // Missing keys don't fail: optString gives "" and optInt gives 0, so {"type":"2"}
            // yields type 2 with empty strings in the other fields.
            event.push_url = json.optString("push_url");
            event.video_url = json.optString("video_url");
            event.type = json.optInt("type");
            event.title = json.optString("title");
            event.video_id = json.optString("video_id");
        } catch (Exception e) {
        }
        return event;
    }

    /**
     * 跳转链接
     */
    private String push_url;

    /**
     * 视频链接
     */
    private String video_url;

    /**
     * 自定义消息类型
     */
    private int type;

    /**
     * 频道 页标题
     */
    private String title;

    /**
     * 视频 id
     */
    private String video_id;

    public String getPush_url() {
        return push_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String toString() {
        return "UmengCustomEvent{" +
                "push_url='" + push_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", video_id='" + video_id + '\'' +
                '}';
    }
}
