package com.velbeno.gifshow.v3.editor.font.model

/** Where a font of the font list comes from: built into the app, or a file downloaded to FontEnv.fontSavePath. */
enum class FontType {
    LOCAL,
    REMOTE
}
