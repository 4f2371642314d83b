package com.velbeno.gifshow.v3.editor.text.widget

import android.graphics.Typeface

/** The view a text drawer lays its text out in while the text is edited. */
interface TextDrawerLayout {
    fun layoutText(currentText: String)

    fun updateTextFont(typeface: Typeface)
}
