/*
 * Integer player state codes. The values are not consecutive: the error state is negative and idle
 * is 0. Data-set, open and resume are 1 to 3, preparing states are in the tens, loading, playing
 * and paused are in the twenties, and completion is 31.
 */
package com.velbeno.gifshow.music.data;

public class PlayStatusKt {
    public static final int STATE_DATA_SET = 1;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 22;
    public static final int STATE_OPEN = 2;
    public static final int STATE_PAUSED = 23;
    public static final int STATE_PLAYBACK_COMPLETED = 31;
    public static final int STATE_PLAYING = 21;
    public static final int STATE_PREPARED = 12;
    public static final int STATE_PREPARING = 11;
    public static final int STATE_RESUME = 3;
}
