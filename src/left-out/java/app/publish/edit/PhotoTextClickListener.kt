/*
 * Logs a PHOTO_TEXT analytics event carrying the creationId, then opens the image editor for this
 * item with onlyOpenEdit set to true. Unlike the other image-editor listeners, it does not call
 * selectListener.
 */
package app.publish.edit

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.alibaba.android.arouter.launcher.ARouter

class PhotoTextClickListener(private val owner: EditImageItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("task_id", owner.creationId)
        EventReporter.reportLogEvent("PHOTO_TEXT", "2061945", bundle)
        ARouter.getInstance().build("/app/publish/image/editor")
                .withString("create_id", owner.creationId)
                .withString("epoxyId", owner.publishEditModel.epoxyId)
                .withBoolean("onlyOpenEdit", true)
                .navigation()
    }

}
