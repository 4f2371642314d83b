/*
 * Forwards each new hash tag list, including a null one, to the activity's hash tag panel so the
 * panel shows the latest list.
 */
package app.publish.video

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class HashTagListObserver(private val activity: PublishVideoActivity) : Observer<List<HashTag>?> {
    override fun onChanged(hashTags: List<HashTag>?) {
        PublishVideoActivity.getHashTagPanel(activity).setHashtagList(hashTags)
    }
}
