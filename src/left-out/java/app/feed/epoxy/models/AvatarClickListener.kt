/*
 * Opens the image viewer on the profile author's original avatar when clicked, passing a list
 * holding that one URL and starting at index 0.
 */
package app.feed.epoxy.models

import android.view.View
import com.zensarel.hlg.ui.detail.pureImage.PureImageDataStorage
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class AvatarClickListener(val presenter: ProfileHeaderModel) : View.OnClickListener {
    override fun onClick(view: View) {
        PureImageDataStorage("feed_id").apply {
            this.imageList?.add(presenter.author?.oriAvatar?.url ?: "")
        }.also {
            PureImageViewerActivity.navigate(it, 0, false, false)
        }
    }
}
