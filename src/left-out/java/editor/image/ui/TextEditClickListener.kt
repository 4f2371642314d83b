/*
 * Opens the text editor for the image label when the label is tapped, after logging an analytics
 * event tagged with the editor's creation id.
 */
package editor.image.ui

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.ImageLabel
import com.zensarel.hlg.ui.components.publish.PublishEditView
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import app.resources.ids.ViewIds

class TextEditClickListener(private val activity: ImageEditorActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val label = activity.findViewById<ImageLabel>(ViewIds.label)
        val currentLabel = label.getText()
        // An empty label stops here, so neither the event nor the editor appears.
        if (currentLabel.isEmpty()) {
            return
        }
        val reporter = EventReporter
        val eventParam = Bundle().apply {
            putString("task_id", activity.viewModel.editor?.creationId)
        }
        reporter.reportLogEvent(
            "PHOTO_TEXT", "2061945", eventParam
        )
        // A missing image model opens the editor with an empty string.
        activity.findViewById<PublishEditView>(ViewIds.editView).show(
            activity.viewModel.findModelById(activity.epoxyId)?.imageModel?.label ?: ""
        )
    }
}
