/*
 * Shows a short network-error toast for each non-null error string. The error text itself is not
 * displayed.
 */
package app.feed.epoxy.models

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class NetworkErrorObserver(val fragment: ProfileFeedBaseFragment, private val controller: FeedListController) : Observer<String> {
    override fun onChanged(error: String?) {
        error ?: return
        // Nothing is shown once the fragment has no context.
        Toast.makeText(fragment.context ?: return, fragment.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
    }
}
