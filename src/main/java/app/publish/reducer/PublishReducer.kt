/*
 * Root reducer that builds a whole AppState by handing the same action to one reduce overload per
 * field. Kotlin picks each overload from the nullable type of the state?.x argument. With a null
 * state every call gets null, and a slice reducer such as the LikeState one then begins from its
 * default.
 */
package app.publish.reducer

import app.publish.state.AppState
import org.rekotlin.Action

/**
 * For example, state?.likeState has type LikeState?, so it resolves to the overload that handles
 * LikeUpdateAction and LikeChangeAction.
 */
fun reduce(
    action: Action,
    state: AppState?
): AppState {
    // A new AppState is built on every dispatch, even when no slice changes, though slices
    // returned unchanged keep their identity.
    return AppState(
        collectState = reduce(action, state?.collectState),
        commentCountState = reduce(action, state?.commentCountState),
        followState = reduce(action, state?.followState),
        likeState = reduce(action, state?.likeState),
        publishState = reduce(action, state?.publishState),
        publishingModelState = reduce(action, state?.publishingModelState),
        publishProgressState = reduce(action, state?.publishProgressState),
        followRedDotState = reduce(action, state?.followRedDotState),
        feedSetTopState = reduce(action, state?.feedSetTopState),
        setCoverState = reduce(action, state?.setCoverState),
        chargeState = reduce(action, state?.chargeState),
        publishAuditState = reduce(action, state?.publishAuditState),
        shareState = reduce(action, state?.shareState),
        hashTagFollowState = reduce(action, state?.hashTagFollowState),
        hashTagPointState = reduce(action, state?.hashTagPointState),
        emojiClickTimeState = reduce(action, state?.emojiClickTimeState),
        hashTagBarListState = reduce(action, state?.hashTagBarListState),
        locationBarListState = reduce(action, state?.locationBarListState),
        publishVideoSaveState = reduce(action, state?.publishVideoSaveState),
        lastViewFeedItemState = reduce(action, state?.lastViewFeedItemState),
        publisherReeditState = reduce(action, state?.publisherReeditState)
    )
}
