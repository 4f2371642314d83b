/*
 * Dismisses the video preview fragment whenever the attached view is clicked.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoViewFragment

class CloseClickListener (private val fragment: PublishVideoViewFragment) : View.OnClickListener  {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
