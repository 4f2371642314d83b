package com.velbeno.gifshow.upload;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * CRC32 checksums of files to upload, sent with each picture so the server can check what it got.
 */
public final class CRCUtils {

  private CRCUtils() {
  }

  /** The CRC32 of the file's bytes; 0 when the file cannot be read. */
  public static long getFileCRC32(String path) {
    CRC32 crc = new CRC32();
    try (InputStream in = new FileInputStream(path)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        crc.update(buffer, 0, n);
      }
    } catch (IOException e) {
      return 0;
    }
    return crc.getValue();
  }
}
