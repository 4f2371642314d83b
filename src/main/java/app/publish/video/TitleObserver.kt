/*
 * Writes each new title into the publish draft. A value equal to the current title is skipped;
 * otherwise a copy holding the title replaces the draft and that copy is saved. When there is no
 * draft, nothing is saved.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class TitleObserver(private val activity: PublishVideoActivity) : Observer<String> {
    override fun onChanged(title: String?) {
        if (title == PublishVideoActivity.getPublishCraft(activity)?.title) return
        PublishVideoActivity.setPublishCraft(activity,
            PublishVideoActivity.getPublishCraft(activity)?.copy(title = title)
        )
        PublishVideoActivity.getPublishCraft(activity)?.let { PublishCraft.update(it) }
    }
}
