/* Stand-in for EasyHttp (com.hjq.http, not served): a POST: the parameters as a form, or as a JSON object when the api asks for RequestBodyType.JSON. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestBodyType;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.RequestBodyType;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request.Builder build(String url, HttpParams params, Request.Builder builder) {
        RequestBody body;
        if (getRequestApi() instanceof IRequestBodyType
                && ((IRequestBodyType) getRequestApi()).getBodyType() == RequestBodyType.JSON) {
            body = RequestBody.create(new Gson().toJson(params.getMap()), MediaType.get("application/json; charset=utf-8"));
        } else {
            // Each parameter becomes a form text field through String.valueOf; EasyHttp sends a
            // multipart body when a field holds a file or stream, which this stub never does.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.getMap().entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).post(body);
    }
}
