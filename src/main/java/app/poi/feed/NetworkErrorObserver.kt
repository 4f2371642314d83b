/*
 * Whenever a non-null message arrives, shows a short toast with a fixed network-error string
 * instead of the message text.
 */
package app.poi.feed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class NetworkErrorObserver(val fragment: PoiFeedBaseFragment, val controller: FeedListController)
    : Observer<String?> {
    override fun onChanged(message: String?) {
        // A null value shows nothing.
        if (message != null) {
            // A fragment without a context skips the toast.
            fragment.context?.let {
                val networkError = fragment.getString(R.string.hlg_network_error)
                Toast.makeText(it, networkError, Toast.LENGTH_SHORT).show()
            }

        }
    }
}
