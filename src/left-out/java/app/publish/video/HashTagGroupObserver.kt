/*
 * Mirrors the selected hash tag onto the screen: the group layout shows it and the hash tag panel
 * marks it as the current choice. A null tag is passed to both unchanged.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.zensarel.hlg.ui.publish.video.PublishVideoGroupLayout

class HashTagGroupObserver(private val activity: PublishVideoActivity) : Observer<HashTag> {
    override fun onChanged(hashTag: HashTag?) {
        activity.findViewById<PublishVideoGroupLayout>(ViewIds.myGroup).setHashTag(hashTag)
        PublishVideoActivity.getHashTagPanel(activity).setCurrentSelectTag(hashTag)
    }
}
