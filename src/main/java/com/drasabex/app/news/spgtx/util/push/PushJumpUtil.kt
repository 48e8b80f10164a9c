/*
 * Turns a push payload into an open news detail screen and uploads the device push token.
 * jumpFromPayload parses the JSON and calls openDetailPage, which fetches the detail over EasyHttp
 * and starts a text or video detail activity through startDetailActivity. syncPushToken reads the
 * token, channel and OA_ID from PrefsCache and calls uploadPush unless that token was already
 * uploaded for version "3.1.7". uploadPush writes those two markers back only on a successful
 * response.
 */
package com.drasabex.app.news.spgtx.util.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.spgtx.ui.home.NewTextDetailActivity
import com.drasabex.app.news.spgtx.ui.home.NewVideoDetailActivity
import com.drasabex.app.news.spgtx.ui.http.model.GetNewDetailAPi
import com.drasabex.app.news.spgtx.ui.http.model.HttpContentDetailConfig
import com.drasabex.app.news.spgtx.ui.http.model.HttpDataConfig
import com.drasabex.app.news.spgtx.ui.http.model.UploadPushAPi
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.AdSdkInitHelper
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.CipherUtils

import org.json.JSONObject

object PushJumpUtil {
    @JvmStatic
    fun jumpFromPayload(context: Context, payload: String?) {
        if (payload.isNullOrEmpty()) {
            return
        }
        try {
            val json = JSONObject(payload)
            // Missing fields default to "". For example, {"type":"video","news_id":"42"} calls
            // openDetailPage with type "video" and an empty channel, title and name, while a
            // payload without news_id opens nothing.
            val type = json.optString("type", "")
            val newsId = json.optString("news_id", "")
            val channelId = json.optString("channel_id", "")
            val title = json.optString("title", "")
            val name = json.optString("name", "")

            if (!TextUtils.isEmpty(newsId)) {
                openDetailPage(context, newsId, type, channelId, title, name)
            }
        } catch (e: Exception) {
            // payload 不是合法 JSON 时忽略
        }
    }

    @JvmStatic
    fun openDetailPage(context: Context, newsId: String?, type: String?, channelId: String?, title: String?, name: String?) {
        // Without a network the call returns at once and the tap is dropped; nothing retries it.
        if (TextUtils.isEmpty(newsId) || !AdSdkInitHelper.instance.isNetworkAvailable(context)) {
            return
        }

        // The request is bound to the application lifecycle rather than the calling activity,
        // because PushDispatchActivity finishes right after this call returns while the request is
        // still pending.
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(GetNewDetailAPi().setID(newsId).setChannel(ChannelUtils.instance.getChannelName()).setVersion("3.1.7").setPkg("spgtx"))
            .request(object : OnHttpListener<HttpContentDetailConfig<String>> {
                override fun onHttpSuccess(result: HttpContentDetailConfig<String>) {
                    // The response string becomes the URL extra; an empty result opens nothing.
                    if (!TextUtils.isEmpty(result.result)) {
                        // Each kind matches either its name or its numeric code. Any other type,
                        // including "", opens nothing even though the request succeeded.
                        when (type) {
                            "article", "1" -> {
                                val intent = Intent(context, NewTextDetailActivity::class.java)
                                intent.putExtra("URL", result.result)
                                intent.putExtra("TITLE", title)
                                intent.putExtra("CHANNEL_ID", channelId)
                                startDetailActivity(context, intent)
                            }

                            "video", "2" -> {
                                val intent = Intent(context, NewVideoDetailActivity::class.java)
                                intent.putExtra("URL", result.result)
                                intent.putExtra("CHANNEL_ID", channelId)
                                intent.putExtra("TITLE", title)
                                intent.putExtra("NAME", name)
                                startDetailActivity(context, intent)
                            }
                        }
                    }
                }

                // Request failures are ignored, so a failed lookup shows the user nothing.
                override fun onHttpFail(throwable: Throwable) {
                }
            })
    }

    fun startDetailActivity(context: Context, detailIntent: Intent) {
        // A null topActivity is taken to mean no tracked activity is on screen. The launch intent
        // then starts a cleared new task, and startActivities stacks the detail screen above it,
        // so backing out of the detail lands on the launch screen.
        if (ActivityTracker.getInstance().topActivity == null) {
            // 应用未在前台运行时，先拉起启动页再打开详情页
            val mainIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (mainIntent != null) {
                mainIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivities(arrayOf(mainIntent, detailIntent))
            } else {
                // Without a launch intent, the detail screen opens alone in a new task.
                detailIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(detailIntent)
            }
        } else {
            // NEW_TASK is added because the context may not be a live Activity, for example the
            // already finished dispatch activity.
            detailIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(detailIntent)
        }
    }

    fun syncPushToken(context: Context) {
        // 读取 OA_ID、KEY_PUSH_TOKEN、KEY_PUSH_CHANNEL
        val oaid = PrefsCache.getInstance()?.getString("OA_ID")
        val token = PrefsCache.getInstance()?.getString("KEY_PUSH_TOKEN")
        val channel = PrefsCache.getInstance()?.getString("KEY_PUSH_CHANNEL")

        // All three values must be non-empty, so no upload happens until OA_ID has been stored
        // along with the token and channel.
        if (!oaid.isNullOrEmpty() && !token.isNullOrEmpty() && !channel.isNullOrEmpty()) {
            // 检查是否已经上报或者本地版本是否有更新
            val lastUploadedToken = PrefsCache.getInstance()?.getString("uploaded_push_token")
            val lastUploadedAppVer = PrefsCache.getInstance()?.getString("KEY_PUSH_UPLOAD_VERSION")
            val currentAppVer = "3.1.7"
            
            // Deduplication compares token and version but not channel. Stored "abc"/"3.1.7"
            // against a current "abc" skips; a new token "def" uploads, and so does a first run
            // with nothing stored. This literal must equal the version uploadPush stores, or every
            // call uploads again.
            if (token == lastUploadedToken && currentAppVer == lastUploadedAppVer) {
                return // 已经上报过并且版本没变，不再重复上传
            }
            uploadPush(context, token, channel)
        }
    }

    fun uploadPush(context: Context?, tokenStr: String?, channel: String) {
        // A null token or context, or no network, returns without recording anything, so the next
        // syncPushToken tries again.
        if (tokenStr == null || context == null || !AdSdkInitHelper.instance.isNetworkAvailable(context)) return
        
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                UploadPushAPi()
                    .setPkg("com.drasabex.app.news.spgtx")
                    .setChannel(channel)
                    .setImei(CipherUtils.INSTANCE.getUserUuid(context))
                    .setVersion("3.1.7")
                    .setOaid(PrefsCache.getInstance()?.getString("OA_ID"))
                    .setRegId(tokenStr)
                    .setCity(PrefsCache.getInstance()?.getString("KEY_CITY") ?: "")
            )
            .request(object : OnHttpListener<HttpDataConfig<String>> {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                }

                override fun onHttpFail(throwable: Throwable) {
                }

                override fun onHttpSuccess(result: HttpDataConfig<String>) {
                    // The markers are written only when the server returns code 0. Any other code,
                    // or a failed request, leaves them unchanged, so the next sync uploads again.
                    if (result.code == 0) {
                        PrefsCache.getInstance()?.putStringSync("uploaded_push_token", tokenStr)
                        PrefsCache.getInstance()?.putStringSync("KEY_PUSH_UPLOAD_VERSION", "3.1.7")
                    }
                }
            })
    }
}
