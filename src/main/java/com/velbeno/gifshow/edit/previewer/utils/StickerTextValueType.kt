package com.velbeno.gifshow.edit.previewer.utils

/**
 * The coordinate system a StickerTextCommonData's values are in: the draft and the editor's
 * elements keep positions as fractions of the picture (0..1), the SDK's animated sub-assets as
 * percents (0..100).
 */
enum class StickerTextValueType {
    Draft,
    AnimatedSubAsset,
    EditElement
}
