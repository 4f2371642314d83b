/*
 * Converts between seek-bar progress and millisecond positions for clipping a track, using the
 * player's duration. Every method treats a missing player or a duration of zero or less as
 * unknown, and then falls back to a neutral result. Positions within one second of the track's end
 * are clamped or treated as the end.
 */
package com.velbeno.gifshow.music.lyric;

import app.player.wrapper.PlayerApi;

public class MusicClipHelper {

  /**
   * Keeps the start in [1, duration]. If less than a second would remain, it moves the start back,
   * e.g. duration 5000 and start 4500 give 4000. A track shorter than a second starts at 1.
   */
  public static long trimClipStartMills(PlayerApi playerService, long startMills) {
    final long duration = playerService == null ? 0 : playerService.getDuration();
    if (duration <= 0) {
      return startMills;
    }
    long trimmedStartMills = Math.max(1, startMills);
    trimmedStartMills = Math.min(trimmedStartMills, duration);

    // keep at least one second between the clip start and the end of the track
    if (duration - trimmedStartMills < 1000) {
      trimmedStartMills = Math.max(1, duration - 1000);
    }

    return trimmedStartMills;
  }

  public static int computeClipStartMills(PlayerApi playerService, int progress, int max) {
    final long duration = playerService == null ? 0 : playerService.getDuration();
    if (duration <= 0) {
      return 0;
    }

    // Scales the bar fraction to time, e.g. progress 50 of 100 on a 60000 ms track gives 30000.
    // Progress 100 gives 60000, which the next check pulls back to 59000.
    long startTime = (int) ((progress * 1.0f / max) * duration);
    if (startTime >= duration - 1000) {
      startTime = Math.max(0, duration - 1000);
    }
    return (int) startTime;
  }

  public static int computeProgress(PlayerApi playerService, long currentPosition, int max) {
    final long duration = playerService == null ? 0 : playerService.getDuration();
    if (duration <= 0) {
      return 0;
    }

    // Anything in the first second shows as empty progress.
    if (currentPosition < 1000) {
      return 0;
    }

    return (int) (max * (currentPosition * 1.0f / playerService.getDuration()));
  }

  public static int computeSecondaryProgress(PlayerApi playerService, long percentage,
      long bufferedPosition, int max) {
    final long duration = playerService == null ? 0 : playerService.getDuration();
    if (duration <= 0) {
      return 0;
    }
    // Buffered progress is capped at the duration, and a value less than a second from the end
    // fills the whole bar.
    long secondaryProgressPosition = Math.min(percentage + bufferedPosition, duration);
    if (duration - secondaryProgressPosition < 1000) {
      return max;
    }
    return (int) (max * (secondaryProgressPosition * 1.0f / duration));
  }
}
