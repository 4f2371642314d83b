/*
 * When the observed item id equals this fragment's feed id, reports a slide labelled "click" in
 * slide mode and "slide" otherwise.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class VideoDetailSlideObserver(val fragment: VideoDetailFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t == fragment.feed?.itemId) {
            fragment.reportSlide(if (fragment.isSlideMode()) "click" else "slide")
        }
    }
}
