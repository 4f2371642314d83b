/*
 * Bridges an upload's outcome to UploadListener2 and the task API. On either outcome it deletes
 * the uploaded zip, clears LogCacheManager's busy flag and calls notifyEnd: -100 with an empty id
 * on error, or 100 with the server file id on success.
 */
package upload.core;

import app.log.upload.UploadListener2;
import app.log.upload.task.LogTaskApi;

import java.io.File;

public final class UploadCallbackAdapter implements UploadCallback {

  public final UploadListener2 listener;
  public final File file;
  public final UploadRequest2 request;

  public UploadCallbackAdapter(UploadListener2 listener, File file, UploadRequest2 request) {
    this.listener = listener;
    this.file = file;
    this.request = request;
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    if (file.exists()) {
      file.delete();
    }

    if (null != listener) {
      listener.onError(errorCode, errorMsg);
    }

    // Clearing the flag lets the next LogUploader.start proceed.
    LogCacheManager.getInstance().setUploading(false);

    //notifyEnd要放在各个分支执行完成之后
    LogTaskApi.notifyEnd(request.taskId, request.taskType, -100, "");
  }

  @Override
  public void onProgress(long progress, long total) {
    if (null != listener) {
      listener.onProgress(progress, total);
    }
  }

  @Override
  public void onSuccess(String fileId) {

    if (file.exists()) {
      file.delete();
    }

    if (null != listener) {
      // The listener's success call carries no file id; only notifyEnd receives it.
      listener.onSuccess();
    }

    LogCacheManager.getInstance().setUploading(false);

    LogTaskApi.notifyEnd(request.taskId, request.taskType, 100, fileId);
  }
}
