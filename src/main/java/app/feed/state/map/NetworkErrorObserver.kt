/*
 * Shows a short toast with a fixed string resource whenever a non-null message arrives; the
 * message text itself is never shown.
 */
package app.feed.state.map

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class NetworkErrorObserver<T>(
    val fragment: SearchResultWorkFragment,
    val controller: FeedListController
) : Observer<String> {
    override fun onChanged(message: String?) {
        message?.let {
            // When the fragment is detached and has no context, no toast is shown.
            fragment.context?.let { context ->
                // R.string.hlg_network_error
                val toast = Toast.makeText(context, fragment.getString(2131823051), Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }
}
