/*
 * Receives notification clicks through UmengNotifyClickActivity. The UMessage overload passes a
 * non-null message to dealWithUMessage on the UI thread and then closes the activity. Dispatch
 * goes by the message's after_open value, and only the custom branch acts: it turns the custom
 * payload into a UmengCustomEvent and starts CustomVideoLauncher when that event carries a
 * push_url. @Keep keeps the class through code shrinking.
 */
package com.drasabex.app.news.spgtx.ui.push

import android.content.Intent
import androidx.annotation.Keep
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import org.json.JSONException
import org.json.JSONObject

@Keep
class MfrMessageActivity : UmengNotifyClickActivity(){
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
    }

    override fun onMessage(msg: UMessage?) {
        super.onMessage(msg)
        runOnUiThread {
            if (msg != null) {
                dealWithUMessage(msg)
            }
            // finish runs after handling and also when msg is null, so this path closes the
            // activity whether or not there was a message.
            finish()
        }

    }

    // 处理自定义key-value
    private fun dealWithUMessage(msg: UMessage) {
        val pushAfter = msg.after_open
        when (pushAfter) {
            UMessage.NOTIFICATION_GO_APP -> {
                // 打开应用
            }

            UMessage.NOTIFICATION_GO_CUSTOM -> {
                val umengCustomEvent = UmengCustomEvent.fromJson(msg.custom)
                if (umengCustomEvent.push_url != null) {
                    CustomVideoLauncher.startCustomVideoActivity(umengCustomEvent)
                }

            }

            UMessage.NOTIFICATION_GO_URL -> {
            }

            UMessage.NOTIFICATION_GO_ACTIVITY -> {
            }

            else -> {}
        }
    }

    // 自定义：解析 UMessage 对象
    private fun parseUMessage(msg: String?): UMessage? {
        if (msg == null) {
            return null
        }
        try {
            val jsonObject = JSONObject(msg)
            return UMessage(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }

    }
}
