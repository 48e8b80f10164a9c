/*
 * Resolves a device ID in tiers on the IO dispatcher: a cached value under OA_ID, then the
 * manufacturer callback wrapped by getManufacturerOaid within 2500 ms, then UMConfigure.getOaid
 * within 2000 ms, and finally CipherUtils' user UUID. Both callback sources become suspend calls
 * that resume with null on failure, so an error or timeout just moves on to the next tier.
 * isValidOaid gates every tier except the last. Nothing in this class writes the result back to
 * the cache.
 */
package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import q4.a_2
import q4.b_2
import kotlin.coroutines.resume

class OaidFetcher {
    /**
     * Turns the UMConfigure callback into a suspend call; the isActive checks stop a late
     * callback, arriving after cancellation or timeout, from resuming the coroutine.
     */
    private suspend fun getUmOaid(context: Context): String? =
        suspendCancellableCoroutine { cont ->
            try {
                UMConfigure.getOaid(
                    context
                ) { oaid -> if (cont.isActive) cont.resume(oaid) }
            } catch (_: Throwable) {
                if (cont.isActive) cont.resume(null)
            }
        }

    suspend fun fetchOaid(context: Context): String = withContext(Dispatchers.IO) {
        val cached = PrefsCache.holder.getInstance()?.getString("OA_ID")

        // The cached value is used only if it passes isValidOaid; otherwise the sources below are
        // tried in order.
        if (cached != null && isValidOaid(cached)) {
            Log.d("ManufacturerOaidHelper", "fetchOaid: Using cached valid OAID: $cached")
            cached
        } else {
            try {
                // When the limit passes, withTimeout throws; the catch below logs it and the
                // UMConfigure tier then runs. A null or invalid result also falls through to that
                // tier.
                withTimeout(2500) {
                    getManufacturerOaid(context)
                }?.takeIf { isValidOaid(it) }?.let { manufacturerOaid ->
                    Log.d(
                        "ManufacturerOaidHelper",
                        "fetchOaid: Retrieved manufacturer OAID: $manufacturerOaid"
                    )
                    // Returning from withContext skips the remaining tiers.
                    return@withContext manufacturerOaid
                }
            } catch (t: Throwable) {
                Log.e("ManufacturerOaidHelper", "fetchOaid: Manufacturer OAID error: ${t.message}")
            }

            // 尝试UMConfigure OAID获取
            try {
                withTimeout(2000) { getUmOaid(context) }
                    ?.takeIf { isValidOaid(it) }
                    ?.let { umOaid ->
                        Log.d("ManufacturerOaidHelper", "fetchOaid: Retrieved UMConfigure OAID: $umOaid")
                        return@withContext umOaid
                    }
            } catch (t: Throwable) {
                Log.e("ManufacturerOaidHelper", "fetchOaid: UMConfigure error: ${t.message}")
            }

            // 兜底方案：生成持久化设备标识
            CipherUtils.INSTANCE.getUserUuid(context).also {
                Log.d("ManufacturerOaidHelper", "fetchOaid: Fallback to persistent UUID: $it")
            }
        }
    }

    /**
     * Each ID from the callback is filtered through isValidOaid before resuming, so callers get
     * either a valid ID or null.
     */
    suspend fun getManufacturerOaid(context: Context): String? =
        suspendCancellableCoroutine { cont ->
            try {
                a_2.a(
                    context,
                    object : b_2 {
                        override fun a(oaid: String?) {
                            try {
                                val valid = oaid.takeIf { isValidOaid(it) }
                                if (valid != null) {
                                    Log.d("ManufacturerOaidHelper", "Successfully retrieved manufacturer OAID: $valid")
                                } else {
                                    Log.w("ManufacturerOaidHelper", "Manufacturer OAID is invalid or null: $oaid")
                                }
                                if (cont.isActive) cont.resume(valid)
                            } catch (e: Throwable) {
                                Log.e("ManufacturerOaidHelper", "onOAIDGetComplete exception: ${e.message}", e)
                                if (cont.isActive) cont.resume(null)
                            }
                        }

                        // The finally block makes sure the coroutine resumes with null even if
                        // logging throws.
                        override fun b(oaidException: Exception?) {
                            try {
                                Log.e("ManufacturerOaidHelper", "getOaid exception: ${oaidException?.message}", oaidException)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            } finally {
                                if (cont.isActive) cont.resume(null)
                            }
                        }
                    }
                )
            } catch (t: Throwable) {
                // A synchronous throw from the call itself also resumes with null instead of
                // propagating.
                Log.e("ManufacturerOaidHelper", "getOaid fatal exception: ${t.message}", t)
                if (cont.isActive) cont.resume(null)
            }
        }

    companion object {
        val instance = OaidFetcher()
    }

    /**
     * Examples: null or empty gives false; " 0000-0000 " trims and strips to "00000000" and gives
     * false; "ab12-0000" gives true because it has a non-'0' character. Any exception counts as
     * invalid.
     */
    fun isValidOaid(oaid: String?): Boolean {
        return try {
            if (TextUtils.isEmpty(oaid)) return false
            val clean = oaid!!.trim()
            if (clean.contains("00000000-0000-0000-0000-000000000000")) return false
            clean.replace("-", "").any { it != '0' }
        } catch (_: Throwable) {
            false
        }
    }

}
