/*
 * Mirrors each hashtag change, null included, into the controller's hashTag field.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.controller.MainImageListController

class HashTagObserver2(private val controller:MainImageListController):Observer<HashTag?> {
    override fun onChanged(tag: HashTag?) {
        controller.hashTag=tag
    }

}
