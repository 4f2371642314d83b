package com.velbeno.gifshow.v3.editor.text.model

/**
 * One text style as the text panel offers it: the offsets (left, top) of the area its text may be
 * dragged in beyond the preview, the painter that draws it, whether it follows gestures, where it
 * may be shown (feature flags), its style id, its thumbnail, its place (index) and how it draws its
 * text.
 */
data class TextConfigParam(
    val limitAreaLeft: Int = 0,
    val limitAreaTop: Int = 0,
    val painterType: Int = 0,
    val hasGestureEffect: Boolean = false,
    val featureFlags: Int = 0,
    val textStyleId: String = "",
    val resId: Int = 0,
    val index: Int = 0,
    val textDrawConfigParam: TextDrawConfigParam
)
