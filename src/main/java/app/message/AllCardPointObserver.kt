package app.message

import androidx.lifecycle.Observer
import app.common.PushManager
import com.zensarel.hlg.ui.im.MessageFragment

class AllCardPointObserver(
    private val fragment: MessageFragment
) : Observer<Int> {
    /** The cards' red points and the IM unread count together are the app's unread badge. */
    override fun onChanged(count: Int?) {
        PushManager.unreadLiveData.value = count ?: 0
    }
}
