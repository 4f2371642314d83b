/*
 * Receives progress and the final outcome of one file upload.
 */
package upload.core;

public interface UploadCallback {
  void onProgress(long progress, long total);

  void onError(int errorCode, String errorMsg);

  void onSuccess(String fileId);
}
