package app.publish.edit

import android.view.View

/**
 * Always passes index 0 and an empty string; v must not be null, or !! throws.
 */
class ThumbnailAddClickListener(private val owner: PublishThumbnailAddModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.thumbnailAddClickListener(v!!, 0, "")
    }
}
