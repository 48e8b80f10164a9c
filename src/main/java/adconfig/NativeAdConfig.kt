package adconfig

/** Baidu placement of the feed (native) ads mixed into the push video page's related list. */
object NativeAdConfig {
    fun getPlacementId(): String = "BAIDU_NATIVE_PLACEMENT_ID"
}
