/*
 * Reloads the fragment's message list source on every change of the observed data, whatever the
 * value.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class ReloadMessagesObserver<T>(val fragment: MessageFragment) : Observer<T> {

    override fun onChanged(data: T) {
        MessageFragment.getMessageListSource(fragment).reload()
    }
}
