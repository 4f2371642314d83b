package com.velbeno.gifshow.v3.editor.decoration.model

import com.kuaishou.edit.draft.Text

/**
 * 文字绘制的model
 */
class EditTextDraftData  constructor(
    var draftText: Text,//草稿里面的信息
    var oldTextFixParam: Double = -1.0
) {
}
