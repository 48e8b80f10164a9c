/*
 * Implements the Baidu IBasicCPUData interface so that an EntryCardModel can be passed wherever
 * that interface is expected. The only state is KsEntryElement, which the caller sets; no method
 * here reads it. Each content getter returns an empty string, zero, false or a new empty
 * collection. getType is the exception and returns a fixed tag. Every callback and action method
 * has an empty body, so impressions, clicks, dislikes, download controls and view registration
 * have no effect.
 */
package com.drasabex.app.news.spgtx.ui.entry

import android.view.View
import androidx.annotation.Keep
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.json.JSONArray
import org.json.JSONObject

/**
 * IBasicCPUData stand-in that carries an entry card model; all content fields are empty.
 */
@Keep
class SpKsData : IBasicCPUData {

    /**
     * Mutable slot for the carried card model. It is null until a caller assigns it, and no member
     * of this class reads or changes it.
     */
    var KsEntryElement: EntryCardModel? = null

    override fun getTitle(): String {
        return ""
    }

    override fun getDesc(): String {
        return ""
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getHotWord(): String {
        return ""
    }

    override fun getPlayCounts(): Int {
        return 0
    }

    override fun getReadCounts(): Int {
        return 0
    }

    override fun getCommentCounts(): Int {
        return 0
    }

    override fun getUpdateTime(): String {
        return ""
    }

    override fun getAuthor(): String {
        return ""
    }

    override fun getScore(): Double {
        return 0.0
    }

    override fun getLabel(): String {
        return ""
    }

    /**
     * The only getter that returns a non-empty value, so it is the field a caller can test to
     * recognise instances of this class.
     */
    override fun getType(): String {
        return "ksXsp"
    }

    /**
     * A new JSONObject is built on each call, so anything a caller puts into it is not kept
     * between calls.
     */
    override fun getExtra(): JSONObject {
        return JSONObject()
    }

    override fun getStyleTypeCpu(): Int {
        return 0
    }

    override fun isTop(): Boolean {
        return false
    }

    override fun getCtime(): Long {
        return 0
    }

    override fun getThumbHeight(): Int {
        return 0
    }

    override fun getThumbWidth(): Int {
        return 0
    }

    override fun getAttribute(): Int {
        return 0
    }

    override fun getHotId(): Long {
        return 0
    }

    override fun getPresentationType(): Int {
        return 0
    }

    /**
     * Returns a fresh empty array on each call, so there are never any dislike reasons to show.
     */
    override fun getDislikeReasons(): JSONArray {
        return JSONArray()
    }

    /**
     * Impressions are not recorded.
     */
    override fun onImpression(view: View?) {

    }

    /**
     * A new ArrayList is created on each call, so additions made by a caller are lost; the same
     * holds for the other list getters below.
     */
    override fun getImageUrls(): MutableList<String> {
        return ArrayList()
    }

    override fun getSmallImageUrls(): MutableList<String> {
        return ArrayList()
    }

    override fun markDislike(strings: Array<out String>?) {

    }

    /**
     * The click position arguments are ignored, and a click starts no action.
     */
    override fun handleClick(view: View?, vararg clickPos: Any?) {

    }

    override fun getImage(): String {
        return ""
    }

    override fun getChannelId(): String {
        return ""
    }

    override fun getChannelName(): String {
        return ""
    }

    override fun getThumbUrl(): String {
        return ""
    }

    override fun getDownloadStatus(): Int {
        return 0
    }

    override fun isCanGoLp(): Boolean {
        return false
    }

    override fun clickHotItem(view: View?) {

    }

    override fun handleDislikeClick(view: View?, index: Int) {

    }

    override fun isAutoplay(): Boolean {
        return false
    }

    override fun getVUrl(): String {
        return ""
    }

    override fun getDuration(): Int {
        return 0
    }

    override fun getAdHeight(): Int {
        return 0
    }

    override fun getAdWidth(): Int {
        return 0
    }

    override fun isNeedDownloadApp(): Boolean {
        return false
    }

    /**
     * The listener is not stored, so no status callback is ever delivered to it.
     */
    override fun setStatusListener(listener: IBasicCPUData.CpuNativeStatusCB?) {

    }

    override fun getActionType(): Int {
        return 0
    }

    override fun getAdLogoUrl(): String {
        return ""
    }

    override fun getBaiduLogoUrl(): String {
        return ""
    }

    override fun getContentClickUrl(): String {
        return ""
    }

    override fun getAppPackageName(): String {
        return ""
    }

    override fun getAppPermissionUrl(): String {
        return ""
    }

    override fun getAppPrivacyUrl(): String {
        return ""
    }

    override fun getAppPublisher(): String {
        return ""
    }

    override fun getBrandName(): String {
        return ""
    }

    override fun getAppVersion(): String {
        return ""
    }

    override fun getContentAttributesList(): MutableList<Int> {
        return ArrayList()
    }

    /**
     * Download control has no effect; isNeedDownloadApp returns false and getDownloadStatus
     * returns 0.
     */
    override fun cancelAppDownload() {

    }

    override fun pauseAppDownload() {

    }

    /**
     * None of the views or the listener are kept, so registering gives no click or creative
     * handling.
     */
    override fun registerViewForInteraction(
        view: View?, clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?, onEventListener: IBasicCPUData.CpuNativeStatusCB?
    ) {

    }

    override fun handleCreativeView(view: View?) {

    }
}
