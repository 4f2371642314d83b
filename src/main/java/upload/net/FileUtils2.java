package upload.net;

import android.content.Context;

import java.io.File;

/**
 * File helpers of the log upload: recursive delete and the upload's own directory.
 */
public class FileUtils2 {

  public static boolean deleteFile(File file) {
    if (file == null || !file.exists()) {
      return false;
    }
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteFile(child);
      }
    }
    return file.delete();
  }

  /** filesDir/obiwan, created on first use. */
  public static File getLogDir(Context context) {
    File dir = new File(context.getFilesDir(), "obiwan");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
}
