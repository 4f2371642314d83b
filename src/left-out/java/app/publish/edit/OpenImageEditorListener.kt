/*
 * On click, opens the image editor route for this item, passing creationId and epoxyId, and
 * afterwards reports the item selected by calling selectListener with true.
 */
package app.publish.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class OpenImageEditorListener(private val owner: EditImageItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/publish/image/editor")
                .withString("create_id", owner.creationId)
                .withString("epoxyId", owner.publishEditModel.epoxyId)
                .navigation()
        owner.selectListener(owner.publishEditModel.epoxyId, true)
    }
}
