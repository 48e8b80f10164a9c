package network

import com.drasabex.app.news.spgtx.ui.bean.RegisterDataBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registers the device; the answer carries the access token and its expiry. */
interface RegisterApi {
    @FormUrlEncoded
    @POST("router/device/register")
    fun register(
        @Field("uniqueCode") uniqueCode: String, @Field("oaid") oaid: String, @Field("channel") channel: String,
        @Field("version") version: String, @Field("pkg") pkg: String
    ): Call<RegisterDataBean>
}
