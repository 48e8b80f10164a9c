package strategy

import android.app.Application
import android.content.Intent

/**
 * What a web page type supplies to the web screen: its URL, its title and whether the title bar
 * shows its right button.
 */
interface WebTypeStrategy {
    fun getUrl(intent: Intent, application: Application): String

    fun getTitle(intent: Intent): String

    fun isShowTitleRight(): Boolean
}
