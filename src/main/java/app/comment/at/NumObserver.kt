package app.comment.at

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Observer for num changes
 * Updates controller when num changes
 */
class NumObserver(private val activity: AtActivity) : Observer<Int?> {
    /**
     * A null num keeps the controller's previous value instead of clearing it.
     */
    override fun onChanged(num: Int?) {
        // NUMBER DATA: Update controller with num, ignoring null
        num?.let {
            AtActivity.controllerOf(activity).num = it
        }
    }
}
