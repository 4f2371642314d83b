package com.velbeno.gifshow.v3.editor.text.model

import com.velbeno.gifshow.decoration.widget.BaseDrawerData
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData

/**
 * Data of one text element on the editor: its text, how it is drawn (textDrawConfigParam), the
 * size of its rendered asset, and where it was added from (EditTextManager.addInSubtitle(fromWhere)
 * tells a subtitle from a plain text).
 */
open class EditTextBaseElementData(var textDrawConfigParam: TextDrawConfigParam) : EditBaseDrawerData() {

    var text: String = ""

    var fromWhere: Int = 0

    var textAssetWidth: Int = 0

    var textAssetHeight: Int = 0

    var textConfigParam: TextConfigParam? = null

    /** A copy of data, which it shares no state with but the (immutable) draw config. */
    constructor(data: EditTextBaseElementData) : this(data.textDrawConfigParam) {
        copy(data)
    }

    /** Takes a template's config; its draw config becomes this text's. */
    fun updateTextConfigParam(textConfigParam: TextConfigParam) {
        this.textConfigParam = textConfigParam
        this.textDrawConfigParam = textConfigParam.textDrawConfigParam
    }

    /** Place, scale and rotation of the element, in element values. */
    fun generateCommonData(): StickerTextCommonData =
        StickerTextCommonData(moveX, moveY, scale, rotate, StickerTextValueType.EditElement, editorScale)

    override fun copy(d: BaseDrawerData) {
        super.copy(d)
        if (d is EditTextBaseElementData) {
            this.textDrawConfigParam = d.textDrawConfigParam
            this.textConfigParam = d.textConfigParam
            this.text = d.text
            this.fromWhere = d.fromWhere
            this.textAssetWidth = d.textAssetWidth
            this.textAssetHeight = d.textAssetHeight
        }
    }
}
