/*
 * Forwards a top add-button tap as position 0 with the item's epoxyId.
 */
package app.publish.edit

import android.view.View

class AddTopClickListener(val model: PublishThumbnailModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.thumbnailAddClickListener.invoke(v, 0, model.publishEditModel.epoxyId)
    }
}
