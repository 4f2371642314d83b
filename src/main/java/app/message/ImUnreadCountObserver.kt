package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.im.MessageFragment

class ImUnreadCountObserver(
    private val fragment: MessageFragment
) : Observer<Int> {
    /** The IM unread total goes to the message list's counts (the "all" cell and the badge). */
    override fun onChanged(count: Int?) {
        MessageFragment.getViewModel(fragment).updateImUnreadCount(count ?: 0)
    }
}
