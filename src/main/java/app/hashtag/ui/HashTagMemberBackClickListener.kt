/*
 * Closes the member list screen on click by passing the tap to the activity's back handling.
 */
package app.hashtag.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class HashTagMemberBackClickListener(activity: HashTagMemberListActivity) :
    View.OnClickListener {
    val activity: HashTagMemberListActivity
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

    init {
        this.activity = activity
    }
}
