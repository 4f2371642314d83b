/*
 * Immutable record of audio settings: chosen music with its time range, recording path, and the
 * music, original and recording volumes.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle

import com.kuaishou.edit.draft.TimeRange

data class AudioSnapshot(
    val musicId: String?,
    val musicTimeRange: TimeRange?,
    val musicVolume: Float,
    val originVolume: Float,
    val recordPath: String?,
    val recordVolume: Float
)
