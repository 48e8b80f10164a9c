package network

import android.view.View
import app.ui.ViewVisibilityKt

// View extensions of the web page screen, done by the app's ViewVisibilityKt.

fun View.gone() = ViewVisibilityKt.gone(this)

fun View.visible() = ViewVisibilityKt.show(this)
