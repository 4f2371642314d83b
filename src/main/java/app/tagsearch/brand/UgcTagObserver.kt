/*
 * Hands each user tag from the view model to the controller, including null when the tag is
 * cleared.
 */
package app.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class UgcTagObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<DiyTag?> {
    override fun onChanged(t: DiyTag?) {
        fragment.controller.ugcTag = t
    }
}
