/*
 * Passes each observed topic tag, null included, straight to the controller's ugcTag, so the
 * controller holds the latest value.
 */
package app.tagsearch.brand.click

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController

/**
 * 监听Ugc话题数据。
 * @param controller 控制器
 */
class UgcTagObserver(
    private val controller: TagSearchResultAllController
) : Observer<DiyTag> {
    /**
     * 监听Ugc话题数据后将数据交给控制器保存。
     * @param ugcTag Ugc话题
     */
    override fun onChanged(ugcTag: DiyTag?) {
        controller.ugcTag = ugcTag
    }
}
