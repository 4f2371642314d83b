/*
 * On click, copies the subtitle given at construction, the activity's session id and its creation
 * id into the shared view model, then opens the video player fragment.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.zensarel.hlg.ui.publish.video.PublishVideoViewFragment

class VideoViewClickListener(
    private val activity: PublishVideoActivity,
    private val subtitle: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // watch the video
        activity.viewModel.subtitle = subtitle
        activity.viewModel.sessionId = PublishVideoActivity.getSessionId(activity)
        activity.viewModel.creationId = activity.creationId
        // The view model is filled before show() is called, so the values are already in place
        // when the fragment, shown under this fixed tag, is attached.
        PublishVideoViewFragment().show(activity.supportFragmentManager, "/app/publishVideo/videoView/player")
    }
}
