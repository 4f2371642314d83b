/*
 * Opens the link editor route through ARouter, passing the adapter's epoxyId as an extra and
 * starting it from the adapter's activity with request code 1123, so a result returns there.
 */
package app.publish.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class LinkEditorClickListener(
    private val owner: PublishEditLinkAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        ARouter.getInstance().build("/app/publish/link/editor")
            .withString("epoxyId", owner.publishEditModel.epoxyId)
            .navigation(owner.activity, 1123)
    }
}
