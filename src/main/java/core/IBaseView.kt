package core

import android.os.Bundle

/**
 * Contract of the "Sp" base screens: the layout they bind and the setup run once the view exists.
 */
interface IBaseView {
    fun getLayoutId(): Int

    fun initData(savedInstanceState: Bundle?)
}
