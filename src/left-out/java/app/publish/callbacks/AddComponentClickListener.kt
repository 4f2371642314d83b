/*
 * Handles a tap on the add control next to a component in the publish list. It logs an event,
 * finds the tapped component's position in the ViewModel's editModelList, shows PublishAddView and
 * then assigns that view's addImage, addText and addLink callbacks. Each callback captures the
 * computed addIndex and the direction passed in; direction 0 places new content before the tapped
 * component and 1 after it. The callbacks are reassigned on every tap, so only the latest tap's
 * position is used.
 */
package app.publish.callbacks

import android.os.Bundle
import android.view.View
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.PublishActivity
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * Shows the add-component entry menu and forwards user choices to the correct editing flow.
 */
internal class AddComponentClickListener(val activity: PublishActivity) : (View, Int, String) -> Unit {
    override fun invoke(clickView: View, direction: Int, epoxyId: String) {
        Bundle().also {
            it.putString("task_id", activity.creationId)
            EventReporter.reportLogEvent("ADD_COMPONENT_ICON", ":2061944", it)
        }

        // With no list loaded yet, the method returns before the menu is shown.
        val listModel = activity.viewModel.publishList.value?.editModelList
        val addIndex = if (listModel == null) {
            return
        } else {
            val indexOf = listModel.indexOf(
                listModel.firstOrNull {
                    it.epoxyId == epoxyId
                }
            )
            // An epoxyId that matches no component falls back to index 0 instead of -1.
            if (indexOf == -1) 0 else indexOf
        }

        activity.findViewById<PublishAddView>(ViewIds.publishAddView).show(clickView, !activity.viewModel.isAtImageLimit)

        // The album receives the remaining image allowance and the insert position; for example,
        // with 5 images and addIndex 2 tapped with direction 1, PIC_MAX_NUM is 18 and START_INDEX
        // is 3.
        activity.findViewById<PublishAddView>(ViewIds.publishAddView).addImage = {
            val startIndex = if (direction == 0) addIndex else addIndex + 1
            ARouter.getInstance()
                .build("/app/album")
                .withInt("PIC_MAX_NUM", 23 - activity.viewModel.countImages())
                .withInt("START_INDEX", startIndex)
                .withObject("model_hash_tag", activity.hashTag)
                .withObject("model_location", activity.location)
                .withBoolean("SELECT_VIDEO", false)
                .withLong("CRAFT_ID", -1L)
                .withBoolean("is_draft", activity.isDraft)
                .withString("creation_id", activity.creationId)
                .navigation()
        }

        // A new model with a fresh PublishEditInputTextModel is inserted into a copied list, and
        // the copy is published, so the previous list object is left untouched. For a direction
        // other than 0 or 1, nothing is inserted, selectedId stays empty and itemActions is
        // skipped.
        activity.findViewById<PublishAddView>(ViewIds.publishAddView).addText = {
            var selectedId = ""
            val current = activity.viewModel.publishList.value
            val newList = ArrayList<PublishEditModel>().also { originalList ->
                activity.viewModel.publishList.value?.editModelList?.let { originalList.addAll(it) }
            }

            when (direction) {
                0 -> {
                    selectedId = PublishEditModel(mediaType = 3, inputTextModel = PublishEditInputTextModel()).also {
                        newList.add(addIndex, it)
                    }.epoxyId
                }

                1 -> {
                    selectedId = PublishEditModel(mediaType = 3, inputTextModel = PublishEditInputTextModel()).also {
                        newList.add(addIndex + 1, it)
                    }.epoxyId
                }

                else -> {
                }
            }

            activity.viewModel.publishList.value = current?.copy(
                isPlayImageAnim = false,
                isPlayingAnim = false,
                editModelList = newList
            )

            ARouter.getInstance()
                .build("/app/publish/text/editor")
                .withString("enter_route", "component_add")
                .withString("epoxyId", selectedId)
                .navigation()

            if (selectedId.isNotEmpty()) {
                activity.itemActions(selectedId, true)
            }
        }

        activity.findViewById<PublishAddView>(ViewIds.publishAddView).addLink = {
            ARouter.getInstance()
                .build("/app/publish/link/editor")
                .withInt("cardIndex", addIndex)
                .withInt("direction", direction)
                .navigation(activity, 1123)
        }
    }
}
