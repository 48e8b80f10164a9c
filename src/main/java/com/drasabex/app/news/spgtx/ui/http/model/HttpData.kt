/*
 * Generic wrapper for server responses, deserialised from JSON, with the payload in data and the
 * status in code.
 */
package com.drasabex.app.news.spgtx.ui.http.model

data class HttpData<T>(
    val code: Int = 0,
    val ret: Boolean = false,
    val msg: String? = null,
    val count: Int = 0,
    val data: T? = null
) {

    /** 提示语  */
    fun getMessage(): String? {
        return msg
    }


    /**
     * 是否请求成功
     */
    fun isRequestSucceed(): Boolean {
        // Success is judged from code alone (0), whatever the value of ret.
        return code==0
    }

    /**
     * 是否 Token 失效
     */
    fun isTokenFailure(): Boolean {
        return code==1001
    }
}
