/*
 * Forwards a click to the owner's clickDeleteButton with that edit item's epoxyId.
 */
package app.publish.edit

import android.view.View

class OnDeleteClickListener(private val owner: EditImageItemModel) : View.OnClickListener{
    override fun onClick(v: View?) {
        owner?.clickDeleteButton(owner.publishEditModel.epoxyId)
    }
}
