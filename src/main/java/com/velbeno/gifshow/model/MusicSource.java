package com.velbeno.gifshow.model;

/** Where the music of a recording was picked from. */
public enum MusicSource {
    UNKNOWN,
    LOCAL
}
