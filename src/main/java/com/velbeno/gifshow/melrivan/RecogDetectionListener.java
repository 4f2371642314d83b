/*
 * Receives each general recognition result as a string.
 */
package com.velbeno.gifshow.melrivan;

public interface RecogDetectionListener {
  void onRecogResult(String result);
}
