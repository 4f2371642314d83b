/*
 * Forwards a thumbnail click to the image adapter's callback with index 0 and the adapter's
 * epoxyId.
 */
package app.publish.edit

import android.view.View

class IndexedClickListener(
    private val owner: PublishEditImageAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.thumbnailAddClickListener.invoke(view, 0, owner.publishEditModel.epoxyId)
    }
}
