/*
 * Callback that receives the result Intent once a music clip finishes.
 */
package com.velbeno.gifshow.music.utils;

import android.content.Intent;

public interface MusicClipListener {
  void onClipFinish(Intent intent);
}
