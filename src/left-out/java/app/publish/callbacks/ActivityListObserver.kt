/*
 * Keeps the publish editor in step with an observed activity list: each new list is copied into
 * the current editor, stored back in the view model and then synced through PublishCraft.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.publish.PublishActivity

class ActivityListObserver(private val activity: PublishActivity) : Observer<PublishActivityListModel> {

    override fun onChanged(t: PublishActivityListModel) {
        // If getEditor() is null, the safe call skips the copy and null is stored. The run block
        // below then does nothing, so nothing is synced.
        activity.getViewModel().setEditor(activity.getViewModel().getEditor()?.copy(publishActivityListModel = t))
        activity.getViewModel().getEditor()?.run {
            PublishCraft.syncEditor(this)
        }
    }
}
