/*
 * Shows a short network-error toast whenever a non-null error string is emitted. The toast uses
 * the fixed network error resource, not the emitted text. No toast appears when the fragment has
 * no context, as when it is detached.
 */
package app.rank.author

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController

class NetworkErrorToastObserver(
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : Observer<String> {

    override fun onChanged(errorString: String?) {
        errorString?.let {
            fragment.context?.let { context ->
                Toast.makeText(
                    context,
                    fragment.getString(R.string.hlg_network_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
