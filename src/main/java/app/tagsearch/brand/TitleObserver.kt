/*
 * On every change this sets the controller's title text and whether to show it; a null value hides
 * the title.
 */
package app.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class TitleObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<Boolean?> {
    override fun onChanged(hasTitle: Boolean?) {
        // string resource id of the recommend-for-you title
        fragment.controller.title = fragment.requireActivity().getString(2131828699)
        fragment.controller.showTitle = hasTitle ?: false
    }

}
