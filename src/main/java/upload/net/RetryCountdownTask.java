/*
 * Retry policy for an upload that is already being retried. Each retry() consumes one slot from
 * the shared RetryCounter. While the result is 0 or more, it schedules HttpUploader.retryUpload
 * after retryDelay seconds with the same counter, token and upload id. Once the counter goes below
 * zero, it gives up with TOKEN_INVALID on errorCallback and reports a failure event. Error and
 * success dispatches also report an event carrying the number of consumed slots.
 */
package upload.net;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.internal.LogConstants$LogEventKey;
import com.kwai.logger.utils.KwaiLogConstant$Error;
import com.kwai.middleware.azeroth.async.WorkerHandler;

import app.log.trace.Logger2;

import upload.core.RetryCounter;
import upload.core.RetryableCallback;
import upload.core.UploadCallback;
import upload.core.UploadRequest2;

import java.util.concurrent.TimeUnit;

public final class RetryCountdownTask extends RetryableCallback {
  public final String fileName;
  public final RetryCounter retryCounter;
  public final UploadRequest2 request;
  public final String token;
  public final String uploadId;
  public final UploadCallback errorCallback;

  public RetryCountdownTask(UploadCallback callback,
                            String fileName,
                            RetryCounter retryCounter,
                            UploadRequest2 request,
                            String token,
                            String uploadId,
                            UploadCallback errorCallback) {
    super(callback);
    this.fileName = fileName;
    this.retryCounter = retryCounter;
    this.request = request;
    this.token = token;
    this.uploadId = uploadId;
    this.errorCallback = errorCallback;
  }

  @Override
  public void retry() {
    // Logs the count before it is decremented.
    Logger2.logError("upload file " + fileName + " retry count down:" + retryCounter.getRetriesLeft());

    // With 3 retries this allows three delayed attempts; the fourth call finds -1 and gives up.
    if (retryCounter.consumeRetry() >= 0) {
      WorkerHandler.postDelayed(() -> HttpUploader.retryUpload(request, fileName, token, uploadId, retryCounter, errorCallback),
          TimeUnit.MILLISECONDS.convert(BaseConfigurator.getConfig().retryDelay, TimeUnit.SECONDS));
    } else {
      Logger2.logError("upload file " + fileName + " failed.");
      if (errorCallback != null) {
        errorCallback.onError(KwaiLogConstant$Error.TOKEN_INVALID.getErrCode(), KwaiLogConstant$Error.TOKEN_INVALID.getErrMsg());
      }
      HttpUploader.reportEvent(LogConstants$LogEventKey.OBIWAN_DID_UPLOAD_FAILED.getEventKey(),
          request.taskId, request.subCategory, retryCounter.getMaxRetries() - retryCounter.getRetriesLeft());
    }
  }

  @Override
  public void dispatchError(int errCode, String errMsg) {
    super.dispatchError(errCode, errMsg);
    // Error and success events carry the attempts used so far: maxRetries minus retriesLeft.
    HttpUploader.reportEvent(LogConstants$LogEventKey.OBIWAN_DID_UPLOAD_FAILED.getEventKey(),
        request.taskId, request.subCategory, retryCounter.getMaxRetries() - retryCounter.getRetriesLeft());
  }

  @Override
  public void dispatchSuccess(String fileId) {
    super.dispatchSuccess(fileId);
    HttpUploader.reportEvent(LogConstants$LogEventKey.OBIWAN_DID_UPLOAD_SUCCEED.getEventKey(),
        request.taskId, request.subCategory, retryCounter.getMaxRetries() - retryCounter.getRetriesLeft());
  }
}
