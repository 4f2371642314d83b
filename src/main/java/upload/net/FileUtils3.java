/*
 * Writes a single file into a new zip at zipFile as one entry named after the file, copying it in
 * 8 KB chunks; an existing zipFile is overwritten.
 */
package upload.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips one log file into a zip holding it under its own name.
 */
public class FileUtils3 {

  public static void zip(File file, File zipFile) throws IOException {
    // Both streams close on exit even if the copy throws, and closing also finishes the zip; the
    // IOException goes to the caller.
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        InputStream in = new FileInputStream(file)) {
      out.putNextEntry(new ZipEntry(file.getName()));
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      out.closeEntry();
    }
  }
}
