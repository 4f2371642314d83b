/*
 * Forwards clicks on the bottom add button to thumbnailAddClickListener with position 1 and the
 * item's epoxyId.
 */
package app.publish.edit

import android.view.View

class BottomAddClickListener(private val owner: PublishEditInputModel) :
    View.OnClickListener {
    override fun onClick(view: View) {
        owner.thumbnailAddClickListener(view, 1, owner.publishEditModel.epoxyId)
    }

}
