/*
 * Holds one activity: banner, name, description, tags, resource type, link, and Long begin, end
 * and creation times.
 */
package com.drasabex.app.news.spgtx.entity

data class Data(
    val _id: String,
    val activity_banner: String,
    val activity_begin: Long,
    val activity_desc: String,
    val activity_end: Long,
    val activity_name: String,
    val activity_selling_point: String,
    val activity_tags: Int,
    val create_time: Long,
    val resource_type: Int,
    val url: String
)
