/*
 * Copies each observed Boolean into activity.controller.hasMore, the member list controller's
 * flag.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class HasMoreObserver2(
    private val activity: HashTagMemberListActivity,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.controller.hasMore = value!!
    }
}
