package callbacks

import app.privacy.PrivacyPolicyDialog
import com.drasabex.app.news.spgtx.ui.home.HomeActivityMr

/**
 * Consent answer for HomeActivityMr (source 1: its consent dialog, or the SDK start when consent
 * was given before): once the SDKs are started the home shows its channels (the saved or default
 * list while the config request is still running); a final refusal closes the home.
 */
class AgreementCallback(private val activity: HomeActivityMr, private val source: Int) :
    PrivacyPolicyDialog.PrivacyCallback {

    override fun onResult(result: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (HomeActivityMr.channels.isEmpty()) {
            activity.loadLocalChannels()
        }
        activity.init()
    }

    override fun onFailure() {
        activity.finish()
    }
}
