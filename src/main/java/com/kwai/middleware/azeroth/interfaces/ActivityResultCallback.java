package com.kwai.middleware.azeroth.interfaces;

import android.content.Intent;

/** Receives the result of an activity started for a result. */
public interface ActivityResultCallback {
  void onActivityCallback(int requestCode, int resultCode, Intent data);

  /** Something (a headless fragment) that starts an activity and hands its result to a callback. */
  interface Handler {
    void startActivityForCallback(Intent intent, int requestCode, ActivityResultCallback callback);
  }
}
