/*
 * Holds the music download strategy codes and the default music type and id used by memory music
 * download.
 */
package com.velbeno.gifshow.memory;

public class MusicDownloadConfig {

    /**
     * The three strategies are plain int constants 0, 1 and 2 grouped inside an annotation type.
     */
    public @interface MusicDownloadStrategy {
        int USE_ORIGIN_MUSIC = 0;
        int USE_DEFAULT_MUSIC = 1;
        int USE_NO_MUSIC = 2;
    }

    /**
     * Default music type and id, used as a pair.
     */
    public static final int MUSIC_DEFAULT_TYPE = 4;
    public static final String MUSIC_DEFAULT_ID = "5xkbyt2ze9nyvqw";

}
