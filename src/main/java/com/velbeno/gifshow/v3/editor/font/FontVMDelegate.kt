package com.velbeno.gifshow.v3.editor.font

import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel

/**
 * One font picker's view of the shared FontViewModel: its own copy of the list (filled from the
 * view model's changes) and the index it has selected (-1 for none). The default font is the
 * list's first item.
 */
class FontVMDelegate(val vm: FontViewModel) {

    val fontList: MutableList<FontViewData> = ArrayList()

    var currentSelectIndex = -1

    val defaultFontData: FontViewData?
        get() = fontList.firstOrNull()

    /** The file name of the selected font, "" when none (or the built-in font) is selected. */
    val selectFont: String
        get() = fontList.getOrNull(currentSelectIndex)?.fontFileName ?: ""

    fun getDefaultFont(): String? = defaultFontData?.fontFileName

    /** The index of the font with this file name, -1 when the list holds none. */
    fun fontIndexOf(fontFileName: String) = fontList.indexOfFirst { it.fontFileName == fontFileName }
}
