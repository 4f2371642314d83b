/*
 * Keeps the ratio list in step with crop UI events. For ratio changes, reset and position changes,
 * it selects the picture's current ratio type, redraws the list and scrolls to that item.
 */
package app.editor.crop.action

import androidx.lifecycle.Observer
import app.editor.crop.adapter.RatioAdapter
import app.editor.crop.model.picture.EditorPictureHolder
import com.braderia.gifshow.v3.editor.crop.data.ui.CropAction
import kotlin.Pair

class CropRatioChangeObserver<T>(
    private val viewHolder: CropViewHolder,
    private val adapter: RatioAdapter
) : Observer<Pair<EditorPictureHolder, CropAction>> {
    override fun onChanged(pair: Pair<EditorPictureHolder, CropAction>) {
        when (pair.second) {
            CropAction.RATIO_CHANGE_ROTATE,
            CropAction.RESET,
            CropAction.POSITION_CHANGE,
            CropAction.RATIO_CHANGE_SELECT -> {
                val ratioType = pair.first.cropInfo.ratioType
                adapter.select(ratioType)
                adapter.notifyDataSetChanged()
                // The scroll target is the adapter's position for the type just selected, so the
                // chosen ratio is brought into view.
                viewHolder.recyclerView.smoothScrollToPosition(adapter.positionOf(ratioType))
            }
            else -> Unit
        }
    }
}
