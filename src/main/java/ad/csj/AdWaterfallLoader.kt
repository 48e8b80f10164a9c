/*
 * Loads one ad by trying up to three ad sources in turn, a waterfall, and stops at the first that
 * reports success. Both entry points check audit mode and whether any ad type is enabled, then
 * launch a main-thread coroutine. That coroutine builds one action per source whose configured
 * priority is nonzero. It runs the actions from highest priority to lowest, in random order within
 * a priority, and calls listener.onError only if no action returns true. loadAdWhenReady first
 * waits briefly for a stored OAID and then calls different loader methods from loadAdNow.
 */
package ad.csj

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drasabex.app.news.spgtx.util.DownloadListener
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

object AdWaterfallLoader {

    /**
     * Pairs a source's configured priority with the suspend call that loads it. The waterfall
     * compares priority values in descending order, and a true result from adLoadAction ends the
     * waterfall.
     */
    data class PriorityMethodCoroutine(val priority: Int, val adLoadAction: suspend () -> Boolean)

    @OptIn(DelicateCoroutinesApi::class)
    fun loadAdNow(activity: Activity, detail: String, listener: DownloadListener?) {
        /**
         * When audit mode reports true, no source is tried and the listener gets onError at once.
         */
        if (PrefsCache.instance?.isAuditMode() == true) {
            listener?.onError()
            return
        }
        // 三种广告都未开启时直接失败
        if (!AdCacheManager.isSplashEnabled() && !AdCacheManager.isInterstitialEnabled() && !AdCacheManager.isRewardEnabled()) {
            listener?.onError()
            return
        }

        /**
         * With lifecycleScope the waterfall is cancelled along with the activity's lifecycle. An
         * Activity that is not a LifecycleOwner falls back to GlobalScope, which nothing here
         * cancels.
         */
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: GlobalScope

        scope.launch(Dispatchers.Main) {
            val actions = mutableListOf<PriorityMethodCoroutine>()

            val csjTime =
                PrefsCache.instance!!.getIntOrDefault("KEY_AD_CSJ_TIME", 2)
            // A stored value of 0 leaves this source out. A missing key gives priority 2, and
            // negative values are kept and sort after the positive ones.
            if (csjTime != 0) {
                actions.add(PriorityMethodCoroutine(csjTime) {
                    withContext(Dispatchers.Main) {
                        // The as Boolean cast throws ClassCastException for any other result, and
                        // the loop's catch then treats this source as failed.
                        CsjAdLoader.instance.loadBatchAd(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            val bdTime = PrefsCache.instance!!.getIntOrDefault("KEY_AD_BD_TIME", 1)
            if (bdTime != 0) {
                actions.add(PriorityMethodCoroutine(bdTime) {
                    withContext(Dispatchers.Main) {
                        BaiduAdLoader.INSTANCE.fetchAdsTertiary(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            val ylhTime =
                PrefsCache.instance!!.getIntOrDefault("KEY_AD_YLH_TIME", 3)
            if (ylhTime != 0) {
                actions.add(PriorityMethodCoroutine(ylhTime) {
                    withContext(Dispatchers.Main) {
                        NativeAdLoader.INSTANCE.loadNativeAdTertiary(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            // 如果一个都没有，直接结束
            if (actions.isEmpty()) {
                // Reached when all three priorities are 0.
                listener?.onError()
                return@launch
            }

            // 优先级高的先加载，同一优先级内随机顺序
            val groupedByPriority = actions.groupBy { it.priority }
            // Keys are ordered descending. With the defaults csj=2, bd=1 and ylh=3, the order is
            // ylh, then csj, then bd. If csj and bd were both 2, they would share one group and
            // run in shuffled order after ylh.
            val sortedKeys = groupedByPriority.toSortedMap(Comparator.reverseOrder())

            for ((_, actionsAtPriority) in sortedKeys) {
                // The order is reshuffled on every call, so sources with equal priority alternate
                // at random over repeated loads.
                val shuffledActions = actionsAtPriority.shuffled(Random)

                for (priorityAction in shuffledActions) {
                    try {
                        val isSuccess = priorityAction.adLoadAction()
                        // The coroutine ends here without calling onError, so any success callback
                        // must come from the source's own loader.
                        if (isSuccess) return@launch
                    } catch (e: Exception) {
                        // Rethrowing keeps a lifecycle cancellation from being swallowed as a
                        // source failure, which would make the loop go on to the next source.
                        if (e is CancellationException) throw e
                        // A throwing source is skipped and the loop continues. The final onError
                        // reports failure if no source succeeds.
                        e.printStackTrace()
                    }
                }
            }

            // 全部都失败了
            listener?.onError()
        }
    }

    /**
     * Same waterfall as loadAdNow. It first waits for OA_ID and then uses the report and event
     * variants of each loader call.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun loadAdWhenReady(activity: Activity, detail: String, listener: DownloadListener?) {
        if (PrefsCache.instance?.isAuditMode() == true) {
            listener?.onError()
            return
        }
        // 三种广告都未开启时直接失败
        if (!AdCacheManager.isSplashEnabled() && !AdCacheManager.isInterstitialEnabled() && !AdCacheManager.isRewardEnabled()) {
            listener?.onError()
            return
        }

        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: GlobalScope

        scope.launch(Dispatchers.Main) {
            // 等待 OAID
            var attempts = 0
            // Polls every 100 ms for at most 30 attempts, about 3 seconds. After that it goes on
            // even if OA_ID is still empty.
            while (PrefsCache.instance?.getString("OA_ID").isNullOrEmpty() && attempts < 30) {
                delay(100L)
                attempts++
            }

            val actions = mutableListOf<PriorityMethodCoroutine>()

            val csjTime =
                PrefsCache.instance!!.getIntOrDefault("KEY_AD_CSJ_TIME", 2)
            // Same keys and defaults as in loadAdNow, so both entry points share one priority
            // configuration.
            if (csjTime != 0) {
                actions.add(PriorityMethodCoroutine(csjTime) {
                    withContext(Dispatchers.Main) {
                        CsjAdLoader.instance.loadBatchAdWithReport(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            val bdTime = PrefsCache.instance!!.getIntOrDefault("KEY_AD_BD_TIME", 1)
            if (bdTime != 0) {
                actions.add(PriorityMethodCoroutine(bdTime) {
                    withContext(Dispatchers.Main) {
                        BaiduAdLoader.INSTANCE.fetchAdsDirect(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            val ylhTime =
                PrefsCache.instance!!.getIntOrDefault("KEY_AD_YLH_TIME", 3)
            if (ylhTime != 0) {
                actions.add(PriorityMethodCoroutine(ylhTime) {
                    withContext(Dispatchers.Main) {
                        NativeAdLoader.INSTANCE.loadNativeAdWithEvents(
                            activity,
                            detail,
                            listener
                        ) as Boolean
                    }
                })
            }

            // 如果一个都没有，直接结束
            if (actions.isEmpty()) {
                listener?.onError()
                return@launch
            }

            // 优先级高的先加载，同一优先级内随机顺序
            val groupedByPriority = actions.groupBy { it.priority }
            // Descending order as above, so the highest priority value is tried first.
            val sortedKeys = groupedByPriority.toSortedMap(Comparator.reverseOrder())

            for ((_, actionsAtPriority) in sortedKeys) {
                val shuffledActions = actionsAtPriority.shuffled(Random)

                for (priorityAction in shuffledActions) {
                    try {
                        val isSuccess = priorityAction.adLoadAction()
                        if (isSuccess) return@launch
                    } catch (e: Exception) {
                        // Cancellation still ends the coroutine. Any other exception moves on to
                        // the next source, and onError follows only if none succeeds.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                    }
                }
            }

            // 全部都失败了
            listener?.onError()
        }
    }

}
