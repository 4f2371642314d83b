/*
 * Copies each new unread count into the fragment controller's imUnReadCount; it keeps no state of
 * its own.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class UnreadCountObserver(
    private val fragment: MessageFragment
) : Observer<Int> {
    override fun onChanged(integer: Int) {
        val controller = MessageFragment.getController(fragment)
        controller.imUnReadCount = integer
    }
}
