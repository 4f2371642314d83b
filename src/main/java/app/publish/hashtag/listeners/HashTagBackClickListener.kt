/*
 * Closes the hashtag screen without setting a result, so the caller receives RESULT_CANCELED.
 */
package app.publish.hashtag.listeners

import android.view.View
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagBackClickListener(private val activity: HashTagAddActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}
