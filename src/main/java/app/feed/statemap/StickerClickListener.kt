/*
 * Handles a tap on a history chip: passes the host activity and the chosen sticker to
 * TagSearchRouter.finishWithSticker, then adds the sticker to history through
 * TagSearchHistoryManager.
 */
package app.feed.statemap

import android.view.View
import app.common.TagSearchHistoryManager
import app.tagsearch.TagSearchRouter
import com.zensarel.hlg.model.tagsearch.TagSticker

class StickerClickListener(val sticker: TagSticker, val owner: HistoryObserver) : View.OnClickListener {
    override fun onClick(view: View?) {
        TagSearchRouter.finishWithSticker(owner.fragment.requireActivity(), sticker)
        TagSearchHistoryManager.addTagSticker(sticker)
    }
}
