/*
 * Plugs into the HTTP library to turn raw responses into the type each request asks for, and
 * low-level failures into the library's exception types. requestSuccess checks the requested type
 * in a fixed order: whole response, headers, raw body, byte array, stream, then bitmap. Any other
 * type makes it read the body as text, log it, and either return the text or parse it with the
 * shared Gson instance. requestFail maps each failure class to a specific exception, and every
 * mapped exception carries the same string resource as its message.
 */
package com.drasabex.app.news.spgtx.ui.http.model

import com.hjq.gson.factory.GsonFactory

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.google.gson.JsonSyntaxException
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.CancelException
import com.hjq.http.exception.DataException
import com.hjq.http.exception.HttpException
import com.hjq.http.exception.NetworkException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ServerException
import com.hjq.http.exception.TimeoutException
import com.hjq.http.request.HttpRequest

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 自定义请求处理
 */
class RequestHandler constructor(private val application: Application) : IRequestHandler {
    private val sp: SharedPreferences

    init {
        sp = application.getSharedPreferences("http_cache_id", Context.MODE_PRIVATE)
    }

    public override fun requestFail(
        httpRequest: HttpRequest<*>,
        e: Throwable
    ): Throwable {
        // Exceptions that are already HttpException pass through unchanged.
        if (e is HttpException) {
            return e
        }

        if (e is SocketTimeoutException) {
            return TimeoutException(application.getString(2131755200), e)
        }

        // An unresolved host is reported as a server problem when a network is connected, and as a
        // network failure otherwise.
        if (e is UnknownHostException) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
            if (networkInfo != null && networkInfo.isConnected()) {
                // 有网络
                return ServerException(application.getString(2131755200), e)
            } else {
                return NetworkException(application.getString(2131755200), e)
            }
        }

        // This check comes after the two IOException subclasses above, so only the remaining I/O
        // errors become CancelException.
        if (e is IOException) {
            return CancelException(application.getString(2131755200), e)
        }

        return HttpException(e.message, e)
    }

    @Throws(DataException::class, NullBodyException::class, IOException::class)
    public override fun requestSuccess(
        httpRequest: HttpRequest<*>,
        response: Response,
        type: Type
    ): Any? {
        // These two types need no body, so they return before the null-body check.
        if (Response::class.java == type) {
            return response
        }

        if (Headers::class.java == type) {
            return response.headers
        }

        val body: ResponseBody? = response.body
        if (body == null) {
            throw NullBodyException(application.getString(2131755200))
        }

        //返回数据流
        if (ResponseBody::class.java == type) {
            // The body is returned unread, and consuming and closing it is left to the caller.
            return body
        }

        //返回字节数据
        if (type is GenericArrayType) {
            // Only a byte component type is handled here; any other array type falls through to
            // text parsing.
            val genericComponentType: Type = type.genericComponentType
            if (Byte::class.javaPrimitiveType == genericComponentType) {
                return body.bytes()
            }
        }

        //返回字节流
        if (InputStream::class.java == type) {
            return body.byteStream()
        }
        //返回 Bitmap
        if (type == Bitmap::class.java) {
            return BitmapFactory.decodeStream(body.byteStream())
        }


        //返回字符串
        var text: String?
        try {
            // A response body can be read as a string only once, so this text is reused for both
            // logging and parsing.
            text = body.string()
        } catch (e: IOException) {
            throw DataException(application.getString(2131755200), e)
        }

        EasyLog.printJson(httpRequest, text)

        if (String::class.java == type) {
            return text
        }
        try {
            // A null result from Gson, such as for an empty body, is reported as a DataException.
            val data: Any = GsonFactory.getSingletonGson().fromJson<Any>(text, type)
                ?: throw DataException(application.getString(2131755200), null)

            //对返回码进行判断
            if (data is HttpData<*>) {
                if ((data as HttpData<*>).isRequestSucceed()) {
                    return data
                }
            }

            return data
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is rethrown as a DataException that keeps the original cause.
            throw DataException(application.getString(2131755200), e)
        }
    }


}
