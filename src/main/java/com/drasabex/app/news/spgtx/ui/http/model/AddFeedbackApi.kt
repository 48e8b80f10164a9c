/*
 * Defines the request for submitting feedback. The HTTP library reads getApi for the endpoint path
 * and getBodyType to send the fields as a JSON body, and callers fill the private fields through
 * chained setters that each return this.
 */
package com.drasabex.app.news.spgtx.ui.http.model

import com.hjq.http.config.IHttpPostBodyStrategy
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestBodyType
import com.hjq.http.model.RequestBodyType

class AddFeedbackApi : IRequestApi, IRequestBodyType {
    override fun getApi(): String {
        return "api.service.example/router/feedback/addFeedback"
    }

    /**
     * 平台：android
     */
    private var platform = "android"

    private var desc: String? = null

    /**
     * 添加反馈内容的渠道
     */
    private var channel: String? = null

    /**
     * 包名
     */
    private var pkg: String? = null

    /**
     * 手机号
     */
    private var phone: String? = null
    private var age: String? = null
   public fun setAge(age: String?): AddFeedbackApi {
        this.age = age
        return this
    }

    /**
     * Tells the library to encode the request fields as a JSON body instead of as a form.
     */
    public override fun getBodyType(): IHttpPostBodyStrategy {
        return RequestBodyType.JSON
    }

   public fun setChannel(channel: String?): AddFeedbackApi {
        this.channel = channel
        return this
    }

   public fun setDesc(desc: String?): AddFeedbackApi {
        this.desc = desc
        return this
    }

   public fun setPhone(phone: String?): AddFeedbackApi {
        this.phone = phone
        return this
    }

   public fun setPkg(pkg: String?): AddFeedbackApi {
        this.pkg = pkg
        return this
    }

   public fun setPlatform(platform: String?): AddFeedbackApi {
        // A null argument falls back to android rather than clearing the field, so platform is
        // never null.
        this.platform = if (platform != null) platform else "android"
        return this
    }
}
