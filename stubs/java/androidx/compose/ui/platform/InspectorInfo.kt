/* Stand-in for Compose UI's inspector info (compose-ui is unsuitable, see Modifier.kt): the name and
   properties a modifier reports, recorded only while debug inspector info is enabled. */
package androidx.compose.ui.platform

class InspectorInfo {
    var name: String? = null
    val properties: MutableMap<String, Any?> = linkedMapOf()
}

var isDebugInspectorInfoEnabled = false

val NoInspectorInfo: InspectorInfo.() -> Unit = {}

inline fun debugInspectorInfo(crossinline definitions: InspectorInfo.() -> Unit): InspectorInfo.() -> Unit =
    if (isDebugInspectorInfoEnabled) ({ definitions() }) else NoInspectorInfo
