/*
 * Sends analytics events for the detail video screen through EventReporter. Most reports start
 * from the bundle FeedAnalytics builds for the feed and add values read at call time from the
 * feed, the detail view model and the selected channel; when that builder returns null, a null
 * bundle is sent. Several actions go out twice, once through reportLogEvent and once through
 * reportAdvancedEvent. resolveEnterType and buildShareParams are shared by several reports.
 */
package app.detail.comment

import android.os.Bundle
import app.analytics.EventReporter
import app.detail.charge.DetailCommonViewModel
import app.feed.analytics.FeedAnalytics
import app.feed.channelswitch.item.ChannelListViewModel
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer

class PlayerTracker(
    private var sourceType: String,
    private var feed: Feed,
    private var detailModel: DetailCommonViewModel,
    private var channelViewModel: ChannelListViewModel
) {

    /**
     * Set on the first reportWorkEnded call so that later calls on the same tracker send nothing.
     */
    private var reportedEnd = false

    /**
     * The action id is the feed's item id, with "_fullScreen" appended when isFullScreen is true:
     * item "42" becomes "42_fullScreen". The same flag also goes into the bundle.
     */
    fun reportVideoDetail(isFullScreen: Boolean = false) {
        val eventId = "781428"
        var actionId = feed.itemId
        val bundle = FeedAnalytics.instance.buildFeedBundle(feed, sourceType)?.apply {
            putString("enter_type", resolveEnterType())
            // Keys map as written: is_comment_click takes isShareEnabled and page_source takes
            // pendingFeedId.
            putBoolean("is_comment_click", detailModel.isShareEnabled)
            putString("page_source", detailModel.pendingFeedId)
            feed.recInfo?.let { putString("rec_info", it) }
            // The channel keys are present only while a channel is selected.
            channelViewModel.selectedChannel.value?.let {
                putString("channel_id", it.hashTagId)
                putString("channel_name", it.hashTagName)
            }

            // commentText and nextCursor fill the tab_class keys here, in reportPlayStart and in
            // reportWorkEnded.
            putString("tab_class_id", detailModel.commentText)
            putString("tab_class_name", detailModel.nextCursor)

            putBoolean("is_full_screen", isFullScreen)
        }

        if (isFullScreen) {
            actionId += "_fullScreen"
        }
        EventReporter.instance.reportEventWithParams("VIDEO_DETAIL", eventId, actionId, bundle)
    }

    /**
     * enter_type_hlg has two values, roll or click, taken only from isPlaying, not the three
     * values of resolveEnterType. The bundle is built without sourceType.
     */
    fun reportPlayStart() {
        val eventId = "2135751"
        val actionId = "V_PLAY"
        val bundle = FeedAnalytics.instance.buildFeedBundle(feed)?.apply {
            putString("play_place", "detail")
            putString("enter_type_hlg", if (detailModel.isPlaying) "roll" else "click")
            feed.recInfo?.let { putString("rec_info", it) }
            putString("tab_class_id", detailModel.commentText)
            putString("tab_class_name", detailModel.nextCursor)
        }
        EventReporter.instance.reportLogEvent(actionId, eventId, bundle)
    }

    fun reportVideoLeave(detailVideo: DetailVideoPlayer) {
        val eventId = "2135750"
        val actionId = "V_PLAY_LEAVE"
        val bundle = FeedAnalytics.instance.buildFeedBundle(feed, sourceType)?.apply {
            putString("play_place", "detail")
            // Completed loops are added to the current position: duration 10000, playCnt 2 and
            // position 3000 give 23000.
            putLong(
                "play_length",
                detailVideo.currentPosition + (detailVideo.playCnt * detailVideo.duration))
            putLong("play_duration", detailVideo.playDuration)
            feed.recInfo?.let { putString("rec_info", it) }
            putLong("video_length", detailVideo.duration)
            putInt("play_cnt", detailVideo.playCnt)
        }
        EventReporter.instance.reportLogEvent(actionId, eventId, bundle)
    }

    /**
     * The flag is set before the bundle is built, so only the first call per tracker ever reaches
     * the reporter.
     */
    fun reportWorkEnded() {
        if (reportedEnd) return
        reportedEnd = true
        val eventId = "2129468"
        val actionId = "PLAY_WORK_ENDED"
        val bundle = FeedAnalytics.instance.buildFeedBundle(feed)?.apply {
            putBoolean("is_comment_click", detailModel.isShareEnabled)
            feed.recInfo?.let { putString("rec_info", it) }
            putString("page_source", detailModel.pendingFeedId)

            putString("tab_class_id", detailModel.commentText)
            putString("tab_class_name", detailModel.nextCursor)
        }
        EventReporter.instance.reportLogEvent( actionId, eventId, bundle)
    }

    fun reportShareClick() {
        val eventId = "2426561"
        val actionId = "SHARE_ICON"
        val bundle = buildShareParams()
        EventReporter.instance.reportLogEvent(actionId, eventId, bundle)
    }

    fun reportAvatarClick() {
        val eventId = "2550047"
        val actionId = "USER_AVATAR"
        val bundle = Bundle().apply {
            putString("author_id", feed.author.userId)
        }
        EventReporter.instance.reportLogEvent(actionId, eventId, bundle)
    }

    /**
     * FULL_SCREEN, BACK and PAUSE_PLAY are logged by these methods through reportLogEvent and sent
     * again by the ...Event methods below through reportAdvancedEvent.
     */
    fun reportFullScreenClick() {
        val actionId = "FULL_SCREEN"
        EventReporter.instance.reportLogEvent(actionId, "")
    }

    fun reportBackClick() {
        val actionId = "BACK"
        EventReporter.instance.reportLogEvent(actionId, "")
    }

    fun reportPausePlay(type: String) {
        val eventId = "2550054"
        val actionId = "PAUSE_PLAY"
        val bundle = Bundle().apply {
            putString("type", type)
        }
        EventReporter.instance.reportLogEvent(actionId, eventId, bundle)
    }

    fun reportPauseEvent(type: String) {
        val actionId = "PAUSE_PLAY"
        val bundle = Bundle().apply {
            putString("type", type)
        }
        EventReporter.instance.reportAdvancedEvent(actionId, "", bundle)
    }

    fun reportFullScreenEvent() {
        val actionId = "FULL_SCREEN"
        EventReporter.instance.reportAdvancedEvent(actionId, "", null)
    }

    fun reportBackEvent() {
        val actionId = "BACK"
        EventReporter.instance.reportAdvancedEvent(actionId, "", null)
    }

    fun reportSeekBarDrag() {
        val actionId = "DRAG_SEEK_BAR"
        EventReporter.instance.reportAdvancedEvent(actionId, "", null)
    }

    /**
     * This method and reportAiCollectionGuide send the same action and share bundle, one as a log
     * event and one as an advanced event.
     */
    fun reportAiCollectionGuideShare() {
        val actionId = "AI_COLLECTION_GUIDE"
        val bundle = buildShareParams()
        EventReporter.instance.reportLogEvent(actionId, bundle = bundle)
    }

    fun reportAiCollectionGuide() {
        val actionId = "AI_COLLECTION_GUIDE"
        val bundle = buildShareParams()
        EventReporter.instance.reportAdvancedEvent(actionId, bundle = bundle)
    }

    fun reportScreenLeave(leaveType: String) {
        val actionId = "CLICK_SCREEN_LEAVE"
        val bundle = Bundle().apply {
            putString("leave_type", leaveType)
        }
        EventReporter.instance.reportLogEvent(actionId, "", bundle)
    }

    /**
     * Adds the same enter type, channel and rec_info keys as reportVideoDetail, plus a fixed
     * share_type of 2. Returns null when FeedAnalytics returns null.
     */
    fun buildShareParams(): Bundle? {
        return FeedAnalytics.instance.buildFeedBundle(feed, sourceType)?.apply {
            putInt("share_type", 2)
            putBoolean("is_comment_click", detailModel.isShareEnabled)
            putString("page_source", detailModel.pendingFeedId)
            putString("enter_type", resolveEnterType())
            channelViewModel.selectedChannel.value?.let {
                putString("channel_id", it.hashTagId)
                putString("channel_name", it.hashTagName)
            }
            feed.recInfo?.let { putString("rec_info", it) }
        }
    }

    /**
     * When not playing, the result is click. When playing, it is up_roll if isInitialized is true
     * and down_roll otherwise.
     */
    fun resolveEnterType(): String {
        return if (detailModel.isPlaying) {
            if (detailModel.isInitialized) "up_roll" else "down_roll"
        } else {
            "click"
        }
    }

    companion object
}
