/*
 * Assigns the users from every search response to the user controller, so it holds the latest
 * results.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.ui.search.user.SearchResultUserController

class UserResultObserver(private val controller: SearchResultUserController) : Observer<SearchAllResp> {
    override fun onChanged(it: SearchAllResp) {
        controller.users = it.userResp.users
    }
}
