/*
 * Holds per-feed player UI state as LiveData for one Feed. state starts at 1 and is the
 * FeedStateHolder value that refresh flips between 1 and 2, reporting a click event on each flip.
 * The other LiveData fields start without a value.
 */
package app.detail.comment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.EventReporter
import app.detail.charge.FeedStateHolder
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

class VideoFeedViewModel(val feed: Feed) : ViewModel(), FeedStateHolder {
    override val state = MutableLiveData(1)

    val playState = MutableLiveData<FeedVideoBasePlayer.PlayState>()

    val visibilityState = MutableLiveData<Int>()

    val sharedState = MutableLiveData<Int>()

    val tabState = MutableLiveData<Int>()

    val errorState = MutableLiveData<Int>()

    val loadState = MutableLiveData<Int>()

    // Switches between state 1 and state 2 and reports the screen click.
    override fun refresh() {
        // Any value other than 1 or 2 leaves state unchanged and reports nothing.
        when (state.value) {
            1 -> {
                state.value = 2
                EventReporter.reportLogEvent("CLICK_SCREEN", "2550053")
            }

            2 -> {
                state.value = 1
                val params = Bundle().apply {
                    putString("leave_type", "click")
                }
                EventReporter.reportLogEvent(
                    "CLICK_SCREEN_LEAVE",
                    "",
                    params
                )
            }
        }
    }

    fun resetState() {
        state.value = 1
    }

    fun togglePlayState() {
        // START becomes PAUSE, and every other value, including an unset null, becomes START, so
        // the first call sets START.
        when (playState.value) {
            FeedVideoBasePlayer.PlayState.START -> playState.value = FeedVideoBasePlayer.PlayState.PAUSE
            else -> playState.value = FeedVideoBasePlayer.PlayState.START
        }
    }
}
