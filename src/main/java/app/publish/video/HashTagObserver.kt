/*
 * Keeps the activity's publish draft in step with the chosen hash tag. A value equal to the
 * draft's current tag is ignored; otherwise a copy holding the new tag replaces the draft and is
 * saved.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class HashTagObserver(private val activity: PublishVideoActivity) : Observer<HashTag> {
    override fun onChanged(hashTag: HashTag?) {
        if (hashTag == PublishVideoActivity.getPublishCraft(activity)?.hashTag) return
        PublishVideoActivity.setPublishCraft(activity,
            PublishVideoActivity.getPublishCraft(activity)?.copy(hashTag = hashTag)
        )
        // The draft is read back after being replaced, so the saved copy holds the new tag; when
        // there is no draft, nothing is saved.
        PublishVideoActivity.getPublishCraft(activity)?.let { PublishCraft.update(it) }
    }
}
