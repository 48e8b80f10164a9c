/*
 * Describes the device-registration request for the EasyHttp library: getApi gives the path,
 * getBodyType asks for a JSON body, and the seven string fields, set through chained setters
 * returning this, make up the values sent.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import com.hjq.http.config.IHttpPostBodyStrategy;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyType;
import com.hjq.http.model.RequestBodyType;

public class UploadPushAPi implements IRequestApi, IRequestBodyType {

    private String channel;
    private String city;
    private String imei;
    private String oaid;
    private String pkg;
    private String regid;
    private String version;


    @Override
    public String getApi() {
        return "push.uread.cn/news/registerDevice";
    }

    /**
     * Returning RequestBodyType.JSON makes the library send the parameters as a JSON body instead
     * of its default body type.
     */
    @Override
    public IHttpPostBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public UploadPushAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public UploadPushAPi setCity(String city) {
        this.city = city;
        return this;
    }

    public UploadPushAPi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public UploadPushAPi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public UploadPushAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    /**
     * The setter is named setRegId but writes the lower-case field regid.
     */
    public UploadPushAPi setRegId(String regid) {
        this.regid = regid;
        return this;
    }

    public UploadPushAPi setVersion(String version) {
        this.version = version;
        return this;
    }
}
