/*
 * Writes each new string into the draft's videoCover field. A value equal to the current one is
 * skipped; otherwise a copy holding the value replaces the draft and that copy is saved. When
 * there is no draft, nothing is saved.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class SubtitleObserver(private val activity: PublishVideoActivity) : Observer<String?> {
    override fun onChanged(cover: String?) {
        if (cover == PublishVideoActivity.getPublishCraft(activity)?.videoCover) return
        PublishVideoActivity.setPublishCraft(activity,
            PublishVideoActivity.getPublishCraft(activity)?.copy(videoCover = cover)
        )
        PublishVideoActivity.getPublishCraft(activity)?.let { PublishCraft.update(it) }
    }
}
