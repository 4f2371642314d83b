/*
 * Shows a fixed, short refresh-failed toast for each emitted value; the emitted string itself is
 * never displayed.
 */
package app.feed.statemap

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment

class ErrorToastObserver(val fragment: TagSearchRecommendFragment) : Observer<String> {
    override fun onChanged(toast: String?) {
        Toast.makeText(fragment.requireActivity(), R.string.refresh_failed, Toast.LENGTH_SHORT).show()
    }
}
