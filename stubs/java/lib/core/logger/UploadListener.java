// Stands in for the log SDK's upload listener (KwaiLog.uploadLog's caller side): progress and end of an upload.
package lib.core.logger;

public interface UploadListener {
  void onProgress(long progress, long total);

  void onSuccess();

  void onError(int errorCode, String errorMsg);
}
