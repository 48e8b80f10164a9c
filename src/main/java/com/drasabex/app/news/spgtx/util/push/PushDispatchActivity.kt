/*
 * Acts as a pass-through Activity for push taps. Each onCreate or onNewIntent hands its Intent to
 * dispatchIntent, which extracts a payload string, passes it to PushJumpUtil.jumpFromPayload, and
 * finishes the activity on every path, including a null Intent or an exception.
 */
package com.drasabex.app.news.spgtx.util.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

class PushDispatchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在这里解析 Intent
        dispatchIntent(intent)
    }

    /**
     * The new Intent is passed directly because getIntent() still returns the one from onCreate,
     * since setIntent is not called.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 在这里解析 Intent
        dispatchIntent(intent)
    }

    fun dispatchIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        try {
            // 从 Intent 中提取 payload
            var payload = intent.getStringExtra("payload")
            // Sources are tried in order: the "payload" extra, then the "payload" query parameter
            // of the data URI, then all extras as JSON. A "payload" extra holding "" falls
            // through, and the last step then includes it as an empty key alongside the other
            // extras.
            if (payload.isNullOrEmpty()) {
                // 尝试从 data (Uri schema) 中获取
                payload = intent.data?.getQueryParameter("payload")
            }

            // 如果还是没有，并且 intent 带了 extras，尝试构建 payload
            if (payload.isNullOrEmpty() && intent.extras != null) {
                // 尝试将 extras 转换为 JSON 字符串作为 payload 传给 PushJumpUtil
                try {
                    val json = org.json.JSONObject()
                    for (key in intent.extras!!.keySet()) {
                        // JSONObject.put with a null value removes the key, so null extras are
                        // left out. A JSONException stops the loop and leaves payload empty, so
                        // jumpFromPayload does nothing.
                        json.put(key, intent.extras!!.get(key))
                    }
                    payload = json.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            PushJumpUtil.jumpFromPayload(this, payload)
        } catch (e: Exception) {
            Log.e("PushDispatchActivity", "中转异常", e)
        } finally {
            // 处理完毕后立即关闭中转 Activity
            finish()
        }
    }
}
