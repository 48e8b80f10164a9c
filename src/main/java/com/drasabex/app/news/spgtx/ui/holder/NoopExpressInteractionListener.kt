/*
 * Empty interaction listener that SpHomeAdapter sets on type 4 express ads; click, exposure and
 * render results are received and dropped.
 */
package com.drasabex.app.news.spgtx.ui.holder

import android.view.View

import com.baidu.mobads.sdk.api.ExpressResponse

/**
 * 空实现信息流的交互接口
 */
class NoopExpressInteractionListener :ExpressResponse.ExpressInteractionListener{
  override fun onAdClick() {
  }

  override fun onAdExposed() {
  }

  override fun onAdUnionClick() {
  }

  override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
  }

  override fun onAdRenderFail(view: View?, message: String?, code: Int) {
  }
}
