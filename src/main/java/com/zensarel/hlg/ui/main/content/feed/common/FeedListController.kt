/*
 * Turns a list of Feed items into Epoxy models for a feed screen. It adds a header, then one card
 * per item in the layout chosen by feedType, then a footer picked by fromRoute and hasMore. Each
 * property setter asks Epoxy to rebuild, so changing feedList, hasMore, requestId or viewWidth
 * refreshes the whole list. Card clicks share one timestamp for debouncing, send a "WORK_CARD"
 * analytics event, and then either call the callbacks passed to the constructor or start an
 * activity directly. A lifecycle observer drops the owner on destroy, so models built afterwards
 * get a null owner.
 */
package com.zensarel.hlg.ui.main.content.feed.common

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.stats.AnalyticsTracker
import app.ui.grid.CommonFooterModel as CommonFooter
import app.ui.grid.CommonHeaderModel as CommonHeader
import app.module.core.ui.hashtag.HashTagUgcFooterModel_
import app.feed.hashtag.HashTagCardModel_ as FeedHashTagModel
import app.feed.menu.MultiFeedBinder_ as MultiFeedModel_
import app.feed.cover.FeedCoverModel_ as FeedSchemeModel
import com.zensarel.hlg.ui.main.content.feed.single.SingleFeedViewHolder_ as SingleFeedViewModel_
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.hashtag.HashTagActivity
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

/**
 * Every callback is optional; when one is null, the matching click still runs its debounce and
 * analytics but opens nothing. bottomPadding only reaches CommonFooter, and fromRoute only chooses
 * which footer is built.
 */
class FeedListController(
    private var lifecycleOwner: LifecycleOwner?,
    private val bottomPadding: Float = 108f,
    private val fromRoute: String? = null,
    private val extra: Map<String, Any?> = emptyMap(),
    private val showHashTag: Boolean = true,
    private val hashTagWithColor: Boolean = true,
    private val jumpDetailActivity: ((Feed, Int, Boolean) -> Unit)? = null,
    private val jumpProfileActivity: ((Feed) -> Unit)? = null,
    private val moreClick: ((View, Feed) -> Unit)? = null,
    private val shareClick: ((Feed) -> Unit)? = null,
) : EpoxyController() {

    /**
     * Null means buildModels adds nothing at all, not even the header, while an empty list still
     * gets the header.
     */
    var feedList: List<Feed>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Passed to CommonFooter, and on hashtag routes it also decides between CommonFooter and the
     * hashtag UGC footer.
     */
    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Passed to every card model and into each analytics bundle built on click.
     */
    var requestId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Only the feedType 2 models receive this width.
     */
    var viewWidth: Int = 0
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * One value for the whole controller, so a click on any card blocks clicks on every card for
     * 300 ms. Example: clicks at 1000 and 1250 ms, where the second is ignored and leaves the
     * value at 1000, so a third click at 1310 goes through.
     */
    var lastClickTimestamp: Long = 0
    /**
     * 1 shows single cards; 2 shows the mixed grid; any other value gives only the header and
     * footer.
     */
    var feedType: Int = 1
    /**
     * One instance is given to every single-feed model, so they all observe the same value.
     */
    var visibleItemId = MutableLiveData<String>("")

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // After this, setPlaceholder in later builds receives null instead of the owner.
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
            }
        })
    }

    override fun buildModels() {
        feedList?.let { list ->
            CommonHeader().id("header").addTo(this)
            list.forEachIndexed { index, feedItem ->
                when (feedType) {
                    // With feedType 1, items whose modelType is not 0 are skipped and produce no
                    // model.
                    1 -> if (feedItem.modelType == 0) {
                        // The id "modelType:itemId", for example "0:42", keeps models stable
                        // across rebuilds.
                        SingleFeedViewModel_()
                            .visibleItemId(visibleItemId)
                            .feedItem(feedItem)
                            .showHashTag(showHashTag)
                            .id("${feedItem.modelType}:${feedItem.itemId}")
                            .setPlaceholder(lifecycleOwner)
                            .onDismiss {
                                jumpProfileActivity?.invoke(feedItem)
                            }
                            .requestId(requestId)
                            .onReload {
                                // This path opens detail only when requireLogin returns true, it
                                // passes true as the third argument where retryClick passes false,
                                // and it has no debounce.
                                if (UserManager.requireLogin()) {
                                    AnalyticsTracker.trackCustom(
                                        "WORK_CARD",
                                        FeedBundleBuilder.buildFeedBundle(feedItem,requestId)
                                    )
                                    jumpDetailActivity?.invoke(feedItem, index, true)
                                }
                            }
                            .retryClick {
                                // ignore repeated clicks within 300 ms
                                if (System.currentTimeMillis() - lastClickTimestamp < 300) return@retryClick
                                // Set only after the check passes, so ignored clicks do not push
                                // the window forward.
                                lastClickTimestamp = System.currentTimeMillis()
                                AnalyticsTracker.trackCustom(
                                    "WORK_CARD",
                                    FeedBundleBuilder.buildFeedBundle(feedItem,requestId)
                                )
                                jumpDetailActivity?.invoke(feedItem, index, false)
                            }
                            .moreClick { model, parentView, clickedView, position ->
                                moreClick?.invoke(clickedView, feedItem)
                            }
                            .shareClick { model, parentView, clickView, position ->
                                shareClick?.invoke(feedItem)
                            }
                            .addTo(this)
                    }

                    // In the grid layout, modelType 0 is a feed card, 1 a hashtag card and 2 a
                    // scheme card; other types are dropped.
                    2 -> when (feedItem.modelType) {
                        0 -> {
                            MultiFeedModel_()
                                .feedItem(feedItem)
                                .requestId(requestId)
                                .viewWidth(viewWidth)
                                .showHashTag(showHashTag)
                                .hashTagWithColor(hashTagWithColor)
                                .clickAction {
                                    // Same shared 300 ms debounce as the single-card clicks.
                                    if (System.currentTimeMillis() - lastClickTimestamp < 300) return@clickAction
                                    lastClickTimestamp = System.currentTimeMillis()
                                    val bundle =
                                        FeedBundleBuilder.buildFeedBundle(feedItem, requestId)
                                    AnalyticsTracker.trackCustom("WORK_CARD", bundle)
                                    jumpDetailActivity?.invoke(feedItem, index, false)
                                }.id("${feedItem.modelType}:${feedItem.itemId}")
                                .addTo(this)
                        }

                        1 -> {
                            FeedHashTagModel()
                                .setFeedItem(feedItem)
                                .setRequestId(requestId)
                                .viewWidth(viewWidth)
                                .clickAction {
                                    if (System.currentTimeMillis() - lastClickTimestamp < 300) return@clickAction
                                    lastClickTimestamp = System.currentTimeMillis()

                                    // Navigation happens only when both hashtagIndexDto and its
                                    // hashTagId are present; otherwise the click just updates the
                                    // timestamp.
                                    feedItem.hashtagIndexDto?.let {
                                        it.hashTagId?.let { it1 ->
                                            HashTagActivity.navigate(
                                                it1,
                                                it.hashtagName
                                            )
                                        }
                                    }
                                }.id("${feedItem.modelType}:${feedItem.hashtagIndexDto?.hashTagId}")
                                .addTo(this)
                        }

                        // The id is built from schemeUrl, for example "2:" followed by the URL, or
                        // "2:null" when there is no scheme DTO.
                        2 -> {
                            FeedSchemeModel()
                                .setFeedItem(feedItem)
                                .setRequestId(requestId)
                                .viewWidth(viewWidth)
                                .setClickAction {
                                    if (System.currentTimeMillis() - lastClickTimestamp < 300) return@setClickAction
                                    lastClickTimestamp = System.currentTimeMillis()
                                    // A missing URL ends the click after the timestamp is already
                                    // set, so it still blocks other clicks for 300 ms.
                                    val schemeUrl = feedItem.schemeModelDto?.schemeUrl ?: return@setClickAction
                                    MainAppLike.app.let {
                                        // The activity is started from MainAppLike.app and not
                                        // from an Activity, which is why the NEW_TASK flag is
                                        // added; the URL travels as the intent data.
                                        val intent = Intent(MainAppLike.app, SchemeFilterActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.data = Uri.parse(schemeUrl)
                                        it.startActivity(intent)
                                    }
                                }
                                .id("${feedItem.modelType}:${feedItem.schemeModelDto?.schemeUrl}")
                                .addTo(this)
                        }

                        else -> {
                        }
                    }

                    else -> {}
                }
            }

            // hashtag pages end with their own footer once nothing more is loaded
            if (fromRoute == "/app/hashtag/heat" || fromRoute == "/app/hashtag/latest") {
                // While more pages remain, the normal footer shows the load state; once hasMore is
                // false, it gives way to the hashtag UGC footer.
                if (hasMore) {
                    CommonFooter()
                        .hasMore(hasMore)
                        .bottomPadding(bottomPadding)
                        .id("footer")
                        .addTo(this)
                } else {
                    HashTagUgcFooterModel_()
                        .id("hash_tag_ugc_footer")
                        .addTo(this)
                }
            } else {
                // On other routes an empty list gets no footer, so only the header is built.
                if (list.isNotEmpty()) {
                    CommonFooter()
                        .hasMore(hasMore)
                        .bottomPadding(bottomPadding)
                        .id("footer")
                        .addTo(this)
                }
            }
        }
    }
}
