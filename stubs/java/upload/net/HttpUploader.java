// Stands in for the log file upload to the log server: no such server here, so an upload (and a
// retry) fails with that reason and the zip stays local; no cookies, events only logged.
package upload.net;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import upload.core.RetryCounter;
import upload.core.UploadCallback;
import upload.core.UploadRequest2;

public class HttpUploader {

  public static void upload(UploadRequest2 request, String filePath, String fileType,
      String contentType, boolean retry, UploadCallback callback) {
    callback.onError(-1, "no log upload server");
  }

  public static void retryUpload(UploadRequest2 request, String fileName, String token,
      String uploadId, RetryCounter retryCounter, UploadCallback callback) {
    if (callback != null) {
      callback.onError(-1, "no log upload server");
    }
  }

  public static List<Cookie> loadCookies(String host, String userId, String deviceId,
      String appId, String taskType) {
    return Collections.emptyList();
  }

  public static void reportEvent(String eventKey, String taskId, String subCategory, int retries) {
    Log.i("HttpUploader", eventKey + " " + taskId + " " + subCategory + " " + retries);
  }
}
