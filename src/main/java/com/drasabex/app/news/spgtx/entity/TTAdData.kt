/*
 * Implements the Baidu IBasicCPUData interface with fixed placeholder answers, so code that
 * accepts IBasicCPUData can also take this object while it carries an ExpressResponse, a render
 * flag and a View. Every getter returns an empty string, zero, false or a new empty collection,
 * and every callback does nothing. The only fixed non-empty value is the type string "TTAd". The
 * three mutable fields are assigned and read by outside code, since nothing in this class touches
 * them.
 */
package com.drasabex.app.news.spgtx.entity

import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each call to getExtra, getDislikeReasons, getContentAttributesList, getImageUrls or
 * getSmallImageUrls builds a fresh empty object, so edits a caller makes to one result are not
 * seen by the next call.
 */
class TTAdData : IBasicCPUData {

    /**
     * Starts null and is never set here, so a holder must assign it before relying on it.
     */
    var mBdNativeExpressAd: ExpressResponse? = null
    //是否渲染过了
    var isRender = false

    /**
     * Starts null; the class only stores whatever view a caller assigns and never builds one
     * itself.
     */
    var view: View? = null

    override fun getThumbUrl(): String {
        return ""
    }

    override  fun getImage(): String {
        return ""
    }

    override  fun getReadCounts(): Int {
        return 0
    }

    override  fun getTitle(): String {
        return ""
    }

    override  fun getUpdateTime(): String {
        return ""
    }

    override  fun getAuthor(): String {
        return ""
    }

    override  fun getDuration(): Int {
        return 0
    }

    override  fun getStyleTypeCpu(): Int {
        return 0
    }

    override  fun getBrandName(): String {
        return ""
    }

    override  fun getIconUrl(): String {
        return ""
    }

    override  fun getAdWidth(): Int {
        return 0
    }

    override  fun getAdHeight(): Int {
        return 0
    }

    override  fun isCanGoLp(): Boolean {
        return false
    }

    override  fun getAppPermissionUrl(): String {
        return ""
    }

    override  fun getAppVersion(): String {
        return ""
    }

    override  fun getAppPublisher(): String {
        return ""
    }

    override  fun getAppPrivacyUrl(): String {
        return ""
    }

    override  fun getDownloadStatus(): Int {
        return 0
    }

    override  fun getAppPackageName(): String {
        return ""
    }

    override  fun isAutoplay(): Boolean {
        return false
    }

    override  fun getContentClickUrl(): String {
        return ""
    }

    override  fun getLabel(): String {
        return ""
    }

    override  fun getAttribute(): Int {
        return 0
    }

    override  fun isNeedDownloadApp(): Boolean {
        return false
    }

    override  fun getBaiduLogoUrl(): String {
        return ""
    }

    override  fun getAdLogoUrl(): String {
        return ""
    }

    override  fun getDesc(): String {
        return ""
    }

    override  fun getExtra(): JSONObject {
        return JSONObject()
    }

    override  fun getThumbHeight(): Int {
        return 0
    }

    override  fun getThumbWidth(): Int {
        return 0
    }

    /**
     * onImpression, registerViewForInteraction and handleClick ignore their arguments, so
     * impressions and clicks made on this object are not reported anywhere by it.
     */
    override  fun onImpression(p0: View?) {

    }

    override  fun registerViewForInteraction(
        p0: View?,
        p1: MutableList<View>?,
        p2: MutableList<View>?,
        p3: IBasicCPUData.CpuNativeStatusCB?
    ) {
    }

    override  fun handleClick(p0: View?, vararg p1: Any?) {
    }

    override  fun handleCreativeView(p0: View?) {
    }

    override  fun getScore(): Double {
        return 0.0
    }

    /**
     * This is the one getter whose answer differs from an empty default, which makes it the value
     * that tells this object apart from other IBasicCPUData items.
     */
    override  fun getType(): String {
        return "TTAd"
    }

    override  fun getCtime(): Long {
        return 0
    }

    /**
     * The dislike reasons passed in are dropped; nothing is recorded.
     */
    override  fun markDislike(p0: Array<out String>?) {

    }

    /**
     * No listener is kept, so the status callback given here is never invoked.
     */
    override  fun setStatusListener(p0: IBasicCPUData.CpuNativeStatusCB?) {
    }

    override  fun pauseAppDownload() {
    }

    /**
     * The return type allows null, but this always returns an empty array instead.
     */
    override  fun getDislikeReasons(): JSONArray? {
        return JSONArray()
    }

    override  fun getPresentationType(): Int {
        return 0
    }

    override  fun isTop(): Boolean {
        return false
    }

    override  fun getChannelId(): String {
        return ""
    }

    override  fun getContentAttributesList(): MutableList<Int> {
        return mutableListOf()
    }

    override  fun getChannelName(): String {
        return ""
    }

    override  fun getActionType(): Int {
        return 0
    }

    override  fun getVUrl(): String {
        return ""
    }

    override  fun getHotId(): Long {
        return 0
    }

    override  fun getHotWord(): String {
        return ""

    }

    /**
     * Declared nullable, yet this and getSmallImageUrls always return an empty list, never null.
     */
    override  fun getImageUrls(): MutableList<String>? {
        return mutableListOf()
    }

    override   fun getSmallImageUrls(): MutableList<String>? {
        return mutableListOf()
    }

    override fun handleDislikeClick(p0: View?, p1: Int) {

    }

    override  fun getPlayCounts(): Int {
        return 0
    }

    override  fun clickHotItem(p0: View?) {

    }

    /**
     * Like getReadCounts and getPlayCounts, the count is always 0.
     */
    override  fun getCommentCounts(): Int {
        return 0
    }

}
