/*
 * Opens a list of deep links. The companion's startActivity packs the links into an intent extra
 * and launches this activity from the top activity that ActivityTracker reports. onCreate reads
 * them back under the same PARAMS_URL key, tries each one in order and finishes at once. startApp
 * resolves a single link and starts it only when some installed activity matches.
 */
package com.drasabex.app.news.spgtx.ui.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker

@Keep
class TransferActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "TransferActivity"
        private const val PARAMS_URL = "push_url"

        fun startActivity(deepLinks: List<String>) {
            try {
                val intent = Intent()
                val activity = ActivityTracker.getInstance().getTopActivity()
                if (activity != null) {
                    intent.setClass(activity, TransferActivity::class.java)
                }
                // The list becomes a String array because onCreate reads it back with
                // getStringArrayExtra.
                intent.putExtra(PARAMS_URL, deepLinks.toTypedArray())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityTracker.getInstance().getTopActivity()?.startActivity(intent)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val intent: Intent? = getIntent()
            if (intent != null) {
                val deepLinks = intent.getStringArrayExtra(PARAMS_URL)
                // A missing or empty array skips the loop but still finishes; with two resolvable
                // links, both are started in turn.
                if (deepLinks != null && deepLinks.isNotEmpty()) {
                    for (deepLink in deepLinks) {
                        startApp(this, deepLink)
                    }
                }
                finish()
            }
        } catch (ignore: Throwable) {
            // Any error while reading the extra or launching a link still ends the activity.
            finish()
        }
    }

    private fun startApp(context: Context, dpUrl: String?): Boolean {
        if (dpUrl != null) {
            val pm = context.getPackageManager()
            try {
                // A string that isn't a valid intent URI throws here and ends in the catch, which
                // returns false.
                val intent = Intent.parseUri(dpUrl, 0)
                val resolveInfo = pm.queryIntentActivities(intent, 32)
                // An empty query result means nothing can handle the link, so it is only logged
                // and false is returned.
                if (resolveInfo.isNotEmpty()) {
                    if (context !is Activity) {
                        // 如果 context 不是 activity，则 startActivity 的时候需要加上这个 flag 位
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    return true
                } else {
                    Log.i("list.isEmpty", "")
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                ex.toString()
            }
        }
        return false
    }
}
