/*
 * Reports a thumbnail click to selectListener with the item's epoxyId and true.
 */
package app.publish.edit

import android.view.View

class SelectClickListener(private val owner: PublishEditInputModel) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.selectListener(owner.publishEditModel.epoxyId, true)
    }
}
