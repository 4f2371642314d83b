package app.detail.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

/**
 * One video detail page's player state (made by FeedViewModelFactory for the page's feed), handed
 * to the page's DetailVideoPlayer: the play state it follows, the position it reports (ms) and
 * resumes from, and its player events. likeState is the page's controls state: 0 shows the title
 * and hides the controls, 1 hides the title and shows the controls; a tap toggles it.
 */
class VideoDetailViewModel(val feed: Feed) : ViewModel() {
    val likeState = MutableLiveData(0)
    val duration = MutableLiveData(0)
    val playerState = MutableLiveData(FeedVideoBasePlayer.PlayState.START)
    val seekPosition = MutableLiveData<Int>()

    /** The landscape page's extra player state: the video's length (ms), buffering, rounds played, loading. */
    val videoLength = MutableLiveData<Int>()
    val buffering = MutableLiveData<Boolean>()
    val playCount = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()

    /** The landscape page's control state: 1 paused by the user, 2 playing, 3 dragging the bar. */
    val playStatus = MutableLiveData<Int>()

    /** A tap on the video: shows the controls when hidden, hides them when shown. */
    fun toggleLike() {
        likeState.value = if (likeState.value == 1) 0 else 1
    }

    /** The play button: pauses a playing video, plays a paused or stopped one. */
    fun togglePlayback() {
        playerState.value = if (playerState.value == FeedVideoBasePlayer.PlayState.START) {
            FeedVideoBasePlayer.PlayState.PAUSE
        } else {
            FeedVideoBasePlayer.PlayState.START
        }
    }
}
