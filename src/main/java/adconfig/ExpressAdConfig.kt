package adconfig

/** Baidu placement of the express (template) ad under the push video's player. */
object ExpressAdConfig {
    fun getPlacementId(): String = "BAIDU_EXPRESS_PLACEMENT_ID"
}
