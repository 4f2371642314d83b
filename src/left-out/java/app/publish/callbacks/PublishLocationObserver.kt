/*
 * Copies each location change, null included, into the view model's editor and saves that editor
 * as a craft; nothing is saved while editor is null.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.PublishActivity

class PublishLocationObserver(private val activity: PublishActivity):Observer<LocationItem?> {
    override fun onChanged(it: LocationItem?) {
        activity.viewModel.editor=activity.viewModel.editor?.copy(location = it)
        activity.viewModel.editor?.let { PublishCraft.saveCraft(it) }
    }
}
