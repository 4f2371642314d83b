package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class ToggleResultToastObserver(
    private val fragment: MessageFragment
) : Observer<Boolean> {
    /** A conversation was removed: the controller's head list is rebuilt without it at once. */
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            MessageFragment.getController(fragment).requestModelBuild()
        }
    }
}
