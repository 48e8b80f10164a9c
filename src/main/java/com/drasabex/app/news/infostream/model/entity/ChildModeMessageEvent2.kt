package com.drasabex.app.news.infostream.model.entity

/** EventBus event: the info-stream MainActivity drops a sticky one when it starts. */
class ChildModeMessageEvent2
