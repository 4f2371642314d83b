/*
 * Shows a short network-error toast for each message emitted. The message text is ignored, and
 * nothing shows while the fragment has no activity.
 */
package app.feed.hashtag.holder

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class NetworkErrorObserver<T>(private val fragment: SearchResultHashTagFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.activity?.let {act->
            Toast.makeText(act,fragment.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
