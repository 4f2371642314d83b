/*
 * Keeps a comment count per item id. CommentUpdateAction overwrites an item's count with the given
 * value, while CommentChangeAction reads the current count and stores addOffset of it when add is
 * true or decrement when false. Other actions return the state unchanged.
 */
package app.publish.reducer

import app.interaction.action.CommentChangeAction
import app.interaction.action.CommentUpdateAction
import app.publish.state.CommentCountState
import app.util.NumberStringUtils
import org.rekotlin.Action

fun reduce(action: Action, state: CommentCountState?): CommentCountState {
    val commentCountState = state ?: CommentCountState()
    return when (action) {
        is CommentUpdateAction -> {
            val map = state?.commentCountHash?.toMutableMap() ?: HashMap()
            map[action.itemId] = action.commentCount
            commentCountState.copy(commentCountHash = map)
        }
        is CommentChangeAction -> {
            val map = state?.commentCountHash?.toMutableMap() ?: HashMap()
            // This is read from the copied map before the write below, so the change applies to
            // the previous count, and it is null if the item has none.
            val originCommentCount = map[action.itemId]
            map[action.itemId] = if (action.add) NumberStringUtils.addOffset(originCommentCount) else NumberStringUtils.decrement(originCommentCount)
            commentCountState.copy(commentCountHash = map)
        }
        else -> {
            commentCountState
        }
    }
}
