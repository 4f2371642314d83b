/*
 * Writes debug messages through Android Log at info level under the face_recognition tag.
 */
package com.kwai.middleware.facerecognition;

import android.util.Log;

public class FaceRecognitionLog {

  public static final String TAG = "face_recognition";

  public static void debugLog(String msg) {
    Log.i(TAG, msg);
  }
}
