/*
 * Shows a short network error toast for each emitted message, ignoring the message text, and only
 * while the fragment has an activity.
 */
package app.search.user

import android.widget.Toast
import androidx.lifecycle.Observer
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class NetworkErrorObserver(
    val fragment: SearchResultUserFragment,
) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.activity?.let {
            Toast.makeText(it, fragment.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
