/*
 * Click handler that routes a view click to the activity's onBackPressed.
 */
package app.hashtag.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class BackClickListener(private val activity: HashTagChatActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
