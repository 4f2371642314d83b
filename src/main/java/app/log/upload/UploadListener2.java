package app.log.upload;

/**
 * Progress and end of a log upload.
 */
public interface UploadListener2 {
  void onProgress(long progress, long total);

  void onSuccess();

  void onError(int errorCode, String errorMsg);
}
