package com.drasabex.app.news.infostream.model.entity

import java.io.Serializable

/**
 * A Yilan video: its id (the play address and the related list are asked for by it), title and
 * cover. A push carries only the id and title (CustomVideoActivity builds the item from them); a
 * related-list row passes the whole item to the next page as "video_info".
 */
class YilanNewsItem : Serializable {
    var video_id: String? = null
    var title: String? = null
    var cover: String? = null
}
