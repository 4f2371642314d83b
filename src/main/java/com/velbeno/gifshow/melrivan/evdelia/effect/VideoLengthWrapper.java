/*
 * Wraps an SDK video length, mapping it to a record mode and then to a record duration taken from
 * the record plugin.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect;

import com.kwai.video.westeros.models.VideoLength;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.plugin.PluginManager;

public class VideoLengthWrapper {
  public static VideoLengthWrapper DEFAULT = new VideoLengthWrapper(VideoLength.kVideoLengthDefault);
  public static VideoLengthWrapper UNRECOGNIZED = new VideoLengthWrapper(VideoLength.UNRECOGNIZED);
  public static int RECORD_MODE_MISS = -1;

  public VideoLength mSDKVideoLength;

  public VideoLengthWrapper(VideoLength videoLength) {
    mSDKVideoLength = videoLength;
  }

  public int getRecordDuration() {
    // A length with no mode yields 0 without asking the plugin.
    int mode = getRecordMode();
    if (mode == RECORD_MODE_MISS) {
      return 0;
    }
    return PluginManager.get(RecordPlugin.class).getRecordDurationByMode(mode);
  }

  public int getRecordMode() {
    // The longest length maps to mode 2, long to 1 and normal to 0; anything else, including
    // kVideoLengthDefault and UNRECOGNIZED, gives RECORD_MODE_MISS.
    switch (mSDKVideoLength) {
      case kVideolengthLongLong:
        return 2;
      case kVideoLengthLong:
        return 1;
      case kVideoLengthNormal:
        return 0;
      default:
        return RECORD_MODE_MISS;
    }
  }
}
