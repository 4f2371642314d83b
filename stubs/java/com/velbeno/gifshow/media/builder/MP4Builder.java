// Stands in for the native MP4 muxer library: it can neither encode nor mix here, so finish writes the first added or mixed source to the output.
package com.velbeno.gifshow.media.builder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MP4Builder {
  public final File mOutput;
  public File mSource;
  public OnBuildListener mListener;
  public boolean mCancelled;

  public MP4Builder(File output, String tag, int width, int height, int delay) {
    mOutput = output;
  }

  public void setOnActionCallback(OnBuildListener listener) {
    mListener = listener;
  }

  /**
   * Each frame is dropped and false is returned, so hasVideo stays false and only files given to
   * addFile or mix can reach the output; the native muxer named above encodes these frames
   * instead.
   */
  public boolean addVideo(byte[] buf, int len, int pts, int width, int height, int timeBase, boolean key, int dts,
      Object tag) {
    return false;
  }

  public boolean hasVideo() {
    return false;
  }

  public boolean addFile(File file, boolean isCover, boolean isSound, boolean isVideomute, long start, long end) {
    return addFile(file, isCover, isSound, isVideomute, start, end, 1f);
  }

  public boolean addFile(File file, boolean isCover, boolean isSound, boolean isVideomute, long start, long end,
      float rate) {
    if (file == null || !file.exists()) {
      return false;
    }
    if (mSource == null) {
      mSource = file;
    }
    return true;
  }

  /**
   * Only one file is kept: first when it exists, otherwise second. Both volumes are ignored, and
   * duration only becomes the end value passed to addFile.
   */
  public void mix(File first, File second, float firstVolume, float secondVolume, int duration) {
    addFile(first != null && first.exists() ? first : second, false, true, false, 0, duration);
  }

  public void cancel() {
    mCancelled = true;
    mOutput.delete();
  }

  public void finish() {
    if (mCancelled || mSource == null) {
      return;
    }
    long total = Math.max(mSource.length(), 1);
    long done = 0;
    try (InputStream in = new FileInputStream(mSource); OutputStream out = new FileOutputStream(mOutput)) {
      byte[] buf = new byte[64 * 1024];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
        done += n;
        if (mListener != null && mListener.onProgressChanged((int) (done * 100 / total), 100)) {
          mCancelled = true;
          break;
        }
      }
    } catch (IOException e) {
      mOutput.delete();
    }
    if (mCancelled) {
      mOutput.delete();
    }
  }
}
