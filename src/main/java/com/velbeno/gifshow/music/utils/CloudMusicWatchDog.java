/*
 * Contract for tracking an anchor activity with an enter type and a requested duration, and for
 * handling clip result Intents.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Intent;

public interface CloudMusicWatchDog {
  int getEnterType();

  int getRequestDuration();

  void handleMusicClipResult(Intent intent);

  boolean hasAnchorActivity();

  void reset();

  void setAnchorActivityIfNull(String anchorActivityName, int enterType, int requestDuration);
}
