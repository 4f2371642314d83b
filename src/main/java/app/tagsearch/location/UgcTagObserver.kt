/*
 * Passes each emitted DIY tag, null included, straight to the controller's ugcTag property.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// UGC标签观察者
class UgcTagObserver(private val fragment: TagSearchResultLocationFragment) : Observer<DiyTag?> {
    override fun onChanged(ugcTag: DiyTag?) {
        fragment.controller.ugcTag = ugcTag
    }
}
