/*
 * Shows a share dialog for a new screenshot URI together with the current feed, but only while the
 * page is resumed and has a feed.
 */
package app.detail.comment

import android.net.Uri
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.share.ShareScreenshotDialog
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class ScreenshotObserver(private val fragment: VideoDetailFragment) : Observer<Uri> {
    override fun onChanged(uri: Uri) {
        if (!fragment.isResumed) return
        fragment.feed?.let {
            ShareScreenshotDialog(
                fragment.requireActivity(),
                uri,
                it
            ).show()
        }
    }
}
