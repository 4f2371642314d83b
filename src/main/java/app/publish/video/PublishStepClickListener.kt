/*
 * Starts the publish step on click by delegating to the static PublishVideoActivity.onPublishStep
 * with the held activity.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class PublishStepClickListener(private val activity: PublishVideoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        PublishVideoActivity.onPublishStep(activity)
    }
}
