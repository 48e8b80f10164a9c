/*
 * Wraps Glide calls that load images into an ImageView from a resource id, byte array, file or
 * URL, optionally center-cropped with rounded corners. Callers share one lazily created instance,
 * and pauseRequest and resumeRequest stop and restart loading for a context.
 */
package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.io.File

@Suppress("DEPRECATION")
class SpImageHelper {
    companion object {
        private var instance: SpImageHelper? = null

        /**
         * The second null check inside the lock stops a thread that waited on the lock from
         * creating another instance.
         */
        @JvmStatic
        fun getInstance(): SpImageHelper? {
            if (instance == null) {
                synchronized(SpImageHelper::class.java) {
                    if (instance == null) {
                        instance = SpImageHelper()
                    }
                }
            }
            return instance
        }
    }

    fun display(imageView: ImageView, resId: Int) {
        Glide.with(imageView.context).load(resId).into(imageView)
    }

    fun displayWithByte(image: ImageView, resId: ByteArray?) {
        Glide.with(image.context)
            .load(resId)
            .into(image)
    }

    fun displayFile(imageView: ImageView, file: File?) {
        Glide.with(imageView.context)
            .load(file)
            .into(imageView)
    }

    fun syncLoad(location: String?): Bitmap? {
        return null
    }

    fun syncLoad(file: File?): Bitmap? {
        return null
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
     */
    fun displayTRC9(image: ImageView, resId: Int) {
        Glide.with(image.context)
            .load(resId)
            .transform(CenterCrop(), RoundedCorners(SpDensityUtil.dp2px(image.context, 9f)))
            .into(image)
    }

    fun displayTRC5(image: ImageView, resId: String?) {
        Glide.with(image.context)
            .load(resId)
            .transform(CenterCrop(), RoundedCorners(SpDensityUtil.dp2px(image.context, 5f)))
            .into(image)
    }

    /**
     * asBitmap decodes to a single Bitmap, so an animated source appears as a still frame.
     */
    fun displayAsBitmap(
        imageView: ImageView,
        url: String?,
    ) {
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .into(imageView)
    }

    /**
     * A null context does nothing; otherwise loads tied to that context stay paused until
     * resumeRequest.
     */
    fun pauseRequest(context: Context?) {
        if (context == null) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    fun resumeRequest(context: Context?) {
        if (context == null) {
            return
        }
        Glide.with(context).resumeRequests()
    }


    /**
     * An empty URL, or one that already has the static prefix, is loaded as it is; "img/a.png"
     * gets the prefix and then goes through AppServer.map.
     */
    fun displayCenterCrop(
        imageView: ImageView,
        url: String,
    ) {
        // 相对路径补上静态资源前缀
        val urlWithPrefix =
            if (TextUtils.isEmpty(url) || url.contains("https://static.example/")) url else com.drasabex.app.news.spgtx.ui.http.model.AppServer.map("https://static.example/$url")
        Glide.with(imageView.context)
            .load(urlWithPrefix)
            .centerCrop()
            .into(imageView)
    }

}
