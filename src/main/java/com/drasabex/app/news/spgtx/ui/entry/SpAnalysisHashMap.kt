/*
 * Builds String-to-String maps fluently: get() returns a new empty instance and append() adds
 * entries in a chain.
 */
package com.drasabex.app.news.spgtx.ui.entry

import kotlin.jvm.JvmStatic

class SpAnalysisHashMap: HashMap<String?, String?>(){

    companion object{
        @JvmStatic
        fun get(): SpAnalysisHashMap {
            return SpAnalysisHashMap()
        }
    }

    /**
     * Stores value.toString(), or the literal text "null" when value is null, then returns this so
     * calls can chain; for example get().append("n", 3) maps "n" to "3".
     */
    fun append(key: String?, value: Any?): SpAnalysisHashMap {
        put(key, value?.toString() ?: "null")
        return this
    }
}
