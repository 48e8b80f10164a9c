/*
 * Data model for a response with a request id and three lists of app-channel records. Lombok
 * generates getters and setters for the outer class's fields. The inner record class gets getters
 * for every field, but setters only for the fields that carry their own @Setter.
 */
package com.drasabex.app.news.spgtx.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Config {

    /**
     * This field has no access modifier, but it still gets a public getter and setter from the
     * class-level annotations.
     */
    String requestId;

    private List<Data> data;

    private List<Data> data1;

    private List<Data> data2;

    @Override
    public String toString() {
        return "Config{" +
            "requestId='" + requestId + '\'' +
            ", data=" + data +
            ", data1=" + data1 +
            ", data2=" + data2 +
            '}';
    }

    /**
     * This is a non-static inner class, so each Data instance holds a reference to an enclosing
     * Config and can only be created through one. Annotations on the outer class do not reach it,
     * which is why it carries its own.
     */
    @Getter
    public class Data implements Serializable {

        @Setter
        String appid;
        @Setter
        String channel_code;
        @Setter
        String channel_name;
        @Setter
        String create_time;
        @Setter
        String last_modify_time;
        @Setter
        String platform_id;
        @Setter
        Boolean audit_mode;
        @Setter
        String apptestid;
        @Setter
        String version_name;
        int Count;
        int Time;

        @Override
        public String toString() {
            return "Data{" +
                "appid='" + appid + '\'' +
                ", channel_code='" + channel_code + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", last_modify_time='" + last_modify_time + '\'' +
                ", platform_id='" + platform_id + '\'' +
                ", audit_mode=" + audit_mode +
                ", apptestid='" + apptestid + '\'' +
                ", version_name='" + version_name + '\'' +
                ", Count=" + Count +
                ", Time=" + Time +
                '}';
        }
    }

}
