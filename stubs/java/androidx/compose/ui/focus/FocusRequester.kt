/* Stand-in for Compose UI's FocusRequester and its modifier element (compose-ui is unsuitable, see
   Modifier.kt): the element ties a requester to a place in a modifier chain. */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class FocusRequester

class FocusRequesterModifierImpl(
    val focusRequester: FocusRequester,
    val inspectorInfo: InspectorInfo.() -> Unit
) : Modifier
