package app.publish.edit

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import g.d.a.a.b.a_2

/**
 * Logs the tap, then opens the image editor with onlyOpenEdit set; unlike the other editor
 * listeners, it does not call selectListener.
 */
class PhotoTextClickListener(private val owner: EditImageItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("task_id", owner.creationId)
        EventReporter.reportLogEvent("PHOTO_TEXT", "2061945", bundle)
        a_2.b().a("/app/publish/image/editor")
                .withString("create_id", owner.creationId)
                .withString("epoxyId", owner.publishEditModel.epoxyId)
                .withBoolean("onlyOpenEdit", true)
                .navigation()
    }

}
