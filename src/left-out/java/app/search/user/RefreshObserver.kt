/*
 * Treats every emission as a refresh request and ignores the emitted value.
 */
package app.search.user

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class RefreshObserver(
    val fragment: SearchResultUserFragment,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        SearchResultUserFragment.getViewModelFor(fragment).loadUsers(1)
    }
}
