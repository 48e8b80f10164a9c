/*
 * Result handler for the HTTP library: it turns raw responses into the type a caller asked for,
 * maps low-level failures onto the library's exception types with one shared error string, and
 * stores parsed results in a private SharedPreferences file. readCache and writeCache share one
 * key scheme, the Gson JSON of the request, so a cached value is found again only for a request
 * that serializes identically.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.drasabex.app.news.spgtx.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.hjq.gson.factory.GsonFactory;

/**
 * 返回结果处理回调
 */
public final class SpRequestHandler implements IRequestHandler {

    private final Application mApplication;

    private final SharedPreferences sp;

    public SpRequestHandler(Application application) {
        mApplication = application;
        sp = application.getSharedPreferences("http_cache_id", Context.MODE_PRIVATE);
    }

    /**
     * 读取缓存
     */
    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest,
                            @NonNull Type type, long cacheTime) {
        String cacheKey = GsonFactory.getSingletonGson().toJson(httpRequest);

        String cacheValue = sp.getString(cacheKey, null);
        // An empty string or an empty JSON object counts as a miss, the same as an absent key, and
        // yields null.
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        }

        EasyLog.printJson(httpRequest, cacheKey);
        EasyLog.printJson(httpRequest, cacheValue);

        return GsonFactory.getSingletonGson().fromJson(cacheValue, type);
    }

    /**
     * 请求失败后回调
     */
    @NonNull
    @Override
    public Throwable requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Throwable throwable) {
        if (throwable instanceof HttpException) {
            return throwable;
        }
        //connect time out  Socket read timed out
        if (throwable instanceof SocketTimeoutException) {
            return new TimeoutException(mApplication.getString(R.string.ksad_network_error_toast), throwable);
        } else if (throwable instanceof UnknownHostException) {
            // 有网络连接时视为服务器异常，否则视为网络异常
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = manager.getActiveNetworkInfo();
            // Example: a DNS failure while a network is connected becomes ServerException; the
            // same failure with no active network (ni null) becomes NetworkException.
            if ((ni != null && ni.isConnected())) {
                return new ServerException(mApplication.getString(R.string.ksad_network_error_toast), throwable);
            }
            return new NetworkException(mApplication.getString(R.string.ksad_network_error_toast), throwable);

        } else if (throwable instanceof IOException) {
            // Reached only by IOExceptions that are neither timeouts nor unknown hosts, because
            // both of those extend IOException and are tested first; moving this branch up would
            // turn them into CancelException.
            return new CancelException(mApplication.getString(R.string.ksad_network_error_toast), throwable);
        }
        // Anything else, such as a runtime error, is wrapped with its own message rather than the
        // shared string.
        return new HttpException(throwable.getMessage(), throwable);
    }

    /**
     * 请求成功后回调
     */
    @NonNull
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response,
                                 @NonNull Type type) throws Throwable {

        // 如果这个 Response 对象的类型和参数一致，则直接返回
        if (Response.class.equals(type)) {
            // Response and Headers are returned before the body is touched, so these callers get a
            // result even when the body is null.
            return response;
        }

        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        if (body == null) {
            // Every type handled below needs the body, so a missing one fails here.
            throw new NullBodyException(mApplication.getString(R.string.ksad_network_error_toast));
        }

        // 如果这个文件流对象和参数一致，则直接返回
        if (ResponseBody.class.equals(type)) {
            // The body is handed over unread; from here the caller owns it and must close it.
            return body;
        }

        // 文件字节数组
        if (type instanceof GenericArrayType && byte.class.equals(((GenericArrayType) type).getGenericComponentType())) {
            // Matches only a GenericArrayType whose component is byte, and reads the whole body
            // into memory.
            return body.bytes();
        }

        // 文件字节流
        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }

        // 位图
        if (Bitmap.class.equals(type)) {
            // BitmapFactory.decodeStream gives null when the bytes are not an image it can decode.
            return BitmapFactory.decodeStream(body.byteStream());
        }

        // String 类型
        String text;
        try {
            // string() reads the whole body once; it can't be read again, so every later branch
            // works from text.
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.ksad_network_error_toast), e);
        }

        // Logged before the String check, so both raw strings and JSON about to be parsed appear
        // in the log.
        EasyLog.printJson(httpRequest, text);

        if (String.class.equals(type)) {
            return text;
        }

        try {
            // Any other type, including SpHttpData, is built by Gson from the text; malformed JSON
            // becomes a DataException with the shared message.
            Object data = GsonFactory.getSingletonGson().fromJson(text, type);
            if (data instanceof SpHttpData) {
                ((SpHttpData<?>) data).isRequestSucceed();
            }
            return data;
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.ksad_network_error_toast), e);
        }
    }

    /**
     * 写入缓存
     */
    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Object o) {
        String cacheKey = GsonFactory.getSingletonGson().toJson(httpRequest);
        String cacheValue = GsonFactory.getSingletonGson().toJson(o);
        // Empty output or "{}" is not stored and reports false, mirroring the miss rule in
        // readCache.
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }
        EasyLog.printJson(httpRequest, cacheKey);
        EasyLog.printJson(httpRequest, cacheValue);
        SharedPreferences.Editor sharedPreferencesEditor = sp.edit();
        sharedPreferencesEditor.putString("STRING_KEY", "string");
        sharedPreferencesEditor.putInt("INT_KEY", 0);
        sharedPreferencesEditor.putBoolean("BOOLEAN_KEY", true);
        sharedPreferencesEditor.putString(cacheKey, cacheValue);
        sharedPreferencesEditor.commit();

        return null != sp && sp.edit().putString(cacheKey, cacheValue).commit();

    }
}
