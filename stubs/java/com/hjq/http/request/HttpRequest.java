/* Stand-in for EasyHttp (com.hjq.http, not served): one request. Its URL is the server host (or the
   api's own, if it is an IRequestServer) + getApi(); its parameters are the api object's fields
   (declared names, null and @HttpIgnore skipped); it runs through OkHttp with the configured retries;
   the configured IRequestHandler turns the response into the listener's type; the callbacks run on
   the main thread, and none runs once the lifecycle owner is destroyed (the call is cancelled then). */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private volatile Call mCall;

    private final LifecycleEventObserver mCancelOnDestroy = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY && mCall != null) {
            mCall.cancel();
        }
    };

    protected HttpRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** GET and POST put the parameters into the request differently. */
    protected abstract Request.Builder build(String url, HttpParams params, Request.Builder builder);

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        Type type = resultType(listener.getClass());
        runOnMain(() -> {
            if (!isAlive()) {
                return;
            }
            mLifecycleOwner.getLifecycle().addObserver(mCancelOnDestroy);
            callback.onHttpStart(mRequestApi);
            Request request;
            try {
                request = createRequest(config);
            } catch (Throwable e) {
                fail(config, callback, e);
                return;
            }
            execute(config, request, type, callback, config.getRetryCount());
        });
    }

    private Request createRequest(EasyConfig config) throws IllegalAccessException {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Every non-static, non-synthetic, non-ignored field with a non-null value becomes a
        // parameter under its declared name, including those of superclasses; EasyHttp also reads
        // @HttpRename and @HttpHeader fields, which this stub has no way to express, so no field
        // becomes a header here.
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mRequestApi);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        IRequestServer server = mRequestApi instanceof IRequestServer ? (IRequestServer) mRequestApi : config.getServer();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.getMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return build(server.getHost() + mRequestApi.getApi(), params, builder).build();
    }

    private void execute(EasyConfig config, Request request, Type type, OnHttpListener<Object> listener, int retries) {
        Call call = config.getClient().newCall(request);
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Retries start again at once; EasyHttp waits its configured retry time between
                // attempts, which this stub has no setting for.
                if (retries > 0 && !c.isCanceled()) {
                    execute(config, request, type, listener, retries - 1);
                } else {
                    fail(config, listener, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try {
                    result = config.getHandler().requestSuccess(HttpRequest.this, response, type);
                } catch (Throwable e) {
                    fail(config, listener, e);
                    return;
                }
                runOnMain(() -> {
                    if (isAlive()) {
                        listener.onHttpSuccess(result);
                        end(listener);
                    }
                });
            }
        });
    }

    private void fail(EasyConfig config, OnHttpListener<Object> listener, Throwable e) {
        Throwable error;
        try {
            error = config.getHandler().requestFail(this, e);
        } catch (Throwable handlerError) {
            error = handlerError;
        }
        Throwable failure = error;
        runOnMain(() -> {
            if (isAlive()) {
                listener.onHttpFail(failure);
                end(listener);
            }
        });
    }

    private void end(OnHttpListener<Object> listener) {
        mLifecycleOwner.getLifecycle().removeObserver(mCancelOnDestroy);
        listener.onHttpEnd(mRequestApi);
    }

    private boolean isAlive() {
        return mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** The T of the listener's OnHttpListener<T>, from its class or a superclass. */
    private static Type resultType(Class<?> listenerClass) {
        for (Class<?> c = listenerClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
