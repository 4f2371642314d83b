/*
 * Feeds one file upload's callbacks into an RxJava emitter tied to filePath. Each callback first
 * checks isDisposed, so nothing is emitted once the subscriber has gone. Success then completes
 * the stream, and error or cancel end it.
 */
package app.im.sdk.core;

import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.UploadManager;

import java.util.Map;

import io.reactivex.ObservableEmitter;

/**
 * Turns one file upload's callbacks into the chat's upload stream: progress as uploaded bytes of
 * the file, success as the file's remote url (then the stream completes), failure and cancel as
 * errors of the stream.
 */
public class UploadProgressCallback implements UploadManager.UploadCallback {

    public final KwaiChatManager manager;
    public final ObservableEmitter<KwaiChatManager.UploadResult2> emitter;
    public final String filePath;
    public final long totalSize;

    public UploadProgressCallback(KwaiChatManager manager, ObservableEmitter<KwaiChatManager.UploadResult2> emitter,
                                  String filePath, long totalSize) {
        this.manager = manager;
        this.emitter = emitter;
        this.filePath = filePath;
        this.totalSize = totalSize;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float percent) {
        if (!emitter.isDisposed()) {
            // Uploaded bytes are derived from the fraction and truncated by the cast. For example,
            // a totalSize of 1000 at percent 0.5 emits 500.
            emitter.onNext(new KwaiChatManager.UploadResult2(filePath, (long) (totalSize * percent)));
        }
    }

    @Override
    public void onSuccess(String remoteUrl) {
        if (!emitter.isDisposed()) {
            // Success reports the full totalSize and turns a null url into an empty string before
            // completing.
            emitter.onNext(new KwaiChatManager.UploadResult2(filePath, totalSize, remoteUrl == null ? "" : remoteUrl));
            emitter.onComplete();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (!emitter.isDisposed()) {
            emitter.onError(new KwaiChatManager.SendMsgThrowable(errorCode, errorMsg));
        }
    }

    @Override
    public void onCancel() {
        if (!emitter.isDisposed()) {
            // Cancelling is delivered as a stream error, so subscribers treat it like a failed
            // upload.
            emitter.onError(new KwaiChatManager.SendMsgThrowable(-120, "upload cancelled"));
        }
    }

    @Override
    public void setTaskId(String taskId) {
    }

    @Override
    public void addExtras(Map<String, Object> extras) {
    }
}
