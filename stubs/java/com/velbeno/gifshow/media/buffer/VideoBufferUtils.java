// Stands in for the native frame buffer library's loader: opens a buffer from the cache file JpegBuffer writes.
package com.velbeno.gifshow.media.buffer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoBufferUtils {

  public static VideoBuffer openBuffer(String path) throws IOException {
    try (DataInputStream in = new DataInputStream(new FileInputStream(new File(path)))) {
      int count = in.readInt();
      JpegBuffer buffer = new JpegBuffer(28, in.readInt(), in.readInt(), count);
      for (int i = 0; i < count; i++) {
        byte[] jpeg = new byte[in.readInt()];
        in.readFully(jpeg);
        buffer.mFrames.add(jpeg);
      }
      buffer.mCacheFile = new File(path);
      buffer.mFlushedCount = count;
      return buffer;
    }
  }
}
