/*
 * Groups a player's observable LiveData for play state, progress, buffer, events, errors and
 * duration with fixed mute, subtitle and blackSds values. Defaults create new holders for each
 * construction, although copy() shares them.
 */
package app.player.params

import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.model.main.feed.SubtitleInfo
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

data class PlayerParams(
    val playState: MutableLiveData<FeedVideoBasePlayer.PlayState> = MutableLiveData(),
    val progress: MutableLiveData<Int> = MutableLiveData(),
    val buffer: MutableLiveData<Int> = MutableLiveData(),
    val eventState: MutableLiveData<Int> = MutableLiveData(),
    val errorState: MutableLiveData<Int> = MutableLiveData(),
    val mute: Boolean = false,
    val duration: MutableLiveData<Int> = MutableLiveData(),
    val subtitleInfo: SubtitleInfo? = null,
    val blackSds: Int = 0,
)
