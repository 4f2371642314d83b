/*
 * Reports the bound item's epoxyId as selected when the thumbnail is tapped.
 */
package app.publish.edit

import android.view.View

class LinkClickListener(val model: PublishThumbnailModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.selectListener(model.publishEditModel.epoxyId, true)
    }
}
