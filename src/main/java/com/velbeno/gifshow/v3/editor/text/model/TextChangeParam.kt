package com.velbeno.gifshow.v3.editor.text.model

/**
 * What a text drawer holds of the text being typed: the text as typed and as kept (cut to what
 * fits), its lines, and the room it may take while editing (width, height, lines, scale).
 */
class TextChangeParam {
    /** The text as the user typed it. */
    var originText: String = ""

    /** The text kept: the typed text less what did not fit. */
    var currentText: String = ""

    /** The kept text broken into the lines drawn. */
    var lines: Array<String> = emptyArray()

    var realMaxWidth: Int = 0
    var realMaxHeight: Int = 0
    var realMaxLinesSize: Int = 0

    /** Scale of the text element on screen; its max height is compared at this scale. */
    var scale: Float = 1f

    var containerViewWidth: Int = 0
    var containerViewHeight: Int = 0
}
