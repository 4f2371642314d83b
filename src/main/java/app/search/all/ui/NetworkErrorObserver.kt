/*
 * Shows a short toast with a fixed network error string for each non-null error value. The value's
 * own text is not displayed, and nothing shows once the fragment has no context.
 */
package app.search.all.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class NetworkErrorObserver(private val fragment: SearchResultAllFragment, private val controller: FeedListController) : Observer<String?> {
    override fun onChanged(it: String?) {
        it?.let {
            fragment.context?.let { context ->
                val message = fragment.getString(R.string.hlg_network_error)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
