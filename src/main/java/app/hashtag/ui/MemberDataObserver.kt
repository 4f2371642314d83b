/*
 * On each change, hands the view model's current fanList value to the controller and ignores the
 * delivered value, so the controller gets whatever fanList holds, even null.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Fan
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class MemberDataObserver(
    private val activity: HashTagMemberListActivity,
) : Observer<List<Fan>> {
    override fun onChanged(value: List<Fan>?) {
        activity.controller.data = activity.viewModel.fanList.value
    }
}
