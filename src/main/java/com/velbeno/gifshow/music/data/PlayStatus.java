package com.velbeno.gifshow.music.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A player state code: one of PlayStatusKt's. */
@IntDef({PlayStatusKt.STATE_ERROR, PlayStatusKt.STATE_IDLE, PlayStatusKt.STATE_DATA_SET,
    PlayStatusKt.STATE_OPEN, PlayStatusKt.STATE_RESUME, PlayStatusKt.STATE_PREPARING,
    PlayStatusKt.STATE_PREPARED, PlayStatusKt.STATE_PLAYING, PlayStatusKt.STATE_LOADING,
    PlayStatusKt.STATE_PAUSED, PlayStatusKt.STATE_PLAYBACK_COMPLETED})
@Retention(RetentionPolicy.SOURCE)
public @interface PlayStatus {
}
