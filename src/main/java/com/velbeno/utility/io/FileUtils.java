/*
 * Provides file and directory operations built on java.io.File, java.nio.file.Files and StatFs.
 * Recursive deletion goes deleteDirectory, then deleteContents, then forceDelete for each entry,
 * and forceDelete calls deleteDirectory again for subdirectories. Moves try a rename first and
 * fall back to a copy followed by a delete. Writers create any missing parent directories before
 * they open the file. The class keeps no state, so its methods can be called in any order.
 */
package com.velbeno.utility.io;

import android.os.StatFs;
import android.util.Base64;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.UUID;

/**
 * File and directory operations: copying, moving, deleting, sizes and whole-file reads and writes.
 */
public class FileUtils {

  public static boolean isValidFile(File file) {
    return file != null && file.exists() && file.isFile();
  }

  public static boolean isValidDir(File dir) {
    return dir != null && dir.exists() && dir.isDirectory();
  }

  public static boolean isJpgFile(String path) {
    // A null path becomes "", so it gives false; the check ignores case, e.g. "A.JPEG" matches.
    String lower = path == null ? "" : path.toLowerCase(Locale.US);
    return lower.endsWith(".jpg") || lower.endsWith(".jpeg");
  }

  public static boolean isJpgFile(File file) {
    return file != null && isJpgFile(file.getName());
  }

  public static boolean isApkFile(String path) {
    return path != null && path.toLowerCase(Locale.US).endsWith(".apk");
  }

  /** A new, not yet existing file in dir with a random name and the given suffix. */
  public static File newFile(File dir, String suffix) {
    // The name is a UUID without dashes (32 hex digits); the file is only named here, not created
    // on disk.
    return new File(dir, UUID.randomUUID().toString().replace("-", "") + suffix);
  }

  public static File newJpgFile(File dir) {
    return newFile(dir, ".jpg");
  }

  public static boolean deleteQuietly(File file) {
    if (file == null) {
      return false;
    }
    try {
      // Any failure inside the directory tree surfaces as the final delete throwing, because a
      // directory that is not empty cannot be deleted, so that case ends as false.
      if (file.isDirectory()) {
        deleteDirectory(file);
        return true;
      }
      return file.delete();
    } catch (Exception e) {
      return false;
    }
  }

  public static void forceDelete(File file) throws IOException {
    // A path that does not exist is neither a directory nor deletable, so nothing happens and
    // nothing is thrown.
    if (file.isDirectory()) {
      deleteDirectory(file);
    } else if (file.exists() && !file.delete()) {
      throw new IOException("Unable to delete file: " + file);
    }
  }

  public static void deleteDirectory(File dir) throws IOException {
    if (!dir.exists()) {
      return;
    }
    // The contents have to go first, because File.delete fails on a directory that is not empty.
    deleteContents(dir);
    if (!dir.delete()) {
      throw new IOException("Unable to delete directory " + dir);
    }
  }

  /** Deletes everything inside dir, keeping dir itself; a file that cannot be deleted is logged and left. */
  public static void deleteContents(File dir) {
    // listFiles gives null when dir is not a directory or cannot be read, and then nothing is
    // deleted.
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        try {
          forceDelete(file);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /** Deletes everything inside dir, and dir itself when includeSelf is set. */
  public static void deleteContents(File dir, boolean includeSelf) throws IOException {
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        // Unlike the one-argument overload, this one stops at the first entry that cannot be
        // deleted and throws.
        forceDelete(file);
      }
    }
    if (includeSelf && dir.exists() && !dir.delete()) {
      throw new IOException("Unable to delete directory " + dir);
    }
  }

  public static void copyFile(File src, File dst) throws IOException {
    File parent = dst.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      throw new IOException("Unable to create directory " + parent);
    }
    // An existing dst is overwritten; a missing src makes Files.copy throw.
    Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static void copyDirectory(File src, File dst) throws IOException {
    copyDirectory(src, dst, null);
  }

  /** Copies the files and directories under src that the filter accepts (all without one). */
  public static void copyDirectory(File src, File dst, FileFilter filter) throws IOException {
    if (!dst.exists() && !dst.mkdirs()) {
      throw new IOException("Unable to create directory " + dst);
    }
    // The filter is applied at every level, so a subdirectory must pass it too for its contents to
    // be copied.
    File[] files = filter == null ? src.listFiles() : src.listFiles(filter);
    if (files == null) {
      throw new IOException("Unable to list " + src);
    }
    for (File file : files) {
      File target = new File(dst, file.getName());
      if (file.isDirectory()) {
        copyDirectory(file, target, filter);
      } else {
        copyFile(file, target);
      }
    }
  }

  public static void moveFile(File src, File dst) throws IOException {
    if (dst.exists()) {
      throw new IOException("Destination already exists: " + dst);
    }
    // renameTo fails, for example, across file systems; if the copy then fails, src is left in
    // place.
    if (!src.renameTo(dst)) {
      copyFile(src, dst);
      forceDelete(src);
    }
  }

  public static void moveDirectory(File src, File dst) throws IOException {
    if (dst.exists()) {
      throw new IOException("Destination already exists: " + dst);
    }
    // The fallback copies the whole tree and only then deletes src, so src survives a failed copy.
    if (!src.renameTo(dst)) {
      copyDirectory(src, dst);
      deleteDirectory(src);
    }
  }

  /** Renames src to dst, replacing dst. */
  public static void renameTo(File src, File dst) throws IOException {
    // Unlike moveFile, this overwrites dst and throws on failure rather than returning a flag.
    Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static long sizeOf(File file) {
    // A file that does not exist has length 0, so it adds nothing.
    return file.isDirectory() ? sizeOfDirectory(file) : file.length();
  }

  public static long sizeOfDirectory(File dir) {
    long size = 0;
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        size += sizeOf(file);
      }
    }
    return size;
  }

  /** Whether child lies under directory. */
  public static boolean directoryContains(File directory, File child) throws IOException {
    if (directory == null || child == null || !directory.isDirectory() || !child.exists()) {
      return false;
    }
    // The trailing separator keeps "/a/bc" from counting as inside "/a/b"; the directory itself
    // also gives false, since "/a/b" does not start with "/a/b/".
    String dir = directory.getCanonicalPath() + File.separator;
    return child.getCanonicalPath().startsWith(dir);
  }

  /** Free bytes on the file system that holds path. */
  public static long availableBytes(String path) {
    return new StatFs(path).getAvailableBytes();
  }

  public static String readFileToString(File file) throws IOException {
    // The whole file is read into memory and decoded with the platform's default charset.
    return new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset());
  }

  public static void writeStringToFile(File file, String data) throws IOException {
    writeStringToFile(file, data, Charset.defaultCharset(), false);
  }

  public static void writeStringToFile(File file, String data, Charset charset, boolean append)
      throws IOException {
    // With append false, the stream truncates an existing file before writing.
    writeBytes(file, data.getBytes(charset), append);
  }

  public static void writeByteArrayToFile(File file, byte[] data) throws IOException {
    writeBytes(file, data, false);
  }

  private static void writeBytes(File file, byte[] data, boolean append) throws IOException {
    File parent = file.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      throw new IOException("Unable to create directory " + parent);
    }
    try (OutputStream out = new FileOutputStream(file, append)) {
      out.write(data);
    }
  }

  /** Writes the stream to the file at path; false when that fails. */
  public static boolean createFileFromStream(InputStream in, String path) {
    // The input stream is closed as well. Unlike writeBytes, no parent directory is created, so a
    // missing one makes this return false.
    try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = input.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public static String fileToBase64(File file) throws IOException {
    // NO_WRAP produces one line with no line breaks, and the whole file is read into memory first.
    return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
  }
}
