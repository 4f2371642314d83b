/*
 * Holds per-video player state: the item id and position set through setVideoItem, a play state,
 * and a state value that refresh toggles between 1 and 2. Each refresh also clears the screen
 * guide flag and posts a new object to clickEvents, so observers fire on every click.
 */
package app.detail.charge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.GlobalStore
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

class VideoPlayerViewModel : ViewModel(), FeedStateHolder {

    override val state = MutableLiveData(1)

    val clickEvents = MutableLiveData<Any?>()
    var videoItemId = ""
        private set
    var position = 0
        private set

    var playState = FeedVideoBasePlayer.PlayState.START
        private set

    fun setVideoItem(videoItemId: String, position: Int) {
        this.videoItemId = videoItemId
        this.position = position
    }

    override fun refresh() {
        // Any value other than 1 or 2 is left unchanged.
        when (state.value) {
            1 -> {
                state.value = 2
            }
            2 -> {
                state.value = 1
            }
        }
        GlobalStore.store.putBoolean("show_screen_guide", false)
        clickEvents.value = Any()
    }
}
