/*
 * Base for upload callbacks. It forwards progress, error and success to an optional UploadCallback
 * and leaves retry to subclasses.
 */
package upload.core;

public abstract class RetryableCallback {
  public final UploadCallback callback;

  public RetryableCallback(UploadCallback callback) {
    this.callback = callback;
  }

  /**
   * Takes total first but passes progress first to the callback, matching the UploadCallback
   * order.
   */
  public void dispatchProgress(long total, long progress) {
    if (callback != null) {
      callback.onProgress(progress, total);
    }
  }

  public void dispatchError(int errCode, String errMsg) {
    if (callback != null) {
      callback.onError(errCode, errMsg);
    }
  }

  public void dispatchSuccess(String fileId) {
    if (callback != null) {
      callback.onSuccess(fileId);
    }
  }

  public abstract void retry();

}
