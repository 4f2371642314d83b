// Stands in for the log SDK's bridge from an upload to KwaiLog's Rx chain: forwards to the caller's
// listener and completes (or fails) the emitter when the upload ends.
package lib.core.logger;

import app.log.upload.UploadListener2;
import io.reactivex.ObservableEmitter;

public class EmitterUploadListener implements UploadListener2 {
  private final UploadListener mListener;
  private final ObservableEmitter<Object> mEmitter;

  public EmitterUploadListener(UploadListener listener, ObservableEmitter<Object> emitter) {
    mListener = listener;
    mEmitter = emitter;
  }

  @Override
  public void onProgress(long progress, long total) {
    com.kwai.logger.KwaiLog.postProgress(mListener, progress, total);
  }

  @Override
  public void onSuccess() {
    com.kwai.logger.KwaiLog.postSuccess(mListener);
    mEmitter.onComplete();
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    com.kwai.logger.KwaiLog.postError(mListener, errorCode, errorMsg);
    mEmitter.onComplete();
  }
}
