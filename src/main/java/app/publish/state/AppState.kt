/*
 * Root store state that groups the feature slices. Every slice is nullable and defaults to null,
 * so the reducers here build their own default state when they are handed null.
 */
package app.publish.state

import org.rekotlin.StateType

/**
 * Implements rekotlin's StateType so it can serve as a store's state. Because it is a data class,
 * changes are made by copying it.
 */
data class AppState(
    val collectState: CollectState? = null,
    val commentCountState: CommentCountState? = null,
    val followState: FollowState? = null,
    val likeState: LikeState? = null,
    val publishProgressState: PublishProgressState? = null,
    val publishState: PublishState? = null,
    val publishingModelState: PublishingModelState? = null,
    val followRedDotState: FollowRedDotState? = null,
    val feedSetTopState: FeedSetTopState? = null,
    val setCoverState: SetCoverState? = null,
    val chargeState: ChargeState? = null,
    val publishAuditState: PublishAuditState? = null,
    val shareState: ShareState? = null,
    val hashTagFollowState: HashTagFollowState? = null,
    val hashTagPointState: HashTagPointState? = null,
    val emojiClickTimeState: EmojiClickTimesState? = null,
    val hashTagBarListState: HashTagBarListState? = null,
    val locationBarListState: LocationBarListState? = null,
    val publishVideoSaveState: PublishVideoSaveState? = null,
    val lastViewFeedItemState: LastViewFeedItemState? = null,
    val publisherReeditState: PublisherReeditState? = null,
): StateType
