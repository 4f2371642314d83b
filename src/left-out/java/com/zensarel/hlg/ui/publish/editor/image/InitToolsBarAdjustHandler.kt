/*
 * Handles the toolbar's adjust action. It logs the action, loads a copy of the current edit model
 * into the activity, and then switches the menu bar to the image edit panel, asking first through
 * a dialog when stickers are already on the image.
 */
package com.zensarel.hlg.ui.publish.editor.image

import androidx.core.os.bundleOf
import com.zensarel.hlg.R
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel

class InitToolsBarAdjustHandler(private val activity: ImageEditorActivity) : () -> Unit {
    override fun invoke() {
        EventReporter.reportLogEvent(
            "ADJUST_ICON",
            "2063023",
            bundleOf("task_id" to activity.viewModel.currentCreation()?.creationId)
        )
        // This runs before the sticker check, so the edit model is replaced even if the user later
        // cancels the dialog.
        activity.setEditModel(activity.viewModel.getEditModel(activity.epoxyId)?.copy())
        // Ask for confirmation before adjusting when stickers have already been placed
        fun checkTag() {
            // Any child in the sticker container counts as a placed sticker. If the dialog is
            // dismissed without confirming, the mode reset and panel switch do not happen.
            if (activity.findViewById<StickerPanel>(R.id.stickerPanel).stickerContainerLayout.childCount != 0) {
                HlgDialog(
                    activity,
                    title = activity.getString(R.string.publish_tool_confirm_adjust),
                    content = activity.getString(R.string.publish_tool_adjust_sub_title),
                    confirmContent = activity.getString(R.string.publish_tool_edit), confirmCallback = {
                        activity.resetToEditMode()
                        activity.findViewById<ImageMenuBar>(R.id.menuBar)
                            .switchPanel(activity.findViewById<ImageMenuBar>(R.id.menuBar).imageEditBar)
                    }).show()
            } else {
                activity.resetToEditMode()
                activity.findViewById<ImageMenuBar>(R.id.menuBar)
                    .switchPanel(activity.findViewById<ImageMenuBar>(R.id.menuBar).imageEditBar)
            }
        }
        checkTag()
    }

}
