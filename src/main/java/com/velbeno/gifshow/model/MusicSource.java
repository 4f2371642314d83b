package com.velbeno.gifshow.model;

/** Where the music of a recording was picked from. */
public enum MusicSource {
    UNKNOWN,
    LOCAL,
    CLOUD_MUSIC,
    RECOMMEND_MUSIC,
    BILLBOARD_MUSIC,
    RECORD,
    DETAIL,
    TAG,
    DEFAULT;

    /** The number the video context and logs keep for this source (its ordinal). */
    public int getValue() {
        return ordinal();
    }
}
