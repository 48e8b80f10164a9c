/*
 * Fixed IMultiApp values for the spgtx flavor, which callers read through the interface without
 * knowing the implementation.
 */
package com.drasabex.app.news.lib_base.utils.multiapp

class MultiAppSpgtxImpl : IMultiApp {
    override val FLAVOR: String = "spgtx"
    override val FLAVOR_appId: String = "com.drasabex.app.news.spgtx"
    override val UMENG_APPKEY: String = "YOUR_UMENG_APP_KEY"
    override val talkingData_APPID: String = "YOUR_TALKINGDATA_APP_ID"
}
