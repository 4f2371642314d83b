/*
 * Forwards clicks on the top add button to thumbnailAddClickListener with position 0 and the
 * item's epoxyId.
 */
package app.publish.edit

import android.view.View

class TopAddClickListener(private val owner: PublishEditInputModel) :
    View.OnClickListener {
    override fun onClick(view: View) {
        owner.thumbnailAddClickListener(view, 0, owner.publishEditModel.epoxyId)
    }

}
