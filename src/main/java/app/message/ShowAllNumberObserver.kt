/*
 * Copies each new show-all count into the fragment controller's showAllNumber; it keeps no state
 * of its own.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class ShowAllNumberObserver(
    private val fragment: MessageFragment
) : Observer<Int> {
    override fun onChanged(integer: Int) {
        val controller = MessageFragment.getController(fragment)
        controller.showAllNumber = integer
    }
}
