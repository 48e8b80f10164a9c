/*
 * Base serializable card item that carries a data type, a creation timestamp, its class name and a
 * list view type. It turns itself into JSON through one shared Gson that skips final, transient
 * and static fields. The channel bean and the cache flag are transient, so they are set at runtime
 * and never written to JSON.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.drasabex.app.news.lib_base.utils.util.CommonUtils;
import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.List;

public class NewsCardItem implements Serializable {

    /**
     * Passing modifiers replaces Gson's default exclusions, so transient and static are listed
     * again here next to final.
     */
    public static Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();

    public static final String SerializedName_className = "className";
    public static final String SerializedName_display = "d";
    public static final String SerializedName_timeStamp = "timeStamp";
    public static final String SerializedName_accessCp = "ac";

    @SerializedName("dataType")
    protected int dataType;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * 记录数据创建时间
     */
    @SerializedName(SerializedName_timeStamp)
    protected long timeStamp = 0L;

    protected transient boolean isFromCache = false;

    @SerializedName(SerializedName_className)
    protected String className = getClass().getSimpleName();

    public final void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public final ChannelBean getChannelBean() {
        return channelBean;
    }

    private transient ChannelBean channelBean;

    public int getDataType() {
        return dataType;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns null instead of throwing when Gson fails, so callers must check the result.
     */
    public String toJson() {
        String json = null;
        try {
            json = GSON.toJson(this);
        } catch (Exception e) {
            // 序列化失败时返回 null
        }
        return json;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Skips logging when CommonUtils.isEmpty reports the list empty. Otherwise it logs one line
     * per element using that element's toString.
     */
    public static void print(String tag, List newsList) {
        if (!CommonUtils.isEmpty(newsList)) {
            for (int i = 0; i < newsList.size(); i++) {
                DebugLogUtil.d(tag, newsList.get(i).toString());
            }
        }
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public final static int ITEM_TYPE_INFOSTREAM = 13;
    public final static int ITEM_TYPE_FOOTER = 14;

    /**
     * Unlike channelBean, this field is not transient, so Gson writes it under the key
     * "itemViewType".
     */
    private int itemViewType;

    public final void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public final int getItemViewType() {
        return itemViewType;
    }

    public static NewsCardItem fromJson() {
        return null;
    }
}
