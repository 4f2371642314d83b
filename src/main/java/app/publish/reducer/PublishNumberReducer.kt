/*
 * Tracks emoji click frequency and previous click time per feed id in two separate maps.
 * EmojiClickFreqAction touches only the frequency map and EmojiClickTimeAction only the time map,
 * so dispatching one leaves the other map's entry for that feed as it was.
 */
package app.publish.reducer

import app.interaction.action.EmojiClickFreqAction
import app.interaction.action.EmojiClickTimeAction
import app.publish.state.EmojiClickTimesState
import org.rekotlin.Action

fun reduce(action: Action, state: EmojiClickTimesState?): EmojiClickTimesState {
    val emojiClickTimesState = state ?: EmojiClickTimesState()
    return when (action) {
        is EmojiClickFreqAction -> {
            val map = state?.emojiClickFreqHash?.toMutableMap() ?: HashMap()
            map[action.feedId] = action.freq
            emojiClickTimesState.copy(emojiClickFreqHash = map)
        }
        is EmojiClickTimeAction -> {
            val map = state?.emojiClickTimeHash?.toMutableMap() ?: HashMap()
            map[action.feedId] = action.preTime
            emojiClickTimesState.copy(emojiClickTimeHash = map)
        }
        else -> {
            emojiClickTimesState
        }
    }
}
