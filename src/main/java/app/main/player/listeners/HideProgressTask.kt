/*
 * Shows the container's loading state when its seek bar has neither played nor buffered progress;
 * if either value is non-zero it does nothing.
 */
package app.main.player.listeners

import android.widget.SeekBar
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer

/**
 * 进度和缓冲进度都为0时显示加载状态
 */
class HideProgressTask(private val container: PlayerProgressContainer) : Runnable {
    override fun run() {
        container.findViewById<SeekBar>(ViewIds.progressBar).apply {
            if (progress == 0 && secondaryProgress == 0) {
                container.showLoading()
            }
        }
    }

}
