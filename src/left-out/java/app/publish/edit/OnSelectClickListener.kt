/*
 * Passes a click to the owner's directAddText, keyed by that item's epoxyId.
 */
package app.publish.edit

import android.view.View

class OnSelectClickListener(private val owner: EditImageItemModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.directAddText(owner.publishEditModel.epoxyId)
    }
}
