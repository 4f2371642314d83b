/*
 * Opens the full video preview when a preview is tapped. The click copies the chosen video and
 * cover image into the activity's view model, along with the activity's creationId, startTime,
 * sessionId and publishParams, and then shows a PublishVideoViewFragment under a fixed tag.
 */
package app.publish.video

import android.view.View
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.zensarel.hlg.ui.publish.video.PublishVideoViewFragment

class VideoPreviewClickListener (
    private val activity: PublishVideoActivity,
    private val videoInfo: VideoInfo,
    private val imageInfo: ImageInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.setVideoInfo(videoInfo)
        activity.viewModel.setImageInfo(imageInfo)
        activity.viewModel.setCreationId( activity.creationId)
        activity.viewModel.setStartTime(activity.startTime)
        activity.viewModel.setSessionId(activity.sessionId)
        activity.viewModel.setPublishParams(activity.publishParams)
        activity.viewModel.setStartTime(activity.startTime)
        // The fragment is built with no arguments, so the view model values set above are the only
        // data this listener hands to it.
        PublishVideoViewFragment().show(activity.supportFragmentManager, "/app/publishVideo/videoView/player")
    }
}
