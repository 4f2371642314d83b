/*
 * Dispatches player state codes to the detail page and ignores any code not listed. The handled
 * codes refresh data, finish a playback cycle with share and report steps, toggle the
 * network-blocking indicator, or mark the start of playback.
 */
package app.detail.comment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class PlayerStateObserver(private val fragment: VideoDetailFragment) : Observer<Int> {
    override fun onChanged(state: Int?) {
        when (state) {
            // A new Any is set only to notify refresh observers; the object itself carries
            // nothing.
            10209 -> fragment.detailModel.refreshLiveData.value = Any()
            10208 -> {
                fragment.feed.let {
                    // Marks the item's share channel as used; this is skipped when there is no
                    // feed or item id.
                    fragment.detailModel.shareChannelMap[it?.itemId ?: return@let] = true
                }
                fragment.feed?.feedShareModel?.let {
                    fragment.requireView().findViewById<DetailBottomView>(ViewIds.videoBottomView)
                        .shareToChannel(
                            it.iconLoop,
                            "wechat"
                        )
                }
                fragment.onPlaybackReady()
                fragment.playerController()?.reportWorkEnded()
            }
            701 -> fragment.requireView()
                .findViewById<PlayerProgressContainer>(ViewIds.progressContainer).setNetWorkBlocking(true)
            702 -> fragment.requireView()
                .findViewById<PlayerProgressContainer>(ViewIds.progressContainer)
                .setNetWorkBlocking(false)
            // Playback has started: report it, hide both loading indicators, and let the fragment
            // react.
            3 -> {
                fragment.playerController()?.reportPlayStart()
                fragment.requireView().findViewById<ImageView>(ViewIds.loadingView).visibility =
                    View.GONE
                fragment.requireView()
                    .findViewById<PlayerProgressContainer>(ViewIds.progressContainer).hideLoading()
                fragment.onPlaybackStarted()
            }
        }
    }
}
