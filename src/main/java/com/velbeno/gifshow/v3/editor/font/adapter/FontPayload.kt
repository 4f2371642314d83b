/*
 * Payload markers sent with notifyItemChanged to ask for partial rebinds of font items.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

enum class FontPayload {
    PROGRESS,
    BIND_WITHOUT_LOG_EVENT,
    DOWNLOAD_SUCCESS_WITH_SELECT
}
