/*
 * Outcome codes returned by the download task's error check and carried by the generator
 * exception.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

enum class DordaRexErrorCode {
    NO_ERROR,
    DOWNLOAD_YCNN_FAILED,
    TRANS_CODE_FAILED,
    NO_META_DATA,
    DOWNLOAD_STYLE_FAILED,
    DOWNLOAD_MUSIC_FAILED,
    NOT_USE_PRESELECT,
    DOWNLOAD_SO_FAILED,
    OTHER
}
