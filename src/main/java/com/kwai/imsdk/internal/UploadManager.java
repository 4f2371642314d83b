/*
 * Starts file uploads, keeps a cancel handle for each client sequence, and tracks upload progress
 * for each message. startUpload rejects non-file URIs. It then sends files larger than the
 * target's size threshold to the large-file uploader and all other files to the normal uploader.
 * In both cases the caller's callback is wrapped in UploadStatsCallback, which times the upload
 * and posts a stat event before forwarding success or error. Handles go into the static tasks map
 * under buildTaskKey(clientSeq), where cancelTask, cancelMessage and removeMessage find them.
 * progressMap is keyed by message key instead and belongs to the shared instance.
 */
package com.kwai.imsdk.internal;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;

import app.group.request.MessageSDKClient;
import app.message.core.CollectionUtils2;
import app.message.core.FileResourceHelper;
import app.chat.im.core.util.LargeFileUploader;
import app.message.core.MessageUtils;

import io.reactivex.functions.Cancellable;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上传文件管理器
 */
public class UploadManager {

    public static final UploadManager instance = new UploadManager();

    /**
     * A ConcurrentHashMap keyed by buildTaskKey(clientSeq); within this class, entries leave only
     * through cancelTask or removeMessage.
     */
    public static final Map<String, Cancellable> tasks = new ConcurrentHashMap<>();

    /**
     * A plain HashMap; isUploading checks only whether a key is present, so an entry that is never
     * removed keeps the message reported as uploading.
     */
    public final Map<String, Float> progressMap = new HashMap<>();

    /**
     * 任务回调接口
     *
     * @param <T> 回调结果参数类型
     */
    public interface TaskCallback<T> {
        void onStart();

        void onSuccess(T result);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * Upload callback whose onSuccess result is a String; the uploader also reports a task id and
     * extra stats fields through it.
     */
    public interface UploadCallback extends TaskCallback<String> {
        void onProgress(float percent);
        void onCancel();
        void setTaskId(String taskId);
        void addExtras(Map<String, Object> extras);
    }
    /**
     * 更新消息上传进度
     *
     * @param msg         消息
     * @param progress    进度
     */
    public void updateProgress(KwaiMsg msg, float progress) {
        // Keyed by MessageUtils.getMsgKey, not by the clientSeq-based key that tasks uses.
        String msgKey = MessageUtils.getMsgKey(msg);
        progressMap.put(msgKey, progress);
    }
    public boolean isUploading(KwaiMsg msg) {
        String msgKey = MessageUtils.getMsgKey(msg);
        return progressMap.containsKey(msgKey);
    }

    public void removeProgress(KwaiMsg msg) {
        String msgKey = MessageUtils.getMsgKey(msg);
        progressMap.remove(msgKey);
    }

    public static UploadManager getInstance() {
        return instance;
    }


    public static long getSizeThreshold(String target) {
        int threshold = MessageSDKClient.getClient(target).getConfig().sizeThreshold;
        // A zero or negative configured threshold falls back to 10 MiB; for example, 0 gives 10 *
        // 1024 * 1024 = 10485760 bytes.
        return threshold > 0 ? threshold : 10 * 1024 * 1024L;
    }

    public static void startUpload(String target, String subBiz, int type, long clientSeq, boolean isTempFile, String uri, final UploadCallback callback) {
        Uri fileUri = Uri.parse(uri);
        if ((fileUri.getScheme() != null && !fileUri.getScheme().contains("file")) || TextUtils.isEmpty(fileUri.getPath())) {
            callback.onError(-100, "file is null");
            return;
        }
        File file = new File(fileUri.getPath());
        UploadStatsCallback callbackWrapper = new UploadStatsCallback(target, callback);

        MyLog.d("UploadManager", "pending task putted." + uri);
        Cancellable handle = null;
        // Only an existing file above the threshold takes the large-file path; with a
        // 10485760-byte threshold, a 10485761-byte file goes there, and a missing file falls
        // through with size 0.
        if (file.exists() && file.length() > getSizeThreshold(target)) {
            // Command and size are set before the upload starts so that buildParams reports them
            // in the stat event.
            callbackWrapper.setCommand("Resource.KTPUpload");
            callbackWrapper.setFileSize(file.length());
            // 大文件上传
            handle = LargeFileUploader.uploadLargeFile(target, subBiz, type, clientSeq, isTempFile, uri,  callbackWrapper);
        } else {
            // 文件上传
            callbackWrapper.setCommand("Resource.Upload");
            callbackWrapper.setFileSize(file.exists() ? file.length() : 0);
            handle = FileResourceHelper.uploadFile(target, subBiz, type, isTempFile, uri, callbackWrapper);
        }
        if (handle != null) {
            // A null handle registers nothing, so a later cancelTask for this clientSeq returns
            // false; a second upload with the same clientSeq replaces the earlier handle.
            tasks.put(buildTaskKey(clientSeq), handle);
        }
    }

    public static String getTaskKey(KwaiMsg msg) {
        if (msg != null) {
            return buildTaskKey(msg.getClientSeq());
        } else {
            // cancelTask treats this null like an empty key and returns false.
            return null;
        }
    }


    public static boolean cancelTask(String key) {

        if (TextUtils.isEmpty(key)) {

            MyLog.d("UploadManager", "pending task canceled. fail: key is empty");
            return false;
        }


        MyLog.d("UploadManager", "pending task canceled." + key);

        // The handle is removed before cancel, so it can be canceled only once through the map; if
        // cancel throws, the error is logged, false is returned, and the entry stays removed.
        final Cancellable cancelHandle = tasks.remove(key);
        if (null != cancelHandle) {
            try {
                cancelHandle.cancel();
                return true;
            } catch (Exception e) {
                MyLog.e("UploadManager", String.valueOf(e), e);
            }
        }
        return false;
    }

    public static boolean cancelMessage(@NonNull KwaiMsg message) {
        return cancelTask(buildTaskKey(message.getClientSeq()));
    }

    /**
     * Cancels any pending upload and drops the progress entry so that isUploading turns false for
     * this message.
     */
    public static void removeMessage(@NonNull KwaiMsg message) {
        cancelMessage(message);
        UploadManager.getInstance().removeProgress(message);
        tasks.remove(getTaskKey(message));
    }

    public static String buildTaskKey(long clientSeq) {
        // The key is the decimal sequence followed by an underscore; for example, 42 becomes
        // "42_".
        return String.format(Locale.US, "%s_", String.valueOf(clientSeq));
    }
    public static void checkFileSize(File file) {
        // The limit is 4294967296 bytes (2^32); null or missing files pass without a check.
        if (file != null && file.exists() && file.length() > 4294967296L) {
            throw new FileSizeExceedException(4294967296L);
        }
    }
    private static class FileSizeExceedException extends IllegalArgumentException {
        public FileSizeExceedException(long limitation) {
            super(String.format("file bytes too much, limit=%s", limitation));
        }
    }
    /**
     * Decorator around the caller's callback: onStart records the start time, the uploader adds a
     * task id and extras, and success or error submits a stat event asynchronously before the call
     * is forwarded.
     */
    private static class UploadStatsCallback implements UploadCallback {

        public final String target;
        public String command = "Resource.Upload";
        public long fileSize;
        public long startTime;
        /**
         * Sent as one JSON string under "extra"; a later key passed to addExtras overwrites an
         * earlier one with the same name.
         */
        public Map<String, Object> extras = new HashMap<>();

        public final UploadCallback listener;

        public UploadStatsCallback(String target, UploadCallback listener) {
            this.target = target;
            this.listener = listener;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public final Map<String, Object> buildParams() {
            // startTime stays 0 until onStart runs, so an error before onStart reports timeCost as
            // the whole elapsedRealtime since boot.
            long timeCost = SystemClock.elapsedRealtime() - startTime;
            Map<String,Object> params = LogProvider.getCommonParams();
            params.put("timeCost", timeCost);
            params.put("command", command);
            params.put("fileSize", fileSize);
            if (!CollectionUtils2.isEmpty(extras)) {
                params.put("extra", GsonUtil.toJson(extras));
            }
            return params;
        }

        @Override
        public void onStart() {
            startTime = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void setTaskId(String taskId) {
            extras.put("taskId", taskId);
        }

        @Override
        public void addExtras(Map<String, Object> extras) {
            this.extras.putAll(extras);
        }

        @Override
        public void onProgress(float percent) {
            if (listener != null) {
                listener.onProgress(percent);
            }
        }

        @Override
        public void onCancel() {
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // buildParams runs inside the async task, so timeCost is measured when that task runs,
            // not when onError was called.
            Async.submit(() -> {
                Map<String,Object> params = buildParams();
                params.put("errorCode", errorCode);
                Azeroth.get().getLogger().addCustomStatEvent("pigeon",
                        target, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED.getEventKey(),
                        GsonUtil.toJson(params));
            });

            // The listener is called immediately and does not wait for the stat event to be
            // logged.
            if (listener != null) {
                listener.onError(errorCode, errorMsg);
            }
        }

        @Override
        public void onSuccess(String result) {
            Async.submit(() -> Azeroth.get().getLogger().addCustomStatEvent("pigeon",
                    target, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey(), GsonUtil.toJson(buildParams())));
            if (listener != null) {
                listener.onSuccess(result);
            }
        }
    }
}
