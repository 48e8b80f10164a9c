/*
 * Builds one activation report and turns the server's answer into an Integer code.
 * BasePostService.post calls getBody, which packs the data type, the two device ids, the channel,
 * the package name and the version code into JSON. Headers and query are null, so RequestApi adds
 * neither. parserJson then rejects non-2xx answers and reads the "code" field.
 */
package com.drasabex.app.news.lib_analysis.network.service;

import com.drasabex.app.news.lib_analysis.entity.UniqueId;
import com.drasabex.app.news.lib_analysis.network.BasePostService;
import com.drasabex.app.news.lib_analysis.network.NetException;
import com.drasabex.app.news.lib_analysis.network.RequestApi;
import com.drasabex.app.news.lib_base.utils.AppChannel;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.spgtx.ui.http.model.AppServer;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports an activation (data type 1-8 custom / next-day, 101 system) of this install to the app's backend; answers its code (0 = recorded). */
public class JRYYUploadActiveService extends BasePostService<Integer> {
    private final int dataType;
    private final UniqueId uniqueId;

    public JRYYUploadActiveService(int dataType, UniqueId uniqueId) {
        this.dataType = dataType;
        this.uniqueId = uniqueId;
    }

    @Override
    protected String makeUrl() {
        return AppServer.map("https://api.example/active/upload");
    }

    @Override
    protected String getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("data_type", dataType);
            // A null uniqueId sends empty strings for both ids instead of failing.
            body.put("imei", uniqueId == null ? "" : uniqueId.getImei());
            body.put("oaid", uniqueId == null ? "" : uniqueId.getOaid());
            body.put("channel", AppChannel.getChannel());
            // These values come from BuildHolder. If BuildHolder.init has not run yet, the package
            // is sent as "" and version_code as 0.
            body.put("pkg", BuildHolder.INSTANCE.getAPPLICATION_ID());
            body.put("version_code", BuildHolder.INSTANCE.getVERSION_CODE());
        } catch (JSONException ignored) {
        }
        return body.toString();
    }

    @Override
    protected List<NameValuePair> getHeaders() {
        return null;
    }

    @Override
    protected List<NameValuePair> getQuery() {
        return null;
    }

    @Override
    protected Integer parserJson(RequestApi.RequestResult requestResult) throws NetException {
        if (!requestResult.success) {
            // A non-2xx answer becomes NetException(2) before its body is looked at.
            throw new NetException(2);
        }
        try {
            // A missing or non-numeric code gives -1, so a 2xx answer such as {"msg":"ok"} returns
            // -1, not 0. Code 5 is raised only when the body is not a JSON object.
            return new JSONObject(requestResult.resultJsonString).optInt("code", -1);
        } catch (JSONException e) {
            throw new NetException(5);
        }
    }
}
