/*
 * Forwards a thumbnail click to the image adapter's callback with index 1 and the adapter's
 * epoxyId.
 */
package app.publish.edit

import android.view.View

class SecondIndexedClickListener(
    private val owner: PublishEditImageAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.thumbnailAddClickListener.invoke(view, 1, owner.publishEditModel.epoxyId)
    }
}
