/*
 * Shows a short network-error toast whenever the observed string becomes non-null, taking the
 * context and the text from the given fragment.
 */
package app.hashtag.ui

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

class HashTagErrorToastObserver<T>(
    private val fragment: HashTagBaseFragment,
    private val controller: FeedListController
) :
    Observer<String?> {
    override fun onChanged(s: String?) {
        // Only the string's presence matters: its content is never shown, and a fragment with no
        // context skips the toast.
        if (s != null) {
            val context: Context? = fragment.context
            if (context != null) {
                val message: String = fragment.getString(R.string.hlg_network_error)
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}
