/*
 * Shows a short toast with a fixed string resource on every emission, ignoring the value, and only
 * while the fragment has an activity.
 */
package app.tagsearch.brand.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchToastObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.activity?.let {
            Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT).show()
        }
    }
}
