/*
 * On click, first reports the text item as selected with true, then navigates to the text editor
 * route with an edit entry route and the item's epoxyId.
 */
package app.publish.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class OpenTextEditorListener(private val owner: PublishInputTextModel2) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.selectListener(owner.publishEditModel.epoxyId, true)
        ARouter.getInstance().build("/app/publish/text/editor")
                .withString("enter_route", "edit")
                .withString("epoxyId", owner.publishEditModel.epoxyId)
                .navigation()
    }
}
