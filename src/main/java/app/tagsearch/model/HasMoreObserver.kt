/*
 * Copies each hasMore value into the fragment's controller, so the controller's hasMore follows
 * the view model's flag.
 */
package app.tagsearch.model

import androidx.lifecycle.Observer

import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class HasMoreObserver<T>(private val fragment: TagSearchResultUserFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        fragment.controller.hasMore = it
    }
}
