package com.velbeno.gifshow.v3.editor.text.model

import com.velbeno.gifshow.decoration.widget.BaseDrawerData
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData

/**
 * Data of one text element on the editor: its text and where it was added from
 * (EditTextManager.addInSubtitle(fromWhere) tells a subtitle from a plain text).
 */
open class EditTextBaseElementData : EditBaseDrawerData() {

    var text: String = ""

    var fromWhere: Int = 0

    override fun copy(d: BaseDrawerData) {
        super.copy(d)
        if (d is EditTextBaseElementData) {
            this.text = d.text
            this.fromWhere = d.fromWhere
        }
    }
}
