package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class HasMoreObserver(
    private val fragment: MessageFragment
) : Observer<Boolean> {
    /** The footer shows "more" or the end of the list by this value. */
    override fun onChanged(hasMore: Boolean?) {
        MessageFragment.getController(fragment).hasMore = hasMore == true
    }
}
