// Stands in for the crash SDK's upload action: each report stored in a dump folder is read back
// and handed to the uploader, then moved to the uploader's own folder.
package crash.handler.core;

import android.util.Log;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class ShareItem {

  static final String DUMP_SUFFIX = ".dump";
  private static final String TAG = "ShareItem";

  private DisplayUtils mUploader;

  public void setUploader(DisplayUtils uploader) {
    mUploader = uploader;
  }

  public DisplayUtils getUploader() {
    return mUploader;
  }

  /** The kind of message the reports of this action hold. */
  protected abstract Class<? extends ExceptionMessage> messageType();

  /** Hands every report in dir to the uploader; returns how many were handed over. */
  public int uploadDir(File dir) {
    if (mUploader == null || dir == null || !dir.isDirectory()) {
      return 0;
    }
    File[] files = dir.listFiles((d, name) -> name.endsWith(DUMP_SUFFIX));
    if (files == null) {
      return 0;
    }
    int count = 0;
    for (File file : files) {
      ExceptionMessage message;
      try {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        message = ExceptionManager.getInstance().getGson().fromJson(json, messageType());
      } catch (IOException | RuntimeException e) {
        Log.e(TAG, "bad report " + file, e);
        file.delete();
        continue;
      }
      if (message == null) {
        file.delete();
        continue;
      }
      mUploader.handleMessage(message);
      count++;
      File uploadDir = mUploader.getUploadDir();
      if (uploadDir != null && (uploadDir.isDirectory() || uploadDir.mkdirs())) {
        if (!file.renameTo(new File(uploadDir, file.getName()))) {
          file.delete();
        }
      } else {
        file.delete();
      }
    }
    return count;
  }
}
