/*
 * Empty download-window listener that SpHomeAdapter passes to setAdPrivacyListener on type 4
 * express ads, so every privacy, permission and download-window event is ignored.
 */
package com.drasabex.app.news.spgtx.ui.holder

import com.baidu.mobads.sdk.api.ExpressResponse

//空实现信息流下载弹窗
class NoopExpressDownloadWindowListener : ExpressResponse.ExpressAdDownloadWindowListener {
  override fun onADPermissionShow() {
  }

  override fun onADPermissionClose() {
  }

  override fun onADPrivacyClick() {
  }

  override fun onADFunctionClick() {
  }

  override fun adDownloadWindowShow() {
  }

  override fun adDownloadWindowClose() {
  }
}
