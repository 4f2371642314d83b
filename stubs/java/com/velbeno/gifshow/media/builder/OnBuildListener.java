// Stands in for the native MP4 muxer library's progress callback.
package com.velbeno.gifshow.media.builder;

public interface OnBuildListener {
  /** Answers true to cancel the build. */
  boolean onProgressChanged(int progress, int max);
}
