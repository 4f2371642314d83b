/*
 * On an ERROR feed state, shows a short toast, but only when the feed list already holds items.
 * Other states, and errors on an empty or missing list, do nothing.
 */
package app.main.observer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class BefTvErrorObserver(private val fragment: BefTvFragment) : Observer<FeedListState> {
    override fun onChanged(t: FeedListState?) {
        if (t == FeedListState.ERROR) {
            val listSize = fragment.befTvViewModel.feedDataSource?.feedList?.value?.size?: 0
            if (listSize != 0) {
                // No toast is shown once the fragment has no activity.
                fragment.activity?.let {
                    Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
