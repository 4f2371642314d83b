/*
 * Copies each new description, null included, into the editor's title, stores the new editor in
 * the view model and syncs it through PublishCraft when an editor exists.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.ui.publish.PublishActivity

class DescriptionObserver(private val activity: PublishActivity) : Observer<String?> {

    override fun onChanged(t: String?) {
        activity.getViewModel().setEditor(activity.getViewModel().getEditor()?.copy(title = t))
        activity.getViewModel().getEditor()?.run {
            PublishCraft.syncEditor(this)
        }
    }
}
