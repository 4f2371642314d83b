package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

/**
 * PushManager's refresh signal (a push arrived, or the message tab was opened): reloads the cards
 * in place and the conversations. Registered forever, so it does nothing once the fragment's view
 * is gone.
 */
class LoadMoreTriggerObserver(
    private val fragment: MessageFragment
) : Observer<Any> {
    override fun onChanged(signal: Any?) {
        if (!fragment.isAdded || fragment.view == null) return
        MessageFragment.getViewModel(fragment).requestData(2)
        MessageFragment.getMessageListSource(fragment).reload()
    }
}
