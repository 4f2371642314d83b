/*
 * On click, starts SchemeFilterActivity from the application context, using the item's schema
 * string as the intent data.
 */
package app.feed.epoxy.models

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.hashtag.HashTagListItem
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

class HashTagSchemeClickListener(
    private val item: HashTagListItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainAppLike.app.startActivity(Intent(MainAppLike.app, SchemeFilterActivity::class.java).apply {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Uri.parse does not validate the string, so the target activity receives whatever the
            // schema holds.
            data = Uri.parse(item.schema)
        })
    }

}
