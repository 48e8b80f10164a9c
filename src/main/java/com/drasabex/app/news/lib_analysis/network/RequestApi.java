/*
 * Sends one JSON POST synchronously with OkHttp and wraps the outcome in a RequestResult. It
 * parses the URL, appends the query pairs, sends the body as UTF-8 JSON and adds the headers. A
 * non-2xx answer still returns normally with success set to false, and subclasses of
 * BasePostService decide what that means.
 */
package com.drasabex.app.news.lib_analysis.network;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;

/** Blocking HTTP POST of the analytics module (runs on its worker threads). */
public final class RequestApi {
    /**
     * One shared client, so every request reuses its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestApi() {
    }

    /**
     * success is true for HTTP 2xx. resultJsonString holds the whole answer body, or "" when there
     * is none.
     */
    public static final class RequestResult {
        public boolean success;
        public int httpCode;
        public String resultJsonString;
    }

    public static RequestResult post(String url, List<NameValuePair> headers, List<NameValuePair> query, String body)
            throws NetException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // A URL that OkHttp cannot parse is reported with code 1, the same code as a network
            // failure.
            throw new NetException(1);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (query != null) {
            for (NameValuePair pair : query) {
                // addQueryParameter encodes names and values, so a value of "a b" is sent as
                // a%20b.
                urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build())
                .post(RequestBody.create(body == null ? "" : body, JSON));
        if (headers != null) {
            for (NameValuePair pair : headers) {
                builder.addHeader(pair.getName(), pair.getValue());
            }
        }
        // try-with-resources closes the response so its connection goes back to the pool.
        // body().string() reads the whole answer on the calling thread, so this must not run on
        // the main thread.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            RequestResult result = new RequestResult();
            result.httpCode = response.code();
            result.success = response.isSuccessful();
            result.resultJsonString = response.body() == null ? "" : response.body().string();
            return result;
        } catch (IOException e) {
            // Any IO failure, such as no connection or a timeout, becomes code 1.
            throw new NetException(1);
        }
    }
}
