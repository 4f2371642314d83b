/*
 * Chooses the frame tab's icons from the aspect-ratio frame type stored in the current workspace
 * draft's preview. The type is read fresh on every access, so the icon follows later changes to
 * the draft.
 */
package com.velbeno.gifshow.v3.editor.item

import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.model.BaseDraft
import com.velbeno.gifshow.v3.EditorManager

class FrameEditorItem : BaseEditorItem() {
    override val editorItemModel: EditorManager.EditorItemModel
        get() = EditorManager.EditorItemModel.MODEL_FRAME

    // Frame types: 1 origin, 2 nine to sixteen, 3 three to four, 4 one to one, 5 four to three
    override val iconId: Int
        get() {
            // Requires editorDelegate to have been assigned, which happens when the item is
            // registered.
            val draft = editorDelegate.getWorkspaceDraft()
            val workspace: Workspace? = draft.firstMessage
            // A missing workspace or preview is treated as type 1, the origin frame.
            val frameType = workspace?.preview?.frameType ?: 1
            // For example, type 3 maps to ICON_FRAME_THREE_TO_FOUR; unknown values such as 0 or 6
            // fall back to the origin icon.
            return when (frameType) {
                1 -> EditorManager.EditorItemModelIcon.ICON_FRAME_ORIGIN.iconId
                2 -> EditorManager.EditorItemModelIcon.ICON_FRAME_NINE_TO_SIXTEEN.iconId
                3 -> EditorManager.EditorItemModelIcon.ICON_FRAME_THREE_TO_FOUR.iconId
                4 -> EditorManager.EditorItemModelIcon.ICON_FRAME_ONE_TO_ONE.iconId
                5 -> EditorManager.EditorItemModelIcon.ICON_FRAME_FOUR_TO_THREE.iconId
                else -> {
                    EditorManager.EditorItemModelIcon.ICON_FRAME_ORIGIN.iconId
                }
            }
        }

    /**
     * Uses the same type-to-icon table as iconId but returns the default variant, so both tables
     * must be changed together.
     */
    override val defaultIconId: Int
        get() {
            val draft = editorDelegate.getWorkspaceDraft()
            val workspace: Workspace? = draft.firstMessage
            val frameType = workspace?.preview?.frameType ?: 1
            return when (frameType) {
                1 -> EditorManager.EditorItemModelIcon.ICON_FRAME_ORIGIN.defaultIconId
                2 -> EditorManager.EditorItemModelIcon.ICON_FRAME_NINE_TO_SIXTEEN.defaultIconId
                3 -> EditorManager.EditorItemModelIcon.ICON_FRAME_THREE_TO_FOUR.defaultIconId
                4 -> EditorManager.EditorItemModelIcon.ICON_FRAME_ONE_TO_ONE.defaultIconId
                5 -> EditorManager.EditorItemModelIcon.ICON_FRAME_FOUR_TO_THREE.defaultIconId
                else -> {
                    EditorManager.EditorItemModelIcon.ICON_FRAME_ORIGIN.defaultIconId
                }
            }
        }
}
