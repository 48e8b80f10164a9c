/*
 * Per-flavor build identity: flavor name, application id and two analytics keys.
 */
package com.drasabex.app.news.lib_base.utils.multiapp

interface IMultiApp {
    val FLAVOR: String
    val FLAVOR_appId: String
    val UMENG_APPKEY: String
    val talkingData_APPID: String
}
