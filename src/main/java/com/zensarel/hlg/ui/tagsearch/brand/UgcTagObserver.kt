package com.zensarel.hlg.ui.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.DiyTag

/** The user's own tag row of the brand list follows the view model's diyTag. */
class UgcTagObserver(private val fragment: TagSearchResultBrandFragment) : Observer<DiyTag?> {
    override fun onChanged(value: DiyTag?) {
        fragment.controller.ugcTag = value
    }
}
