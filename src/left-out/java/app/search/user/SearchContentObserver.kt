/*
 * Passes each emitted search content string, including null, straight to the fragment's
 * controller.
 */
package app.search.user

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class SearchContentObserver(
    val fragment: SearchResultUserFragment,
) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.controller.setSearchContent(value)
    }
}
