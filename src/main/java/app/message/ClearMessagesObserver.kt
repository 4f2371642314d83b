/*
 * Empties the message fragment's list on every change of the observed data, and ignores the
 * emitted value.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ClearMessagesObserver<T>(val fragment: MessageFragment) : Observer<T> {

    override fun onChanged(data: T) {
        // Each change starts a new main-thread coroutine that first sets the view model's list to
        // empty and then clears the fragment's messages.
        MainScope().launch {
            MessageFragment.getViewModel(fragment).messageList.value = mutableListOf()
            MessageFragment.clearMessages(fragment)
        }
    }
}
