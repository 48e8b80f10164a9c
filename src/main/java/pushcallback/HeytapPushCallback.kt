/*
 * On response code 0, saves the OPPO register ID and the channel "oppo" to PrefsCache, then syncs
 * the token through PushJumpUtil with the tracked application.
 */
package pushcallback

import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.push.PushJumpUtil
import com.heytap.msp.push.callback.ICallBackResultService

/**
 * OPPO (Heytap) 推送注册回调：注册成功时保存 RegID 并按需上报，与小米、华为的处理一致。
 */
class HeytapPushCallback : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String?) {
        if (responseCode == 0) {
            PrefsCache.getInstance()?.putString("KEY_PUSH_TOKEN", registerID)
            PrefsCache.getInstance()?.putString("KEY_PUSH_CHANNEL", "oppo")
            // Skipped when ActivityTracker holds no application; the two values are still saved.
            ActivityTracker.getInstance().application?.let { PushJumpUtil.syncPushToken(it) }
        }
    }
}
