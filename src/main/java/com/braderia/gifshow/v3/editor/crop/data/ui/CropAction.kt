package com.braderia.gifshow.v3.editor.crop.data.ui

/**
 * What the crop panel's view model last did to the current picture; the crop view and the ratio
 * list replay it.
 */
enum class CropAction {
    /** Another picture became the current one: the crop view loads it. */
    POSITION_CHANGE,
    ROTATE,
    /** A rotation turned the ratio (3:4 to 4:3, 9:16 to 16:9). */
    RATIO_CHANGE_ROTATE,
    RATIO_CHANGE_SELECT,
    RESET,
}
