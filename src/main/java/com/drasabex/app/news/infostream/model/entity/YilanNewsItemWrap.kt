package com.drasabex.app.news.infostream.model.entity

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse

/**
 * One row of the push video page's related list: a video, or a Baidu ad (a feed ad as
 * CustomVideoActivity places them, or an express ad).
 */
class YilanNewsItemWrap @JvmOverloads constructor(
    val item: YilanNewsItem?,
    val expressResponse: ExpressResponse? = null,
    val nativeResponse: NativeResponse? = null
)
