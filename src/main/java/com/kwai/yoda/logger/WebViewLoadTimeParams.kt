/*
 * Serializable holder of WebView page lifecycle timestamps, one nullable Long per event, written
 * by Gson under the snake_case keys in @SerializedName. Every field starts as null, so an event
 * that was never recorded stays null rather than zero. By default Gson leaves null fields out of
 * its output.
 */
package com.kwai.yoda.logger

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WebViewLoadTimeParams : Serializable {

    @SerializedName("first_paint_time")
    @JvmField var mFirstPaint: Long? = null

    @SerializedName("first_content_paint_time")
    @JvmField var mFirstContentPaint: Long? = null

    @SerializedName("first_non_empty_paint_time")
    @JvmField var mFirstNonEmptyPaint: Long? = null

    @SerializedName("page_shown_time")
    @JvmField var mPageShown: Long? = null

    @SerializedName("created_time")
    @JvmField var mCreated: Long? = null

    @SerializedName("precreate_time")
    @JvmField var mPreCreate: Long? = null

    @SerializedName("start_load_time")
    @JvmField var mStartLoad: Long? = null

    @SerializedName("did_end_load_time")
    @JvmField var mDidEndLoad: Long? = null

    @SerializedName("did_start_load_time")
    @JvmField var mDidStartLoad: Long? = null

    @SerializedName("destroy_time")
    @JvmField var mDestroy: Long? = null

    @SerializedName("start_inject_bridge_time")
    @JvmField var mStartInjectBridge: Long? = null

    @SerializedName("bridge_injected_time")
    @JvmField var mBridgeInjected: Long? = null

    @SerializedName("local_js_injected_time")
    @JvmField var mLocalJsInjected: Long? = null

    @SerializedName("start_inject_local_js_time")
    @JvmField var mStartInjectLocalJs: Long? = null

    @SerializedName("start_cookie_inject_time")
    @JvmField var mStartCookieInject: Long? = null

    @SerializedName("cookie_injected_time")
    @JvmField var mCookieInjected: Long? = null

    @SerializedName("bridge_ready_time")
    @JvmField var mBridgeReady: Long? = null

    @SerializedName("page_start_time")
    @JvmField var mPageStartTimeStamp: Long? = null

    /**
     * Any duration computed from two of these fields needs both of them to be non-null first.
     */
    @SerializedName("user_click_time")
    @JvmField var mUserClickTimeStamp: Long? = null

    @SerializedName("loading_shown_time")
    @JvmField var mLoadingShown: Long? = null

    @SerializedName("progress_shown_time")
    @JvmField var mProgressShown: Long? = null

}
