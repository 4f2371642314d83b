/*
 * Treats a click as a back press by calling the activity's onBackPressed.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class BackPressClickListener(private val activity: PublishVideoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
