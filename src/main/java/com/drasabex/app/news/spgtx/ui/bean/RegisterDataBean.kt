package com.drasabex.app.news.spgtx.ui.bean

/**
 * Answer of the device registration (network.RegisterApi): code 0 and the access token with its
 * expiry time.
 */
data class RegisterDataBean(
    val code: Int,
    val msg: String?,
    val result: Result?
) {
    data class Result(val accessToken: String?, val expireTime: Long?)
}
