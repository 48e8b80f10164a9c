/* Stand-in for Compose UI's Modifier (compose-ui is served but unsuitable: its own FocusRequesterModifierKt
   clashes with the app's file and lacks the constructor that file calls): an ordered chain of elements. */
package androidx.compose.ui

interface Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    companion object : Modifier {
        override infix fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier
