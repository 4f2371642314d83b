/*
 * Applies each Boolean to the controller's showTitle, treating null as false, and sets the
 * controller's title to the recommend_user string every time.
 */
package app.tagsearch.model

import androidx.lifecycle.Observer

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class TitleObserver<T>(private val fragment: TagSearchResultUserFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        fragment.controller.showTitle = it?:false
        // requireActivity throws when the fragment is detached.
        fragment.controller.title = 
            fragment.requireActivity().getString(
                R.string.recommend_user)
    }
}
