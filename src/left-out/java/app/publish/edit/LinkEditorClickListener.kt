package app.publish.edit

import android.view.View
import g.d.a.a.b.a_2

class LinkEditorClickListener(
    private val owner: PublishEditLinkAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Opens the link editor for this item's epoxyId. The result returns to owner.activity
        // under request code 1123.
        a_2.b().a("/app/publish/link/editor")
            .withString("epoxyId", owner.publishEditModel.epoxyId)
            .navigation(owner.activity, 1123)
    }
}
