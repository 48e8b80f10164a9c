package com.drasabex.app.news.infostream.model.entity

/** EventBus event: the info-stream MainActivity hides its deep-link back button on it (its own handler also runs with one 30 s after start). */
class DeepLinkRemoveEvent
