package com.velbeno.gifshow.music.utils;

import com.velbeno.gifshow.model.Lyrics;

/** Lyrics reworked for a part of their music. */
public final class MusicLyricUtils {

    private MusicLyricUtils() {
    }

    /**
     * A copy of the lyrics with every line moved earlier by offset milliseconds, so that the music
     * played from offset shows its lines from 0; the given lyrics stay as they are.
     */
    public static Lyrics addOffset(Lyrics lyrics, int offset) {
        Lyrics result = new Lyrics();
        for (Lyrics.Line line : lyrics.mLines) {
            Lyrics.Line moved = new Lyrics.Line();
            moved.mStart = line.mStart - offset;
            moved.mDuration = line.mDuration;
            moved.mText = line.mText;
            result.mLines.add(moved);
        }
        return result;
    }
}
