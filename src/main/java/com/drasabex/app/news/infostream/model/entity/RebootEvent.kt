package com.drasabex.app.news.infostream.model.entity

/** EventBus event: the info-stream TabActivity restarts the app through RebootService on it. */
class RebootEvent
