// Stands in for the native media utility library: durations come from the platform's MediaMetadataRetriever.
package com.velbeno.gifshow.media.util;

import android.media.MediaMetadataRetriever;

public class MediaUtility {

  /** The file's duration in ms, 0 when it can't be read. */
  public static long getAudioDuration(String path) {
    if (path == null) {
      return 0;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      return duration == null ? 0 : Long.parseLong(duration);
    } catch (RuntimeException e) {
      return 0;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }
}
