/*
 * Sends a click to the link adapter's directAddText callback with the adapter's current epoxyId.
 */
package app.publish.edit

import android.view.View

class SecondClickInvokeListener(
    private val owner: PublishEditLinkAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.directAddText.invoke(owner.publishEditModel.epoxyId)
    }
}
