/*
 * Forwards each list a LiveData emits to the sub-group controller, along with the hashtag
 * currently selected in the fragment's activity view model.
 */
package app.hashtag.subgroup

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup.HashTagSubGroupCardFragment
import com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup.HashTagSubGroupController

class SubGroupDataObserver<T>(
    private val fragment: HashTagSubGroupCardFragment,
    private val controller: HashTagSubGroupController
): Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<HashTag>
        controller.setData(list, fragment.activityViewModel.selectedHashTag)
    }
}
