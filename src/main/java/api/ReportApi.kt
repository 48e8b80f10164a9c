/*
 * Declares the report endpoints for Retrofit: each method is one form-encoded POST relative to the
 * client's base URL, every argument goes out as a string form field, and nothing is sent until the
 * returned Call is executed or enqueued.
 */
package api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The detail pages' reports: an article read and its stay time, a video's play progress and its
 * page view.
 */
interface ReportApi {
    /**
     * Every call ends with the same oaid, channel, version and pkg fields.
     */
    @FormUrlEncoded
    @POST("router/report/reportRead")
    fun reportRead(
        @Field("groupId") groupId: String, @Field("reqId") reqId: String, @Field("oaid") oaid: String,
        @Field("channel") channel: String, @Field("version") version: String, @Field("pkg") pkg: String
    ): Call<Any>

    /**
     * stayTime and percent are strings, so their format is up to the caller.
     */
    @FormUrlEncoded
    @POST("router/report/reportStay")
    fun reportStay(
        @Field("groupId") groupId: String, @Field("reqId") reqId: String, @Field("stayTime") stayTime: String,
        @Field("percent") percent: String, @Field("oaid") oaid: String, @Field("channel") channel: String,
        @Field("version") version: String, @Field("pkg") pkg: String
    ): Call<Any>

    /**
     * The play position and percent, again as strings the caller formats.
     */
    @FormUrlEncoded
    @POST("router/report/reportPlay")
    fun reportPlay(
        @Field("groupId") groupId: String, @Field("reqId") reqId: String, @Field("position") position: String,
        @Field("percent") percent: String, @Field("oaid") oaid: String, @Field("channel") channel: String,
        @Field("version") version: String, @Field("pkg") pkg: String
    ): Call<Any>

    /**
     * Same fields as reportRead, posted to another path.
     */
    @FormUrlEncoded
    @POST("router/report/reportView")
    fun reportView(
        @Field("groupId") groupId: String, @Field("reqId") reqId: String, @Field("oaid") oaid: String,
        @Field("channel") channel: String, @Field("version") version: String, @Field("pkg") pkg: String
    ): Call<Any>
}
