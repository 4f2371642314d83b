/*
 * Keeps the ViewModel's editModelList in step with drag-and-drop reordering in the Epoxy list and
 * logs the long press that starts a drag. onDragStarted sets isModified, onModelMoved moves the
 * matching PublishEditModel and restores currentId from the selected entry, and onDragReleased
 * clears the flag.
 */
package app.publish.callbacks

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import app.publish.edit.PublishEditImageAdapter
import app.publish.edit.PublishEditInputModel
import app.publish.edit.PublishThumbnailModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.PublishActivity
import com.airbnb.epoxy.EpoxyModel as E
import com.airbnb.epoxy.EpoxyTouchHelper.DragCallbacks as e_2

/**
 * Handles drag-and-drop of components in the publish list.
 */
internal class ComponentDragListener(private val activity: PublishActivity) : e_2<E<Any>>() {
    override fun onModelMoved(index: Int, index2: Int, model: E<Any>, view: View) {
        val model2 = activity.viewModel.publishList.value!!.editModelList
        // The dragged Epoxy model is mapped back to its PublishEditModel so the move is applied at
        // that model's own list index.
        val index3 = model2.indexOf(when (model) {
            is PublishEditImageAdapter -> model.publishEditModel
            is PublishEditInputModel -> model.publishEditModel
            is PublishThumbnailModel -> model.publishEditModel
            else -> null
        })
        val element = model2.removeAt(index3)
        // The element is shifted by the same offset the adapter reported: found at 4 and moved
        // from 5 to 3, it is reinserted at 2; the list is edited in place and then republished.
        model2.add(index3 + index2 - index, element)
        activity.viewModel.publishList.value = activity.viewModel.publishList.value?.copy(editModelList = model2)

        var currentModel: PublishEditModel? = null
        for (item in model2) {
            if (item.selected) {
                currentModel = item
                break
            }
        }
        // currentId follows the first selected component and stays unchanged when none is
        // selected.
        val currentIndex = model2.indexOf(currentModel)
        if (currentIndex != -1) {
            activity.viewModel.currentId = model2[currentIndex].epoxyId
        }
    }

    override fun onDragReleased(model: E<Any>, view: View) {
        activity.viewModel.isModified = false
    }

    override fun onDragStarted(model: E<Any>, view: View, position: Int) {
        // isModified stays true from this long press until onDragReleased clears it, and
        // ThumbnailSelectListener ignores selections meanwhile.
        activity.viewModel.isModified = true

        val craft = activity.viewModel.editor
        val args = Bundle().also {
            it.putString("task_id", craft?.creationId)
            it.putInt("component_type", activity.viewModel.publishList.value?.editModelList?.get(position)?.mediaType ?: -1)
        }

        EventReporter.reportLogEvent("COMPONENT_LONG_PRESS", "2061947", args)
    }
}
