/*
 * Pushes the user list to the fragment's controller on each change, rereading it from the view
 * model instead of using the emitted value.
 */
package app.search.user

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class UsersObserver(
    val fragment: SearchResultUserFragment,
) : Observer<List<Author>> {
    override fun onChanged(value: List<Author>?) {
        fragment.controller.setUsers(SearchResultUserFragment.getViewModelFor(fragment).users.value)
    }
}
