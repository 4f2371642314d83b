/*
 * Builds one zip from a list of paths and walks directories recursively, so each file becomes an
 * entry under its top folder's name: a folder /x/logs holding a/b.txt gives the entry
 * logs/a/b.txt.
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
 * Zips the log folders into one file, each folder under its own name.
 */
public class ZipUtils {

  public static boolean zipFiles(String[] folders, File zipFile) {
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
      for (String folder : folders) {
        File file = new File(folder);
        // Paths that don't exist are skipped, so the result is still true if none of them existed.
        if (file.exists()) {
          add(out, file, file.getName());
        }
      }
      return true;
    } catch (IOException e) {
      // Any I/O failure returns false and can leave a partial zip behind.
      return false;
    }
  }

  private static void add(ZipOutputStream out, File file, String name) throws IOException {
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          add(out, child, name + "/" + child.getName());
        }
      }
      // An empty directory adds no entry of its own.
      return;
    }
    out.putNextEntry(new ZipEntry(name));
    try (InputStream in = new FileInputStream(file)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
    out.closeEntry();
  }
}
