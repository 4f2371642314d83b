/*
 * On a click, logs a download-button event with the viewer's log parameters first, then asks the
 * viewer activity to download the image for its feed data.
 */
package app.detail.pureimage.listener

import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class PureImageDownloadClickListener(val viewerActivity: PureImageViewerActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportLogEvent("DOWNLOAD_BUTTON", "2449429", viewerActivity.logParams)
        viewerActivity.downloadImage(
            viewerActivity,
            viewerActivity.feedData
        )
    }
}
