package com.drasabex.app.news.infostream.model.entity

import java.io.Serializable

/**
 * What a feed page shows (TabActivity's MainFragment.newInstance): the channel list as the
 * config's JSON array (_id, channel_code, channel_name, index, open) and whether the audit pages
 * are shown instead of the regular ones.
 */
class ChannelRequest(val channels: String, val auditMode: Boolean) : Serializable
