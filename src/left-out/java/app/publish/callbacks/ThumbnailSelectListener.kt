/*
 * Selects a component by epoxyId, either from a tap (smoothScroll true) or from scrolling (false),
 * and syncs that choice into the ViewModel. Nothing happens while isModified is set during a drag.
 * Otherwise it updates currentId, logs the pick, marks only the chosen entry as selected, and
 * republishes the list with isPlayingAnim set. It then schedules ScrollToItemTask to scroll the
 * thumbnail strip and show the guide.
 */
package app.publish.callbacks

import android.os.Bundle
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import com.zensarel.hlg.ui.publish.PublishActivity

/**
 * Handles thumbnail selection and scroll syncing between the main image list and the thumbnail strip.
 */
internal class ThumbnailSelectListener(val activity: PublishActivity) : (String, Boolean) -> Unit {
    override fun invoke(epoxyId: String, smoothScroll: Boolean) {
        if (activity.viewModel.isModified) {
            return
        }

        val listModel = activity.viewModel.publishList.value?.editModelList
        activity.viewModel.findCurrentIndex()

        if (smoothScroll) {
            activity.viewModel.editingData.value = false
        }

        // This is -1 when the list is null or no entry has this epoxyId.
        val isSelectedIndex = listModel?.indexOf(listModel.firstOrNull { it.epoxyId == epoxyId }) ?: -1
        val needsCurrentIdUpdate = activity.viewModel.currentId != listModel?.getOrNull(isSelectedIndex)?.epoxyId
        if (needsCurrentIdUpdate) {
            activity.viewModel.currentId = listModel?.getOrNull(isSelectedIndex)?.epoxyId
        }

        if (smoothScroll) {
            // Positions in the main image list are one past the list index, so index 2 scrolls to
            // position 3.
            activity.findViewById<EpoxyRecyclerView>(ViewIds.mainImageList).smoothScrollToPosition(isSelectedIndex + 1)
        }

        // Only pick_type differs between the two log branches: click for smoothScroll, roll
        // otherwise.
        if (isSelectedIndex != -1) {
            if (smoothScroll) {
                Bundle().also {
                    it.putString("task_id", activity.viewModel.editor?.creationId)
                    it.putInt("component_type", listModel?.get(isSelectedIndex)?.mediaType ?: -1)
                    it.putString("pick_type", "click")
                    EventReporter.reportLogEvent("COMPONENT_AXIS", "2061946", it)
                }
            } else {
                Bundle().also {
                    it.putString("task_id", activity.viewModel.editor?.creationId)
                    it.putInt("component_type", listModel?.get(isSelectedIndex)?.mediaType ?: -1)
                    it.putString("pick_type", "roll")
                    EventReporter.reportLogEvent("COMPONENT_AXIS", "2061946", it)
                }
            }
        }

        // Selected entries are replaced by unselected copies inside the same list object before it
        // is republished.
        if (listModel != null) {
            listModel.forEachIndexed { index, responseItem ->
                if (responseItem.selected) {
                    listModel[index] = listModel[index].copy(selected = false)
                }
            }

            if (isSelectedIndex != -1) {
                // The newly selected entry also gets copies of imageModel and inputTextModel, so
                // it shares neither with the previous instance.
                listModel.set(isSelectedIndex, listModel[isSelectedIndex].copy(
                    selected = true,
                    imageModel = listModel[isSelectedIndex].imageModel?.copy(),
                    inputTextModel = listModel[isSelectedIndex].inputTextModel?.copy()
                ))
            }

            activity.viewModel.publishList.value = activity.viewModel.publishList.value?.copy(
                isPlayingAnim = true,
                editModelList = listModel
            )
        }

        // The scroll and guide run 150 ms later even when the index is -1.
        activity.findViewById<EpoxyRecyclerView>(ViewIds.thumbnailList).postDelayed(ScrollToItemTask(this, isSelectedIndex), 150L)
    }
}
