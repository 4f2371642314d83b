/*
 * Forwards a click to the owner's directAddText with that edit item's epoxyId.
 */
package app.publish.edit

import android.view.View

class OnSelectAltClickListener(private val owner: EditImageItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.directAddText(owner.publishEditModel.epoxyId)
    }
}
