package com.drasabex.app.news.spgtx.util

import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.ui.http.model.HttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.MrNewRetrievalAPi

/**
 * Sends retrieval (attribution) events through MrNewRetrievalAPi, the current version's successor of
 * SpCountDownJobUtil's upload. A successful send stores KEY_HAS_UPLOADED_<dataType> = true, which
 * callers check so that each event (101 = activation, 1 = reads reached) goes out once.
 */
object CountDownJobUtil {

    fun uploadRetrieval(oaid: String, dataType: Int) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                MrNewRetrievalAPi()
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setChannel(ChannelProvider.getChannelNum())
                    .setVersion("3.1.7")
                    .setTimestamp(System.currentTimeMillis())
                    .setOuId(oaid)
                    .set_ouId_(oaid)
                    .setAppType(1)
                    .setDataType(dataType)
            )
            .request(object : OnHttpListener<HttpDataConfig<String>> {
                override fun onHttpSuccess(result: HttpDataConfig<String>) {
                    PrefsCache.holder.getInstance()?.putBoolean("KEY_HAS_UPLOADED_$dataType", true)
                }

                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }
}
