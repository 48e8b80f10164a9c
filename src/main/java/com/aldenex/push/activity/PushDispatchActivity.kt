/*
 * Pulls a "payload" string from the launching Intent, hands it to PushDispatcher, and always
 * finishes itself in the finally block, even when reading the payload or dispatching throws.
 */
package com.aldenex.push.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import dispatcher.PushDispatcher

/**
 * 推送中转 Activity。
 * 从拉起的 Intent 中提取 payload 参数并分发，随后关闭自身。
 */
class PushDispatchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("PushDispatchActivity", "中转器已拉起，正在分发离线推送参数")
        try {
            val uriPayload = intent.data?.getQueryParameter("payload")
            val extraPayload = intent.extras?.getString("payload")
            // The URI query parameter wins over the extra. The result is null when neither is
            // present.
            val finalPayload = uriPayload ?: extraPayload
            PushDispatcher.dispatch(this, finalPayload)
        } catch (e: Exception) {
            Log.e("PushDispatchActivity", "中转分发失败", e)
        } finally {
            finish()
        }
    }
}
