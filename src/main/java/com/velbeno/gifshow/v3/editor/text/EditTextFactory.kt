/*
 * Abstract contract that, for a text style id, reports a painter type and placement code and
 * builds that style's drawer (possibly null) and config.
 */
package com.velbeno.gifshow.v3.editor.text

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam

abstract class EditTextFactory {
    abstract fun painterType(): Int
    abstract fun generateTextPainter(textId: String, extra: Map<String, Any?>?): BaseTextDrawer?
    abstract fun generateTextConfigParam(textId: String): TextConfigParam
    abstract fun showWhere(): Int
}
