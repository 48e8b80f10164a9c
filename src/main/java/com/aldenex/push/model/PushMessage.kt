package com.aldenex.push.model

import marker.ModelMarker

/**
 * 推送透传消息的数据模型
 */
@ModelMarker
data class PushMessage(
    val title: String? = null,
    val content: String? = null,
    val actionType: String? = null,
    val targetId: String? = null,
    val extUrl: String? = null,
    val rawPayload: String? = null // 原始推送内容
)
