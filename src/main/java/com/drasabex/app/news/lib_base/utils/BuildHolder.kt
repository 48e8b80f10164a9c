package com.drasabex.app.news.lib_base.utils

import com.drasabex.app.news.lib_base.utils.multiapp.IMultiApp

/**
 * The application module's build values (flavor, id, version), set once by the Application so the
 * library modules can read them.
 */
object BuildHolder {
    var DEBUG: Boolean = false
        private set
    var FLAVOR: String = ""
        private set
    var APPLICATION_ID: String = ""
        private set
    var BUILD_TYPE: String = ""
        private set
    var VERSION_CODE: Int = 0
        private set
    var VERSION_NAME: String = ""
        private set
    var multiApp: IMultiApp? = null
        private set

    fun init(
        multiApp: IMultiApp,
        debug: Boolean,
        applicationId: String,
        buildType: String,
        versionCode: Int,
        versionName: String
    ) {
        this.multiApp = multiApp
        FLAVOR = multiApp.FLAVOR
        DEBUG = debug
        APPLICATION_ID = applicationId
        BUILD_TYPE = buildType
        VERSION_CODE = versionCode
        VERSION_NAME = versionName
    }
}
