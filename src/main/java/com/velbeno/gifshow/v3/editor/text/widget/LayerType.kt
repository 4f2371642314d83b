package com.velbeno.gifshow.v3.editor.text.widget

/**
 * Selects which LayerDrawerEditText per-line passes run: background before the normal text,
 * foreground after it.
 */
enum class LayerType {
    // 无 layer 样式
    TYPE_NONE,

    // 只添加背景层
    TYPE_ONLY_BACKGROUND,

    // 只添加前景层
    TYPE_ONLY_FOREGROUND,

    // 添加背景及前景层
    TYPE_BOTH
}
