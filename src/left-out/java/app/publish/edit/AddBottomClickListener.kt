/*
 * Forwards a bottom add-button tap as position 1 with the item's epoxyId.
 */
package app.publish.edit

import android.view.View

class AddBottomClickListener(val model: PublishThumbnailModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.thumbnailAddClickListener.invoke(v, 1, model.publishEditModel.epoxyId)
    }
}
