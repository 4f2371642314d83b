/*
 * Forwards a thumbnail click to the image adapter's selectListener with the adapter's current
 * epoxyId and true.
 */
package app.publish.edit

import android.view.View

class ThumbnailClickListener(val adapter: PublishEditImageAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.selectListener.invoke(adapter.publishEditModel.epoxyId,true)
    }
}
