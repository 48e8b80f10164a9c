/*
 * Tries up to three ad loaders one after another until one reports success. Each call reads three
 * priorities from PrefsCache and leaves out any loader whose value is 0. The rest are wrapped as
 * suspend actions, grouped by priority from highest to lowest, and shuffled within each group.
 * Both entry points follow this flow on the main dispatcher and differ in which loader methods
 * they call.
 */
package ad.csj

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.PrefsCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

object AdLoader {

    /**
     * Pairs a priority read from preferences with a suspend action that returns true when its
     * loader served an ad, so the loop can stop at that point.
     */
    data class PriorityMethodCoroutine(val priority: Int, val adLoadAction: suspend () -> Boolean)

    /**
     * 广告加载优先级（默认值，数值大的先加载）
     * 1: 百度
     * 2: 穿山甲
     * 3: 优量汇
     * 0: 禁用
     */
    fun showAds(
        activity: Activity,
        detail: String,
        fullVideoContainer: ViewGroup?,
        bannerContainer: ViewGroup?,
        listener: DownloadListener?
    ) {
        try {

            // A LifecycleOwner activity supplies its lifecycleScope, so the attempt is cancelled
            // when the activity is destroyed. Any other activity falls back to GlobalScope, which
            // is not tied to it.
            val lifecycleScope =
                (activity as? LifecycleOwner)?.lifecycleScope ?: GlobalScope

            lifecycleScope.launch(Dispatchers.Main) {

                val adActions = mutableListOf<PriorityMethodCoroutine>()
                // Priorities are read again on every call, so a changed preference takes effect on
                // the next call.
                val csjPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_CSJ_TIME", 2)
                if (csjPriority != 0) {
                    adActions += PriorityMethodCoroutine(csjPriority) {
                        withContext(Dispatchers.Main) {
                            // If a loader returns something that is not a Boolean, this cast
                            // throws. The per-action catch below treats that as a failure and
                            // moves on to the next ad.
                            CsjAdLoader.instance.loadBannerAd(activity, detail, fullVideoContainer, bannerContainer, listener) as Boolean
                        }
                    }
                }
                val bdPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_BD_TIME", 1)
                if (bdPriority != 0) {
                    adActions+= PriorityMethodCoroutine(bdPriority) {
                        withContext(Dispatchers.Main) {
                            BaiduAdLoader.INSTANCE.fetchAdsPrimary(activity, detail, listener) as Boolean
                        }
                    }
                }

                val ylhPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_YLH_TIME", 3)
                if (ylhPriority != 0) {
                    adActions+= PriorityMethodCoroutine(ylhPriority) {
                        withContext(Dispatchers.Main) {
                            // This path always passes the fixed text "article_title" in place of
                            // detail.
                            NativeAdLoader.INSTANCE.loadNativeAdPrimary(activity, "article_title",  listener) as Boolean
                        }
                    }
                }

                // When every priority is 0 there is nothing to try, so the coroutine ends without
                // loading an ad.
                if (adActions.isEmpty()) return@launch

                // With the defaults 2, 1 and 3, the order is NativeAdLoader (3), then CsjAdLoader
                // (2), then BaiduAdLoader (1). If two keys both hold 2, they share one group and
                // their order changes from call to call. Negative values sort after every positive
                // one.
                val sortedActions = adActions.groupBy { it.priority }.toSortedMap(Comparator.reverseOrder())

                for ((_, actions) in sortedActions) {
                    // 同一优先级的广告按随机顺序尝试
                    for (ad in actions.shuffled(Random)) {
                        try {
                            // Each action suspends until its loader returns. The first true ends
                            // the whole launch. A false result or a thrown exception moves on to
                            // the next action, and if all fail nothing further happens.
                            val success = ad.adLoadAction()
                            if (success) return@launch
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 广告加载优先级（默认值，数值大的先加载）
     * 1: 百度
     * 2: 穿山甲
     * 3: 优量汇
     * 0: 禁用
     */
    fun showAdsFallback(
        activity: Activity,
        detail: String,
        fullVideoContainer: ViewGroup?,
        bannerContainer: ViewGroup?,
        listener: DownloadListener?
    ) {
        // Calls loadDualContainerAd, fetchAdsSecondary and loadNativeAdSecondary in place of the
        // methods used by showAds.
        try {

            val lifecycleScope =
                (activity as? LifecycleOwner)?.lifecycleScope ?: GlobalScope

            lifecycleScope.launch(Dispatchers.Main) {

                val adActions = mutableListOf<PriorityMethodCoroutine>()
                val csjPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_CSJ_TIME", 2)
                if (csjPriority != 0) {
                    adActions += PriorityMethodCoroutine(csjPriority) {
                        withContext(Dispatchers.Main) {
                            CsjAdLoader.instance.loadDualContainerAd(activity, detail, fullVideoContainer, bannerContainer, listener) as Boolean
                        }
                    }
                }
                val bdPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_BD_TIME", 1)
                if (bdPriority != 0) {
                    adActions+= PriorityMethodCoroutine(bdPriority) {
                        withContext(Dispatchers.Main) {
                            BaiduAdLoader.INSTANCE.fetchAdsSecondary(activity, detail, listener) as Boolean
                        }
                    }
                }

                val ylhPriority = PrefsCache.getInstance()!!
                    .getIntOrDefault("KEY_AD_YLH_TIME", 3)
                if (ylhPriority != 0) {
                    adActions+= PriorityMethodCoroutine(ylhPriority) {
                        withContext(Dispatchers.Main) {
                            // Unlike showAds, the native loader here receives detail itself.
                            NativeAdLoader.INSTANCE.loadNativeAdSecondary(activity, detail,  listener) as Boolean
                        }
                    }
                }

                if (adActions.isEmpty()) return@launch

                val sortedActions = adActions.groupBy { it.priority }.toSortedMap(Comparator.reverseOrder())

                for ((_, actions) in sortedActions) {
                    // 同一优先级的广告按随机顺序尝试
                    for (ad in actions.shuffled(Random)) {
                        try {
                            val success = ad.adLoadAction()
                            if (success) return@launch
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }




}
