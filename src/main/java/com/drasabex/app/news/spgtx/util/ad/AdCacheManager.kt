/*
 * Keeps loaded ad objects from three ad SDKs in in-memory pools until display code takes them, and
 * decides whether ads may still be shown. Loaders fill the pools with the add and push methods.
 * Display code takes ads from the head with the poll methods, and the release methods empty groups
 * of pools and destroy what they held. Each pool is a CopyOnWriteArrayList; compound steps such as
 * check-then-remove or trim-then-add lock the list itself, and the release methods destroy the ads
 * they gather only after leaving each lock. The A, B and C template poll and clear methods check
 * isAdAllowed first and, once the stored click limit is reached, destroy their pool instead of
 * serving it, while developer-options and VPN checks log Umeng events and feed the cached flag
 * read by isNewUserAdAllowed.
 */
package com.drasabex.app.news.spgtx.util.ad

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.text.TextUtils
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.spgtx.KxApplication
import com.drasabex.app.news.spgtx.ui.bean.Channel
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 广告缓存管理器，集中管理各类广告对象的内存缓存与复用。
 */
object AdCacheManager {
    /** Callers, Java ones too, reach the object as AdCacheManager.instance. */
    @JvmField
    val instance: AdCacheManager = this

    /**
     * Pairs a template ad with the activity it was loaded for; the weak reference lets that
     * activity be garbage-collected while the ad waits in a pool. A null activityRef, or one whose
     * activity was already collected, makes get() return null, and the poll and clear methods
     * treat such wrappers as bound to no activity.
     */
    data class ExpressResponseWrapper(val ad: ExpressResponse, val activityRef: java.lang.ref.WeakReference<Activity>?) {
        override fun toString(): String = "BDTemplateAdWrapper(ad=$ad, activityRef=$activityRef)"
    }

    /**
     * Neither counter is changed by this object's own logic; callers set them through
     * setAdLoadCount and setAdClickCount.
     */
    private var adLoadCount = 0
    /**
     * isAdAllowed compares this with the stored click limit, so raising it to that limit makes
     * every A, B and C template poll discard its pool.
     */
    private var adClickCount = 0

    /**
     * displayMode and the splash, interstitial and reward flags are only stored and returned here,
     * through their setters and getters.
     */
    private var displayMode = 1
    private var splashEnabled = false
    private var interstitialEnabled = false
    private var rewardEnabled = false
    private var enabled = true
    private val gson = Gson()
    /**
     * The anonymous TypeToken subclass keeps the generic List<Channel> type at runtime, which Gson
     * needs to build a typed list in isNewUserAdAllowed.
     */
    private val channelListType = object : TypeToken<List<Channel>>() {}
    /**
     * Public and mutable; isNewUserAdAllowed copies it while holding the object's lock, so writers
     * that also lock AdCacheManager hand it a consistent snapshot.
     */
    val channelList: MutableList<Channel> = mutableListOf()
    /**
     * Last raw prefs string parsed by isNewUserAdAllowed, kept next to its parsed result in
     * cachedChannels so the JSON is parsed again only when the stored string changes.
     */
    private var cachedUserHeadInfo: String? = null
    private var cachedChannels: List<Channel> = emptyList()
    @Volatile
    private var antiCheatTriggered = false

    // ===================================================================
    // 广告缓存池定义
    // ===================================================================
    val ttExpressAds = CopyOnWriteArrayList<TTNativeExpressAd>()
    /**
     * pushNativeResponse caps this pool at 10 by dropping the oldest entry, which is removed
     * without a destroy call.
     */
    val nativeResponsePool = CopyOnWriteArrayList<NativeResponse>()
    /**
     * pushUnifiedAd caps this pool at 10 and destroys the evicted oldest ad; pushTtExpressAd does
     * the same for ttExpressAds.
     */
    val unifiedAds = CopyOnWriteArrayList<NativeUnifiedADData>()
    
    // 备用缓存池
    val nativeResponseBackup = CopyOnWriteArrayList<NativeResponse>()
    /**
     * The backup and feed pools have no size cap; their add methods append without a lock, since
     * CopyOnWriteArrayList handles a single add on its own.
     */
    val unifiedAdBackup = CopyOnWriteArrayList<NativeUnifiedADData>()
    val ttExpressBackup = CopyOnWriteArrayList<TTNativeExpressAd>()
    
    // Feed 流缓存池
    val nativeResponseFeed = CopyOnWriteArrayList<NativeResponse>()
    val unifiedAdFeed = CopyOnWriteArrayList<NativeUnifiedADData>()

    // 模板广告池
    val expressWrappersA = CopyOnWriteArrayList<ExpressResponseWrapper>()
    /**
     * The wrapper pools remember the owning activity and are filtered by it when polled or
     * cleared, while the view pools are served in plain first-in, first-out order.
     */
    val expressViewsA = CopyOnWriteArrayList<NativeExpressADView>()
    val expressWrappersB = CopyOnWriteArrayList<ExpressResponseWrapper>()
    val expressViewsB = CopyOnWriteArrayList<NativeExpressADView>()
    val expressWrappersC = CopyOnWriteArrayList<ExpressResponseWrapper>()
    val expressViewsC = CopyOnWriteArrayList<NativeExpressADView>()

    // 仅在 releaseAllAds 中清理的广告池
    val expressViewsD = CopyOnWriteArrayList<NativeExpressADView>()
    /**
     * releaseBackupAds leaves these four pools untouched.
     */
    val expressViewsE = CopyOnWriteArrayList<NativeExpressADView>()
    val expressViewsF = CopyOnWriteArrayList<NativeExpressADView>()
    val expressViewsG = CopyOnWriteArrayList<NativeExpressADView>()

    fun getTtExpressCount(): Int = ttExpressAds.size
    fun getAdClickCount(): Int = adClickCount

    /**
     * At the click limit, takes the whole pool out under its lock, destroys those ads outside it
     * and returns 0. Otherwise it removes and destroys only wrappers whose activity is still
     * referenced but finishing or destroyed; wrappers with no live reference stay. Example: three
     * wrappers, one with a finishing activity, leaves two and returns 2.
     */
    fun clearFinishedExpressWrappersA(activity: Activity?): Int {
        if (!isAdAllowed()) {
            val wrappers = synchronized(expressWrappersA) {
                // toList copies the contents before clear, so the destroy loop below works on ads
                // that are no longer reachable from the pool.
                val snapshot = expressWrappersA.toList()
                expressWrappersA.clear()
                snapshot
            }
            for (item in wrappers) {
                // Exceptions from an SDK destroy are swallowed so that one failing ad does not
                // stop the rest from being released.
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return 0
        }
        synchronized(expressWrappersA) {
            // filter builds a separate list first, and the lock keeps other methods that lock this
            // pool from polling between the filtering and the removals.
            val toRemove = expressWrappersA.filter { wrapper ->
                val refActivity = wrapper.activityRef?.get()
                refActivity != null && (refActivity.isFinishing || refActivity.isDestroyed)
            }
            for (item in toRemove) {
                expressWrappersA.remove(item)
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return expressWrappersA.size
        }
    }

    /**
     * Same as the A variant, except that a non-null activity also evicts wrappers bound to any
     * other live activity. Example: wrappers for X (alive), Y (alive) and Z (finishing), called
     * with X, keep only the X wrapper and return 1.
     */
    fun clearFinishedExpressWrappersB(activity: Activity? = null): Int {
        if (!isAdAllowed()) {
            val wrappers = synchronized(expressWrappersB) {
                val snapshot = expressWrappersB.toList()
                expressWrappersB.clear()
                snapshot
            }
            for (item in wrappers) {
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return 0
        }
        synchronized(expressWrappersB) {
            val toRemove = expressWrappersB.filter { wrapper ->
                val refActivity = wrapper.activityRef?.get()
                refActivity != null && (refActivity.isFinishing || refActivity.isDestroyed || (activity != null && refActivity != activity))
            }
            for (item in toRemove) {
                expressWrappersB.remove(item)
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return expressWrappersB.size
        }
    }

    /**
     * Views are removed and destroyed only when isAdAllowed is false, returning 0; below the limit
     * nothing is removed and the current size is returned.
     */
    fun clearExpressViewsB(): Int {
        if (!isAdAllowed()) {
            val views = synchronized(expressViewsB) {
                val snapshot = expressViewsB.toList()
                expressViewsB.clear()
                snapshot
            }
            for (item in views) {
                try { item.destroy() } catch (e: Exception) {}
            }
            return 0
        }
        return expressViewsB.size
    }

    /**
     * Same rule as clearExpressViewsB, applied to expressViewsA.
     */
    fun clearExpressViewsA(): Int {
        if (!isAdAllowed()) {
            val views = synchronized(expressViewsA) {
                val snapshot = expressViewsA.toList()
                expressViewsA.clear()
                snapshot
            }
            for (item in views) {
                try { item.destroy() } catch (e: Exception) {}
            }
            return 0
        }
        return expressViewsA.size
    }

    fun getUnifiedAdCount(): Int = unifiedAds.size
    /**
     * True when either A pool holds anything; it checks neither the owning activity nor
     * isAdAllowed.
     */
    fun hasCachedExpressAd(): Boolean = expressWrappersA.isNotEmpty() || expressViewsA.isNotEmpty()
    fun hasCachedNativeAd(): Boolean = nativeResponsePool.isNotEmpty()
    fun hasCachedUnifiedAd(): Boolean = unifiedAds.isNotEmpty()

    /**
     * Runs both device checks and caches the result so that isNewUserAdAllowed can read it without
     * querying settings. Each call may log the Umeng events again.
     */
    fun refreshAntiCheatState() {
        antiCheatTriggered = isAntiCheatTriggered()
    }

    /**
     * Reads the global developer-settings switch through the application context; a missing
     * KxApplication.instance or a failing read gives false. When the switch is on, every call logs
     * an anti-cheat event with the top activity as context.
     */
    fun isDeveloperOptionsEnabled(): Boolean {
        val context = KxApplication.instance ?: return false
        val enabled = try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        } catch (e: Exception) { false }
        
        if (enabled) {
            val data = HashMap<String, String>()
            data["developer_options"] = "developer_options"
            MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), "anti-cheat", data)
        }
        return enabled
    }

    /**
     * Because || short-circuits, isVpnActive and its VPN event are skipped whenever developer
     * options are on.
     */
    fun isAntiCheatTriggered(): Boolean = isDeveloperOptionsEnabled() || isVpnActive()

    // 未配置点击上限，或点击次数未达到上限时允许广告
    fun isAdAllowed(): Boolean {
        // The stored value is a click limit, and an absent PrefsCache counts as 0. Example: with a
        // limit of 3, click counts 0 to 2 allow ads and 3 or more block them.
        val mode = PrefsCache.getInstance()?.getIntOrDefault("KEY_AD_CLICK_TIMES", 0) ?: 0
        if (mode <= 0) return true
        return adClickCount < mode
    }

    /**
     * Checks only the active network's capabilities for the VPN transport; a missing service,
     * network or capabilities object gives false, and any exception is printed and also gives
     * false.
     */
    fun isVpnActive(): Boolean {
        val context = KxApplication.instance ?: return false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            val isVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            if (isVpn) {
                val data = HashMap<String, String>()
                data["vpn"] = "vpn"
                MobclickAgent.onEvent(ActivityTracker.getInstance().getTopActivity(), "anti-cheat", data)
            }
            return isVpn
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    // ===================================================================
    // 缓存池操作方法 (Native)
    // ===================================================================

    fun pollNativeResponseFeed(): NativeResponse? = synchronized(nativeResponseFeed) {
        // removeAt(0) makes every pool first-in, first-out, and the lock keeps the isNotEmpty
        // check and the removal together against other pollers; an empty pool yields null rather
        // than an exception.
        if (nativeResponseFeed.isNotEmpty()) nativeResponseFeed.removeAt(0) else null
    }

    fun pollUnifiedAdFeed(): NativeUnifiedADData? = synchronized(unifiedAdFeed) {
        if (unifiedAdFeed.isNotEmpty()) unifiedAdFeed.removeAt(0) else null
    }

    fun pollNativeResponse(): NativeResponse? = synchronized(nativeResponsePool) {
        if (nativeResponsePool.isNotEmpty()) nativeResponsePool.removeAt(0) else null
    }

    fun pollNativeResponseBackup(): NativeResponse? = synchronized(nativeResponseBackup) {
        if (nativeResponseBackup.isNotEmpty()) nativeResponseBackup.removeAt(0) else null
    }

    fun pollTtExpressBackup(): TTNativeExpressAd? = synchronized(ttExpressBackup) {
        if (ttExpressBackup.isNotEmpty()) ttExpressBackup.removeAt(0) else null
    }

    fun pollUnifiedAdBackup(): NativeUnifiedADData? = synchronized(unifiedAdBackup) {
        if (unifiedAdBackup.isNotEmpty()) unifiedAdBackup.removeAt(0) else null
    }

    fun pollTtExpressAd(): TTNativeExpressAd? = synchronized(ttExpressAds) {
        if (ttExpressAds.isNotEmpty()) ttExpressAds.removeAt(0) else null
    }

    // ===================================================================
    // 缓存池操作方法 (模板广告)
    // ===================================================================

    fun pollExpressResponseC(activity: Activity?): ExpressResponse? {
        // At the click limit the whole C pool is emptied and destroyed and null is returned, so no
        // cached template ad is served past the limit.
        if (!isAdAllowed()) {
            val wrappers = synchronized(expressWrappersC) {
                val snapshot = expressWrappersC.toList()
                expressWrappersC.clear()
                snapshot
            }
            for (item in wrappers) {
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
        synchronized(expressWrappersC) {
            // A CopyOnWriteArrayList iterator walks the snapshot taken when it was created, so
            // removing wrappers from the list inside the loop does not disturb the iteration.
            val iterator = expressWrappersC.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                // Each examined wrapper leaves the pool whether it is returned or destroyed, so a
                // wrapper for another live activity is discarded, not kept for later.
                expressWrappersC.remove(wrapper)
                val refActivity = wrapper.activityRef?.get()
                // A wrapper matches when its activity is unknown or collected, or when that
                // activity is alive and the requester is null or equal to it. Example: pool [w1
                // finishing, w2 for X, w3 for X] polled with X destroys w1, returns w2 and leaves
                // w3.
                val matches = refActivity == null || (
                    !refActivity.isFinishing && !refActivity.isDestroyed && (activity == null || refActivity == activity)
                )
                if (matches) return wrapper.ad
                try { wrapper.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
    }

    /**
     * Views carry no activity, so below the click limit this is a plain take from the head of the
     * pool.
     */
    fun pollExpressViewC(): NativeExpressADView? {
        if (!isAdAllowed()) {
            val views = synchronized(expressViewsC) {
                val snapshot = expressViewsC.toList()
                expressViewsC.clear()
                snapshot
            }
            for (item in views) {
                try { item.destroy() } catch (e: Exception) {}
            }
            return null
        }
        return synchronized(expressViewsC) {
            if (expressViewsC.isNotEmpty()) expressViewsC.removeAt(0) else null
        }
    }

    fun pollExpressResponseA(activity: Activity?): ExpressResponse? {
        if (!isAdAllowed()) {
            val wrappers = synchronized(expressWrappersA) {
                val snapshot = expressWrappersA.toList()
                expressWrappersA.clear()
                snapshot
            }
            for (item in wrappers) {
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
        synchronized(expressWrappersA) {
            val iterator = expressWrappersA.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                expressWrappersA.remove(wrapper)
                val refActivity = wrapper.activityRef?.get()
                // Unlike the B and C polls, this check ignores the requesting activity: any
                // wrapper whose activity is unknown, collected or still running is returned.
                val matches = refActivity == null || (
                    !refActivity.isFinishing && !refActivity.isDestroyed
                )
                if (matches) return wrapper.ad
                try { wrapper.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
    }

    /**
     * Same limit handling and activity matching as pollExpressResponseC, applied to the B wrapper
     * pool.
     */
    fun pollExpressResponseB(activity: Activity?): ExpressResponse? {
        if (!isAdAllowed()) {
            val wrappers = synchronized(expressWrappersB) {
                val snapshot = expressWrappersB.toList()
                expressWrappersB.clear()
                snapshot
            }
            for (item in wrappers) {
                try { item.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
        synchronized(expressWrappersB) {
            val iterator = expressWrappersB.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                expressWrappersB.remove(wrapper)
                val refActivity = wrapper.activityRef?.get()
                val matches = refActivity == null || (
                    !refActivity.isFinishing && !refActivity.isDestroyed && (activity == null || refActivity == activity)
                )
                if (matches) return wrapper.ad
                try { wrapper.ad.destroy() } catch (e: Exception) {}
            }
            return null
        }
    }

    fun pollExpressViewB(): NativeExpressADView? {
        if (!isAdAllowed()) {
            val views = synchronized(expressViewsB) {
                val snapshot = expressViewsB.toList()
                expressViewsB.clear()
                snapshot
            }
            for (item in views) {
                try { item.destroy() } catch (e: Exception) {}
            }
            return null
        }
        return synchronized(expressViewsB) {
            if (expressViewsB.isNotEmpty()) expressViewsB.removeAt(0) else null
        }
    }

    fun pollExpressViewA(): NativeExpressADView? {
        if (!isAdAllowed()) {
            val views = synchronized(expressViewsA) {
                val snapshot = expressViewsA.toList()
                expressViewsA.clear()
                snapshot
            }
            for (item in views) {
                try { item.destroy() } catch (e: Exception) {}
            }
            return null
        }
        return synchronized(expressViewsA) {
            if (expressViewsA.isNotEmpty()) expressViewsA.removeAt(0) else null
        }
    }

    // ===================================================================
    // 缓存池添加方法
    // ===================================================================

    fun addNativeResponseFeed(ad: NativeResponse) = nativeResponseFeed.add(ad)
    fun addUnifiedAdFeed(ad: NativeUnifiedADData) = unifiedAdFeed.add(ad)
    
    fun pollUnifiedAd(): NativeUnifiedADData? = synchronized(unifiedAds) {
        if (unifiedAds.isNotEmpty()) unifiedAds.removeAt(0) else null
    }
    
    /**
     * Keeps at most 10 entries: with 10 held, the oldest is dropped before the new one is
     * appended, so the size stays at 10.
     */
    fun pushNativeResponse(ad: com.baidu.mobads.sdk.api.NativeResponse) {
        synchronized(nativeResponsePool) { if (nativeResponsePool.size >= 10) nativeResponsePool.removeAt(0); nativeResponsePool.add(ad) }
    }

    fun setDisplayMode(value: Int) { displayMode = value }
    fun addNativeResponseBackup(ad: NativeResponse) = nativeResponseBackup.add(ad)
    fun setSplashEnabled(value: Boolean) { splashEnabled = value }
    fun addTtExpressBackup(ad: TTNativeExpressAd) = ttExpressBackup.add(ad)
    fun setInterstitialEnabled(value: Boolean) { interstitialEnabled = value }
    fun addUnifiedAdBackup(ad: NativeUnifiedADData) = unifiedAdBackup.add(ad)
    fun setRewardEnabled(value: Boolean) { rewardEnabled = value }
    
    fun pushTtExpressAd(ad: TTNativeExpressAd) {
        // removeAt(0) returns the evicted ad, which is destroyed while the lock is still held;
        // after the add the pool again holds 10.
        synchronized(ttExpressAds) { if (ttExpressAds.size >= 10) ttExpressAds.removeAt(0)?.destroy(); ttExpressAds.add(ad) }
    }

    fun setAdLoadCount(value: Int) { adLoadCount = value }

    /**
     * A null activity stores a null reference, which the poll methods later treat as matching any
     * caller.
     */
    fun addExpressResponseC(ad: ExpressResponse, activity: Activity?) {
        expressWrappersC.add(ExpressResponseWrapper(ad, if (activity != null) java.lang.ref.WeakReference(activity) else null))
    }
    fun setAdClickCount(value: Int) { adClickCount = value }
    fun addExpressViewC(ad: NativeExpressADView) = expressViewsC.add(ad)

    fun addExpressResponseA(ad: ExpressResponse, activity: Activity?) {
        expressWrappersA.add(ExpressResponseWrapper(ad, if (activity != null) java.lang.ref.WeakReference(activity) else null))
    }

    fun addExpressResponseB(ad: ExpressResponse, activity: Activity?) {
        expressWrappersB.add(ExpressResponseWrapper(ad, if (activity != null) java.lang.ref.WeakReference(activity) else null))
    }
    fun addExpressViewB(ad: NativeExpressADView) = expressViewsB.add(ad)
    fun addExpressViewA(ad: NativeExpressADView) = expressViewsA.add(ad)
    
    fun pushUnifiedAd(ad: NativeUnifiedADData) {
        // Same 10-entry cap as pushTtExpressAd: the evicted oldest ad is destroyed before the new
        // one is added.
        synchronized(unifiedAds) { if (unifiedAds.size >= 10) unifiedAds.removeAt(0)?.destroy(); unifiedAds.add(ad) }
    }
    
    /**
     * Empties every pool. Each pool is copied and cleared under its own lock, one at a time, and
     * the gathered ads are destroyed only after the last lock is released, so SDK destroy work
     * never runs while a pool is locked.
     */
    fun releaseAllAds() {
        try {
            val adsToDestroy = mutableListOf<Any>()
            synchronized(ttExpressAds) { adsToDestroy.addAll(ttExpressAds); ttExpressAds.clear() }
            synchronized(unifiedAds) { adsToDestroy.addAll(unifiedAds); unifiedAds.clear() }
            synchronized(unifiedAdBackup) { adsToDestroy.addAll(unifiedAdBackup); unifiedAdBackup.clear() }
            synchronized(ttExpressBackup) { adsToDestroy.addAll(ttExpressBackup); ttExpressBackup.clear() }
            synchronized(unifiedAdFeed) { adsToDestroy.addAll(unifiedAdFeed); unifiedAdFeed.clear() }
            // Wrappers contribute only their ad, and their activity references go away with the
            // cleared list.
            synchronized(expressWrappersA) { adsToDestroy.addAll(expressWrappersA.toList().map { it.ad }); expressWrappersA.clear() }
            synchronized(expressWrappersB) { adsToDestroy.addAll(expressWrappersB.toList().map { it.ad }); expressWrappersB.clear() }
            synchronized(expressWrappersC) { adsToDestroy.addAll(expressWrappersC.toList().map { it.ad }); expressWrappersC.clear() }
            synchronized(expressViewsA) { adsToDestroy.addAll(expressViewsA); expressViewsA.clear() }
            synchronized(expressViewsB) { adsToDestroy.addAll(expressViewsB); expressViewsB.clear() }
            synchronized(expressViewsC) { adsToDestroy.addAll(expressViewsC); expressViewsC.clear() }
            synchronized(expressViewsE) { adsToDestroy.addAll(expressViewsE); expressViewsE.clear() }
            synchronized(expressViewsF) { adsToDestroy.addAll(expressViewsF); expressViewsF.clear() }
            // The NativeResponse pools are only cleared, because the destroy loop below has no
            // branch for that type.
            synchronized(nativeResponsePool) { nativeResponsePool.clear() }
            synchronized(nativeResponseBackup) { nativeResponseBackup.clear() }

            synchronized(nativeResponseFeed) { nativeResponseFeed.clear() }

            // expressViewsD and expressViewsG are gathered and destroyed like the other view pools.
            synchronized(expressViewsD) { adsToDestroy.addAll(expressViewsD); expressViewsD.clear() }

            synchronized(expressViewsG) { adsToDestroy.addAll(expressViewsG); expressViewsG.clear() }
            
            for (ad in adsToDestroy) {
                try {
                    // The list mixes four SDK types, so the when dispatches on runtime type; any
                    // other object passes through without action.
                    when (ad) {
                        is TTNativeExpressAd -> ad.destroy()
                        is com.qq.e.ads.nativ.NativeUnifiedADData -> ad.destroy()
                        is com.qq.e.ads.nativ.NativeExpressADView -> ad.destroy()
                        is com.baidu.mobads.sdk.api.ExpressResponse -> ad.destroy()
                    }
                } catch (e: Exception) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the B and C template pools, the backup pools and the feed pools, leaving the A pools,
     * the three main pools and views D to G in place. It gathers and then destroys in the same
     * order as releaseAllAds.
     */
    fun releaseBackupAds() {
        try {
            val adsToDestroy = mutableListOf<Any>()
            synchronized(expressWrappersB) { adsToDestroy.addAll(expressWrappersB.toList().map { it.ad }); expressWrappersB.clear() }
            synchronized(expressWrappersC) { adsToDestroy.addAll(expressWrappersC.toList().map { it.ad }); expressWrappersC.clear() }
            synchronized(nativeResponseBackup) { nativeResponseBackup.clear() }
            synchronized(nativeResponseFeed) { nativeResponseFeed.clear() }
            synchronized(unifiedAdBackup) { adsToDestroy.addAll(unifiedAdBackup); unifiedAdBackup.clear() }
            synchronized(unifiedAdFeed) { adsToDestroy.addAll(unifiedAdFeed); unifiedAdFeed.clear() }
            synchronized(ttExpressBackup) { adsToDestroy.addAll(ttExpressBackup); ttExpressBackup.clear() }
            synchronized(expressViewsB) { adsToDestroy.addAll(expressViewsB); expressViewsB.clear() }
            synchronized(expressViewsC) { adsToDestroy.addAll(expressViewsC); expressViewsC.clear() }

            for (ad in adsToDestroy) {
                try {
                    when (ad) {
                        is TTNativeExpressAd -> ad.destroy()
                        is com.qq.e.ads.nativ.NativeUnifiedADData -> ad.destroy()
                        is com.qq.e.ads.nativ.NativeExpressADView -> ad.destroy()
                        is com.baidu.mobads.sdk.api.ExpressResponse -> ad.destroy()
                    }
                } catch (e: Exception) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNativeResponseCount(): Int = nativeResponsePool.size
    fun getNativeResponseBackupCount(): Int = nativeResponseBackup.size
    fun getTtExpressBackupCount(): Int = ttExpressBackup.size
    fun getUnifiedAdBackupCount(): Int = unifiedAdBackup.size

    /**
     * Returns true if any of these holds, checked in order: the cached anti-cheat flag is set, the
     * second channelList entry has channel_code 4, the saved channel list is empty or unparsable,
     * its second entry has channel_code 4, or the click limit is reached.
     */
    fun isNewUserAdAllowed(): Boolean {
        if (antiCheatTriggered) return true
        // Copied under the object lock so that the size check and the index access below see one
        // consistent list.
        val cachedList = synchronized(this) {
            channelList.toList()
        }
        if (cachedList.size >= 2 && cachedList[1].channel_code == 4) {
            return true
        }
        val headInfo = PrefsCache.getInstance()?.getString("KEY_NEW_USER_HEAD_INFORMATION")
        val cached = synchronized(this) {
            // String equality, not identity, decides whether to parse again. On the first call
            // with nothing saved, both sides are null, parsing is skipped and cachedChannels stays
            // empty, so the method returns true.
            if (headInfo != cachedUserHeadInfo) {
                cachedUserHeadInfo = headInfo
                if (!TextUtils.isEmpty(headInfo)) {
                    try {
                        // Gson can return null, for example for the JSON literal null, and that
                        // case becomes an empty list.
                        cachedChannels = gson.fromJson<List<Channel>>(headInfo, channelListType.type) ?: emptyList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cachedChannels = emptyList()
                    }
                } else {
                    cachedChannels = emptyList()
                }
            }
            cachedChannels
        }
        // Example: saved JSON holding two channels whose second channel_code is 4 gives true even
        // while below the click limit.
        val secondChannelEnabled = cached.size >= 2 && cached[1].channel_code == 4
        return cached.isNullOrEmpty() || secondChannelEnabled || !isAdAllowed()
    }

    fun getDisplayMode(): Int = displayMode
    fun isSplashEnabled(): Boolean = splashEnabled
    fun isInterstitialEnabled(): Boolean = interstitialEnabled
    fun isRewardEnabled(): Boolean = rewardEnabled
    fun getAdLoadCount(): Int = adLoadCount
}
