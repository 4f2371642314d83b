/*
 * First-level retry policy. If shouldRetry is set, retry() schedules one HttpUploader.retryUpload
 * after retryDelay seconds with a new RetryCounter of retryCount slots. Otherwise it logs and
 * reports TOKEN_INVALID to errorCallback. Unlike RetryCountdownTask, it reports no events.
 */
package upload.net;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.utils.KwaiLogConstant$Error;
import com.kwai.middleware.azeroth.async.WorkerHandler;

import app.log.trace.Logger2;

import upload.core.RetryCounter;
import upload.core.RetryableCallback;
import upload.core.UploadCallback;
import upload.core.UploadRequest2;

import java.util.concurrent.TimeUnit;

public final class RetryUploadTask extends RetryableCallback {
  public final boolean shouldRetry;
  public final String fileName;
  public final UploadRequest2 request;
  public final String token;
  public final String uploadId;
  public final UploadCallback errorCallback;

  public RetryUploadTask(
      UploadCallback callback,
      boolean shouldRetry,
      String fileName,
      UploadRequest2 request,
      String token,
      String uploadId,
      UploadCallback errorCallback) {
    super(callback);
    this.shouldRetry = shouldRetry;
    this.fileName = fileName;
    this.request = request;
    this.token = token;
    this.uploadId = uploadId;
    this.errorCallback = errorCallback;
  }

  @Override
  public void retry() {
    if (shouldRetry) {
      Logger2.logError("upload file " + fileName + " retry start.");
      // Each call starts a fresh counter, so no count carries over from earlier calls on this
      // object.
      WorkerHandler.postDelayed(() -> HttpUploader.retryUpload(request, fileName, token, uploadId,
              new RetryCounter(BaseConfigurator.getConfig().retryCount),
              errorCallback),
          TimeUnit.MILLISECONDS.convert(BaseConfigurator.getConfig().retryDelay, TimeUnit.SECONDS));

    } else {
      Logger2.logError("upload file " + fileName + " failed.");
      if (errorCallback != null) {
        errorCallback.onError(KwaiLogConstant$Error.TOKEN_INVALID.getErrCode(), KwaiLogConstant$Error.TOKEN_INVALID.getErrMsg());
      }
    }
  }
}
