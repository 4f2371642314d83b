/*
 * Copies each emitted has-more flag into the fragment controller's hasMore property.
 */
package app.search.user

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class HasMoreObserver(
    val fragment: SearchResultUserFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.controller.hasMore = value
    }
}
