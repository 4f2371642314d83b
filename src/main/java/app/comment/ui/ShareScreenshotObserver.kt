/*
 * Opens a ShareScreenshotDialog for each new screenshot Uri, but only while the fragment is
 * resumed and has a feed. In any other case the Uri is dropped without showing anything.
 */
package app.comment.ui

import android.net.Uri
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.share.ShareScreenshotDialog
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class ShareScreenshotObserver(private val fragment: ImageDetailFragment) : Observer<Uri> {
    override fun onChanged(t: Uri) {
        if (!fragment.isResumed) return
        fragment.feed?.let { feed ->
            fragment.requireActivity().let {
                ShareScreenshotDialog(
                    it,
                    t!!,
                    feed
                ).show()
            }
        }
    }
}
