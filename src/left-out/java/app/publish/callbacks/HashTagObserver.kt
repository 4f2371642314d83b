/*
 * Copies each new hashtag, null included, into the current editor, stores the result in the view
 * model and syncs it through PublishCraft. A null editor stays null and nothing is synced.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.PublishActivity

class HashTagObserver(private val activity: PublishActivity) : Observer<HashTag?> {

    override fun onChanged(t: HashTag?) {
        activity.getViewModel().setEditor(activity.getViewModel().getEditor()?.copy(hashTag = t))
        activity.getViewModel().getEditor()?.run {
            PublishCraft.syncEditor(this)
        }
    }
}
