/*
 * Watches player state values and dismisses the player's loading dialog when the value is 702 or
 * 3. All other values do nothing, and so does a state that arrives while there is no dialog.
 */
package app.publish.video

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.video.PublishVideoUrlPlayer

class PlayerLoadingObserver ( private val player: PublishVideoUrlPlayer) : Observer<Int> {
    override fun onChanged(value: Int?) {
        // 收到这两种播放状态时关闭加载框
        if (value == 702) {
            player.loadingDialog?.dismiss()
        } else if (value == 3) {
            player.loadingDialog?.dismiss()
        }
    }
}
