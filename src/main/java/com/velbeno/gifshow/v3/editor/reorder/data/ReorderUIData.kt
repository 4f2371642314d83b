/*
 * Immutable holder for one picture's identifier, album id, path, and optional filter and
 * basic-adjust settings.
 */
package com.velbeno.gifshow.v3.editor.reorder.data

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo

data class ReorderUIData(
        val identifier: String = "",
        val albumId: String = "",
        val picturePath: String = "",
        val prettifyInfo: PrettifyInfo?,
        val basicAdjustParam: EditorSdk2.BasicAdjustParam?
)
