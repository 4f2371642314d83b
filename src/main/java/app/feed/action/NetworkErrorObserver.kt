/*
 * Shows a short toast with the fixed network-error string whenever a non-null message arrives; the
 * message text itself is not shown.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class NetworkErrorObserver<T>(val fragment: FeedListFragment, val controller: FeedListController): Observer<String> {
    override fun onChanged(msg: String?) {
        msg?.let {
            // Without an attached context, the event is dropped.
            fragment.context?.let {
                val msg = fragment.getString(com.zensarel.hlg.R.string.hlg_network_error)
                android.widget.Toast.makeText(it, msg, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
