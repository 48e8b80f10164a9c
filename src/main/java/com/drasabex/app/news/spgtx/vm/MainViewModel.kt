/*
 * View model for the main screen with no state or methods of its own.
 */
package com.drasabex.app.news.spgtx.vm

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

}
