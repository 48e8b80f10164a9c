/*
 * Adds a modifier that attaches the given FocusRequester to the chain, recording it under the name
 * "focusRequester" for inspection.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier =
    this.then(
        FocusRequesterModifierImpl(
            focusRequester,
            debugInspectorInfo {
                name = "focusRequester"
                properties["focusRequester"] = focusRequester
            }
        )
    )
