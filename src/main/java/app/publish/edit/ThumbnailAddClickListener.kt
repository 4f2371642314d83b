package app.publish.edit

import android.view.View

/**
 * Passes the model's thumbnailIndex and an empty string; v must not be null, or !! throws.
 */
class ThumbnailAddClickListener(private val owner: PublishThumbnailAddModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.thumbnailAddClickListener(v!!, owner.thumbnailIndex, "")
    }
}
