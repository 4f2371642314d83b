/*
 * Rebinds the detail bottom bar each time the observed string changes; the string itself is not
 * used. The share handler built here reports the click and opens the feed menu with share,
 * download and save options, each with its own report event.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.analytics.ReportEvent
import app.common.ServerConfig
import app.resources.ids.ViewIds
import app.share.ShareBreatheModel
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class ShareBottomObserver(private val fragment: VideoDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The bottom view receives the feed, the comment text and the next cursor, plus the
        // callback that runs on share.
        fragment.requireView().findViewById<DetailBottomView>(ViewIds.videoBottomView).bindFeed(fragment.videoViewModel().feed, fragment.detailModel.commentText, fragment.detailModel.nextCursor) {
            fragment.playerController()?.reportShareClick()
            // The menu opens only when a feed data source exists. The save flag follows the same
            // rule as the long-press menu, and download is false when the detail or its status is
            // missing. The onShow block marks the panel visible and the trailing block marks it
            // hidden.
            fragment.detailModel.feedDataSource?.apply {
                // the parameter after the save-entrance flag keeps its default value
                showFeedMenu(fragment.childFragmentManager, fragment.requireActivity(), fragment.videoViewModel().feed, arrayListOf(ShareBreatheModel("wechat", fragment.feed?.feedShareModel?.panelLoop?:0, fragment.requireView().findViewById<DetailBottomView>(ViewIds.videoBottomView).isSharing())), ServerConfig.AppInfo.isOriginBuild(), fragment.itemDetailModel().getItemDetail().value?.downloadStatus ?: false, fragment.detailModel.isCommentPanelVisible() || fragment.hashTagModel().getHashTagLiveData().value?.hashTagId == "-3", upSchema = fragment.itemDetailModel().getItemDetail().value?.upSchema, shareEvent = ReportEvent("SHARE_BUTTON", "", fragment.playerController()?.buildShareParams()),
                    downloadEvent = ReportEvent("DOWNLOAD_BUTTON", "", fragment.playerController()?.buildShareParams()),
                    saveAlbumEvent = ReportEvent("SAVE_ALBUM", "", fragment.playerController()?.buildShareParams()),
                    downloadShareEvent = ReportEvent("DOWNLOAD_SHARE_BUTTON", "", fragment.playerController()?.buildShareParams()), onShow = { fragment.setPanelVisible(true) }){ fragment.setPanelVisible(false) }
            }
        }
    }
}
