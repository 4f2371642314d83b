/*
 * Relays upload events from KSUploaderKit for a single task to an UploadManager.UploadCallback.
 * Progress is scaled and forwarded as it arrives, and onUploadFinished stores any file token in
 * the shared StringBuilder. onComplete attaches status, token and task id as extras, then calls
 * onSuccess with a resource id or onError with a code. Finally it releases the uploader kit on a
 * background thread. The token builder is read in onComplete, so its content depends on
 * onUploadFinished having run first.
 */
package app.message.core;

import android.text.TextUtils;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.UploadManager;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.video.ksuploaderkit.KSUploaderKit;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon.Status;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import app.conversation.biz.KeyValueBiz;
import im.group.GroupRecordSummary;

import java.util.HashMap;
import java.util.Locale;

public final class KsUploadListener implements KSUploaderKitEventListener {
    /**
     * Filled by onUploadFinished. Because it appends, every finished callback that carries a
     * response adds its token after any text already present.
     */
    public final StringBuilder tokenBuilder;
    public final UploadManager.UploadCallback callback;
    public final String taskId;
    public final FileUploadHelper.UploadRequest request;
    public final KSUploaderKit uploaderKit;

    public KsUploadListener(StringBuilder tokenBuilder, UploadManager.UploadCallback callback, String taskId, FileUploadHelper.UploadRequest request, KSUploaderKit uploaderKit) {
        this.tokenBuilder = tokenBuilder;
        this.callback = callback;
        this.taskId = taskId;
        this.request = request;
        this.uploaderKit = uploaderKit;
    }

    @Override
    public void onUploadFinished(KSUploaderCloseReason reason, UploadResponse upload) {
        if(upload != null){
            tokenBuilder.append(upload.fileToken());
        }
    }

    @Override
    public void onProgress(double uploadedBytes) {
        // The reported value is multiplied by 100 before forwarding, so 0.25 reaches the callback
        // as 25.0.
        uploadedBytes = uploadedBytes * 100;
        callback.onProgress((float) uploadedBytes);
    }

    @Override
    public void onStateChanged(Status status) {

    }

    @Override
    public void onComplete(Status status, int finishedCode, String mediaToken) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("status", status);
        // A null or empty mediaToken falls back to the token collected in onUploadFinished.
        if (!TextUtils.isEmpty(mediaToken)) {
            extras.put("mediaToken", mediaToken);
        } else {
            extras.put("mediaToken", tokenBuilder.toString());
        }
        extras.put("taskId", taskId);
        callback.addExtras(extras);
        // Success is decided by converting finishedCode to a close reason. Only UploadSucceeded
        // takes this branch.
        if (KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded.equals(
                KSUploaderCloseReason.valueOf(finishedCode))) {
            String resourceId = request.mResourceId;
            if (!TextUtils.isEmpty(tokenBuilder.toString())) {
                GroupRecordSummary summary =
                        KeyValueBiz.getByKey(2003, tokenBuilder.toString());
                // A stored record under key type 2003 and this token replaces the request's
                // resource id with its remark. The entry is then deleted, so a token's override is
                // consumed once.
                if (summary != null && !TextUtils.isEmpty(summary.getRemark())) {
                    resourceId = summary.getRemark();
                    KeyValueBiz.deleteByKey(2003, tokenBuilder.toString());
                }
            }
            MyLog.e("RickonFileHelper", String.format(Locale.US, "upload resourceId success=%s", resourceId));
            callback.onSuccess(resourceId);
        } else {
            MyLog.e("RickonFileHelper", String.format(Locale.US,
                    "status=%s, errorCode=%d, mediaToken=%s", status, finishedCode, request.mResourceId));
            // A cancelled upload reports the fixed code -120 instead of finishedCode.
            if (Status.Cancel == status) {
                callback.onError(-120, status.name());
            } else {
                callback.onError(finishedCode, status.name());
            }
        }

        // 异步释放上传器
        Async.submit(uploaderKit::release);
    }
}
