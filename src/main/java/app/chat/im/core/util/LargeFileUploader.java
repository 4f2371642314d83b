/*
 * Only the request leaves the caller's thread: the callback hears onStart and its task id at once,
 * the request is built and sent with a blocking sendSync on the networking scheduler, and the
 * outcome reaches the callback on that scheduler's thread with no switch back. The returned
 * Cancellable drops an answer that has not yet arrived.
 */
package app.chat.im.core.util;

import android.net.Uri;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import app.message.core.ThreadPools;

/**
 * Uploads a file above the size threshold over the IM link ("Resource.KTPUpload"): the link is
 * asked for an upload of the file (sub-business, resource type, client seq, size); its answer names
 * the stored resource, or carries the link's error (with no messaging server: not connected).
 */
public final class LargeFileUploader {

    public static final String COMMAND = "Resource.KTPUpload";

    private LargeFileUploader() {
    }

    public static Cancellable uploadLargeFile(String target, String subBiz, int type, long clientSeq,
                                              boolean isTempFile, String uri, UploadManager.UploadCallback callback) {
        // A plain path has no scheme, so getPath gives the path itself; the raw uri is used only
        // when getPath is null.
        String path = Uri.parse(uri).getPath();
        File file = new File(path == null ? uri : path);
        if (callback != null) {
            callback.onStart();
            // The task id joins client seq and file name, e.g. clientSeq 42 with /sdcard/a.mp4
            // gives "42_a.mp4".
            callback.setTaskId(clientSeq + "_" + file.getName());
        }
        Disposable disposable = Observable.fromCallable(() -> {
            JSONObject request = new JSONObject();
            request.put("subBiz", subBiz);
            request.put("resourceType", type);
            request.put("clientSeq", clientSeq);
            request.put("fileName", file.getName());
            // File.length gives 0 for a missing file, so a bad path still sends a request, with
            // size 0.
            request.put("fileSize", file.length());
            request.put("temporary", isTempFile);
            return KwaiSignalManager.getInstance(target)
                    .sendSync(COMMAND, request.toString().getBytes(StandardCharsets.UTF_8));
        }).subscribeOn(ThreadPools.networkingScheduler).subscribe(answer -> {
            if (callback == null) {
                return;
            }
            // Success needs error code 0 and data; the data is decoded as UTF-8 and handed on as
            // the answer.
            if (answer != null && answer.getErrorCode() == 0 && answer.getData() != null) {
                callback.onSuccess(new String(answer.getData(), StandardCharsets.UTF_8));
            } else if (answer != null) {
                callback.onError(answer.getErrorCode(), answer.getErrorMsg());
            } else {
                // -106 marks both a null answer and an exception thrown while building or sending
                // the request.
                callback.onError(-106, "no answer");
            }
        }, throwable -> {
            if (callback != null) {
                callback.onError(-106, throwable.getMessage());
            }
        });
        return () -> {
            // Once the chain has delivered its answer or error, RxJava marks it disposed, so a
            // late cancel calls no onCancel, and repeated cancels call it at most once.
            if (!disposable.isDisposed()) {
                disposable.dispose();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
    }
}
