/*
 * Builds client log events for each stage of a media upload and passes them to Logger.logEvent,
 * one event per call. Each public callback creates a task event from a status and an action code,
 * fills an upload, segment or pipeline-key detail package from UploadInfo and the passed host, ip
 * and lengths, sets timeCost to the milliseconds since the caller's startTime, and tags the event
 * with the upload's session id. Atlas uploads, as decided by isUseAtlasUploader, are either sent
 * to UploadAtlasLogger or skipped. The whole-upload cancel, error and success callbacks compute
 * the file length and result package on the calling thread and defer the detail package, which may
 * probe video duration, to a TaskExecutor task. The only shared state is the PipelineUploadManager
 * singleton, which supplies the reported upload mode and the file-type decision.
 */
package com.velbeno.gifshow.upload;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.upload.atlas.UploadAtlasLogger;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.thread.TaskExecutor;

import java.io.File;
import java.util.List;

/**
 * Holds no per-upload state, so one instance can report for any number of uploads; every value
 * except the manager comes from the arguments of each call.
 */
public class UploadLogger {
    /**
     * Fetched once through Singleton.get when the logger is constructed, then read by every method
     * that reports uploadMode or fileType.
     */
    public final PipelineUploadManager mPipelineUploadManager = Singleton.get(PipelineUploadManager.class);

    /**
     * Sets fileType to 3 when the manager reports Rickon enabled for this upload, otherwise to 1
     * for a segmented upload and 2 for a whole one, then copies the pipeline statistics; for
     * example mSegmentedUpload true with Rickon off gives 1.
     */
    private void addFileType(ClientTaskDetail.UploadDetailPackage uploadDetailPackage, UploadInfo uploadInfo) {
        // The first argument is passed as null, so within this call the decision rests only on
        // uploadInfo.
        boolean isEnableRickon = this.mPipelineUploadManager.isEnableRickon(null, uploadInfo);
        if (isEnableRickon) {
            uploadDetailPackage.fileType = 3;
        } else {
            uploadDetailPackage.fileType = uploadInfo.mSegmentedUpload ? 1 : 2;
        }
        // Runs after fileType is set and whatever its value; the pipeline fields are written only
        // when the upload carries pipeline stats.
        fillPipelineParams(uploadDetailPackage, uploadInfo);
    }

    /**
     * Assembles the full detail package for the whole-upload cancel, error and success events.
     * Callers pass in the file length they have already measured, so the file is not read again,
     * and they set completedLength themselves afterwards when they need it.
     */
    private ClientTaskDetail.UploadDetailPackage fillDetailPackage(String host, String ip, UploadInfo uploadInfo, long fileLength) {
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        // Also fills the pipeline fields, so whole-upload events carry pipeline statistics
        // whenever the upload has them.
        addFileType(uploadDetailPackage, uploadInfo);
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        // Atlas uploads and song mode with fewer than two covers carry no video duration
        int skipVideoDuration = 0;
        // For example, a song-mode karaoke upload with mCoverCount 1 skips the probe and reports
        // 0, while one with mCoverCount 2 reads the duration from the file at getFilePath.
        if (uploadInfo.getAtlasInfo() != null || (uploadInfo.getKtvInfo() != null && uploadInfo.getKtvInfo().isSongMode() && uploadInfo.getKtvInfo().mCoverCount < 2)) {
            skipVideoDuration = 1;
        }
        // In every caller shown, this probe runs inside the TaskExecutor task rather than on the
        // calling thread.
        uploadDetailPackage.videoDuration = skipVideoDuration == 0 ? MediaUtility.getVideoDuration(uploadInfo.getFilePath()) : 0;
        return uploadDetailPackage;
    }

    /**
     * Leaves all four pipeline fields at their defaults when getPipelineStatsParams returns null,
     * so a missing stats object is reported as default values and not as an error.
     */
    private void fillPipelineParams(ClientTaskDetail.UploadDetailPackage uploadDetailPackage, UploadInfo uploadInfo) {
        PipelineStatsParams pipelineStatsParams = uploadInfo.getPipelineStatsParams();
        if (pipelineStatsParams != null) {
            uploadDetailPackage.pipelineFailedThenFallback = uploadInfo.isPipelineFailedThenFallback();
            uploadDetailPackage.pipelineStatistic = pipelineStatsParams.mPipelineStats;
            uploadDetailPackage.pipelineCloseReason = pipelineStatsParams.mCloseReason;
            // The explicit int cast narrows mUploadingStatus to fit the int field.
            uploadDetailPackage.pipelineStatus = (int) pipelineStatsParams.mUploadingStatus;
        }
    }

    /**
     * Picks the action code for the whole-upload events. Atlas uploads take their code from
     * UploadAtlasLogger. For karaoke uploads, type 2 maps to 612, type 1 to 611 and any other type
     * to 617. School posts give 619, a JPG file path gives 600, and every other upload gives 1.
     */
    private int getUploadAction(UploadInfo uploadInfo) {
        // Checked first, so an upload that carries both atlas info and karaoke info gets the atlas
        // code.
        if (isUseAtlasUploader(uploadInfo)) {
            return UploadAtlasLogger.getUploadAction(uploadInfo);
        }
        if (uploadInfo.getKtvInfo() != null) {
            return uploadInfo.getKtvInfo().getKaraokeType() == 2 ? 612 : uploadInfo.getKtvInfo().getKaraokeType() == 1 ? 611 : 617;
        }
        // The school check runs before the file-extension check, so a school post whose file is a
        // JPG still reports 619.
        return uploadInfo.getUploadPostType() == IUploadRequest.UploadPostType.SCHOOL ? 619 : FileUtils.isJpgFile(uploadInfo.getFilePath()) ? 600 : 1;
    }

    /**
     * Marks the event with URL page 74 on a fresh UrlPackage, replacing any URL package the
     * builder had; only the request-start event uses it.
     */
    private void injectTaskBuilderPageToSelectFriend(LogEventBuilder.TaskEventBuilder taskEventBuilder) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 74;
        taskEventBuilder.setUrlPackage(urlPackage);
    }

    /**
     * Returns false for null, true whenever atlas info is present, and otherwise true only for
     * karaoke type 2. The cancel, error, success and cover methods all consult it before logging.
     */
    public static boolean isUseAtlasUploader(UploadInfo uploadInfo) {
        if (uploadInfo == null) {
            return false;
        }
        if (uploadInfo.getAtlasInfo() != null) {
            return true;
        }
        return uploadInfo.getKtvInfo() != null && uploadInfo.getKtvInfo().getKaraokeType() == 2;
    }

    /**
     * Shared body of the part-info success and error events, which differ only in the status
     * passed in, 7 or 8, under action 603.
     */
    private void logSegmentPartInfo(long startTime, long crcCost, long requestStartTime, String ip, String host, Throwable throwable, UploadInfo uploadInfo, int status) {
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        ClientTaskDetail.RequestSegmentInfoDetailPackage requestSegmentInfoDetailPackage = new ClientTaskDetail.RequestSegmentInfoDetailPackage();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(status, 603);
        requestSegmentInfoDetailPackage.crcCost = crcCost;
        // Two durations measured to the same moment: requestCost runs from requestStartTime and
        // timeCost from startTime, both in milliseconds when the start values come from
        // System.currentTimeMillis.
        requestSegmentInfoDetailPackage.requestCost = System.currentTimeMillis() - requestStartTime;
        requestSegmentInfoDetailPackage.ip = ip;
        requestSegmentInfoDetailPackage.host = host;
        requestSegmentInfoDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        taskDetailPackage.requestSegmentInfoDetailPackage = requestSegmentInfoDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Shared body of the pipeline payload success and error events under action 615. It reads the
     * file length from disk on the calling thread and fills fileType and the pipeline fields
     * through addFileType.
     */
    private void logUploadInfo(UploadInfo uploadInfo, long startTime, int status, Throwable throwable) {
        long length = new File(uploadInfo.getFilePath()).length();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(status, 615);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        addFileType(uploadDetailPackage, uploadInfo);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        // The success path passes null, so only the error variant gets a code and message; on
        // success both keep their defaults.
        if (throwable != null) {
            fillResultCodeAndMsg(throwable, resultPackage);
        }
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * True only for karaoke uploads in single-picture song mode, and false for null. Callers use
     * it to let such atlas uploads through the atlas error path, which is otherwise silent.
     */
    public static boolean shouldReportAtlasFailFinally(UploadInfo uploadInfo) {
        if (uploadInfo == null) {
            return false;
        }
        return uploadInfo.getKtvInfo() != null && uploadInfo.getKtvInfo().isSinglePicSongMode();
    }

    /**
     * Writes a message of the form class name, colon, stack trace into resultPackage. It sets code
     * to the error code when the throwable is the error-code exception type, and to 0 otherwise.
     */
    public void fillResultCodeAndMsg(Throwable throwable, ClientEvent.ResultPackage resultPackage) {
        String stackTraceString = Log.getStackTraceString(throwable);
        // When the stack trace string is empty, the cause's message is used instead, or an empty
        // string when there is no cause. If the cause's message is null, string concatenation
        // yields the text null after the colon.
        if (TextUtils.isEmpty(stackTraceString)) {
            stackTraceString = throwable.getCause() != null ? throwable.getCause().getMessage() : "";
        }
        String message = throwable.getClass().getName() + ":" + stackTraceString;
        // Stays 0 for every throwable other than the error-code exception type, including
        // RetrofitException.
        resultPackage.code = 0;
        if (throwable instanceof RetrofitException) {
            throwable.getCause();
        } else if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            // For example, error code 109 turns "ErrorClass:trace" into "109 ErrorClass:trace",
            // and code becomes 109.
            message = kwaiException.getErrorCode() + " " + message;
            resultPackage.code = kwaiException.getErrorCode();
        }
        resultPackage.message = TextUtils.emptyIfNull(message);
    }

    /**
     * Entry point for a failed or cancelled whole upload. Atlas uploads are dropped unless they
     * are in single-picture song mode; after that, cancelled selects the cancel event and
     * everything else selects the error event.
     */
    public void handleUploadException(Throwable throwable, String ip, String host, long startTime, UploadInfo uploadInfo, boolean cancelled) {
        // Because onUploadCancel sends atlas uploads on to UploadAtlasLogger, the only atlas
        // uploads that reach it from here are single-picture song uploads.
        if (isUseAtlasUploader(uploadInfo) && !shouldReportAtlasFailFinally(uploadInfo)) {
            return;
        }
        if (cancelled) {
            onUploadCancel(host, ip, startTime, uploadInfo);
        } else {
            // onUploadError repeats the same atlas guard, so it reports exactly what passes this
            // check.
            onUploadError(host, ip, startTime, uploadInfo, throwable);
        }
    }

    /**
     * Logs status 8 under action 604 with only ip and host in the detail package, plus timing and
     * the code and message from fillResultCodeAndMsg. throwable must be non-null, because that
     * method calls getClass on it.
     */
    public void onMergeFileError(String host, String ip, long startTime, UploadInfo uploadInfo, Throwable throwable) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 604);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.host = host;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        fillResultCodeAndMsg(throwable, resultPackage);
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Success counterpart of onMergeFileError, with status 7. It takes the session id directly and
     * so needs no UploadInfo; its parameter order is ip then host, the reverse of the error
     * variant.
     */
    public void onMergeFileSuccess(String ip, String host, long startTime, String sessionId) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 604);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.host = host;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(sessionId).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Logs a cancelled part upload with status 9 under action 602. completedLength is truncated
     * from float to long, so 1023.9 bytes is reported as 1023.
     */
    public void onPartUploadCancel(String host, String ip, long fileLength, float completedLength, long startTime, UploadInfo uploadInfo) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(9, 602);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.completedLength = (long) completedLength;
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Message and code are worked out inline here, not through fillResultCodeAndMsg. A
     * RetrofitException is unwrapped to its cause for the code, and the error-code exception gets
     * a message made of the code, its own message and its stack trace.
     */
    public void onPartUploadError(String host, String ip, long fileLength, float completedLength, long startTime, UploadInfo uploadInfo, Throwable throwable) {
        Throwable cause = throwable;
        int errorCode = 0;
        String message = throwable.getClass().getName() + ":" + Log.getStackTraceString(throwable);
        // For a RetrofitException whose cause is the error-code exception with code 5, the message
        // keeps the RetrofitException's class and trace, but code becomes 5.
        if (throwable instanceof RetrofitException) {
            cause = throwable.getCause();
        } else if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            // This form leaves out the class name that the other branch puts at the front.
            message = kwaiException.getErrorCode() + " " + kwaiException.getMessage() + Log.getStackTraceString(kwaiException);
        }
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 602);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.completedLength = (long) completedLength;
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        // Sets domain 3, like the whole-upload and cover events and unlike the part success and
        // cancel events, which leave domain at its default.
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        resultPackage.message = TextUtils.emptyIfNull(message);
        if (cause instanceof KwaiException) {
            errorCode = ((KwaiException) cause).getErrorCode();
        }
        resultPackage.code = errorCode;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Success event for a part upload, with status 7 under action 602; unlike the cancel and error
     * variants, it sets no completedLength.
     */
    public void onPartUploadSuccess(String ip, String host, long fileLength, long startTime, UploadInfo uploadInfo) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 602);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Logs status 8 under action 614 with the pipeline-key detail package and an upload detail
     * package that carries only uploadMode. uploadInfo must be non-null here, unlike in
     * onPipelineKeySuccess.
     */
    public void onPipelineKeyError(long startTime, String host, String ip, UploadInfo uploadInfo, Throwable throwable) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 614);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.PipelineKeyDetailPackage pipelineKeyDetailPackage = new ClientTaskDetail.PipelineKeyDetailPackage();
        pipelineKeyDetailPackage.ip = ip;
        pipelineKeyDetailPackage.host = host;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        fillResultCodeAndMsg(throwable, resultPackage);
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.pipelineKeyDetailPackage = pipelineKeyDetailPackage;
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Copies each returned server into the event, one ServerInfo per list entry and in the same
     * order. list must be non-null; an empty list yields an empty array.
     */
    public void onPipelineKeySuccess(long startTime, String host, String ip, String fileKey, List<ServerInfo> list, String sessionId, UploadInfo uploadInfo) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 614);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.PipelineKeyDetailPackage pipelineKeyDetailPackage = new ClientTaskDetail.PipelineKeyDetailPackage();
        pipelineKeyDetailPackage.ip = ip;
        pipelineKeyDetailPackage.host = host;
        pipelineKeyDetailPackage.fileKey = fileKey;
        // Sized up front so that index i in the loop lines up with list position i.
        pipelineKeyDetailPackage.serverInfo = new ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo serverInfo = new ClientTaskDetail.PipelineKeyDetailPackage.ServerInfo();
            ServerInfo uploadServerInfo = list.get(i);
            String serverHost = uploadServerInfo.mHost;
            // fallback starts as empty and serves two roles: it replaces a null host, and it is
            // then replaced by the protocol when that is non-null. For example, mHost null and
            // mProtocol "https" give host "" and protocol "https", and mProtocol null gives
            // protocol "".
            String fallback = "";
            if (serverHost == null) {
                serverHost = fallback;
            }
            serverInfo.host = serverHost;
            serverInfo.port = uploadServerInfo.mPort;
            String serverProtocol = uploadServerInfo.mProtocol;
            if (serverProtocol != null) {
                fallback = serverProtocol;
            }
            serverInfo.protocol = fallback;
            pipelineKeyDetailPackage.serverInfo[i] = serverInfo;
        }
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.pipelineKeyDetailPackage = pipelineKeyDetailPackage;
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        // A null uploadInfo leaves uploadMode at its default instead of failing, since the session
        // id comes from its own parameter.
        if (uploadInfo != null) {
            uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        }
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(sessionId).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Error event for the publish step, with status 8 under action 616. It carries ip, host,
     * uploadMode from the manager, and the code and message from fillResultCodeAndMsg.
     */
    public void onPipelinePublishError(String host, String ip, long startTime, UploadInfo uploadInfo, Throwable throwable) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 616);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.host = host;
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        fillResultCodeAndMsg(throwable, resultPackage);
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Takes uploadMode from the caller instead of asking the manager, so this success event
     * reports whatever mode is passed and needs no UploadInfo.
     */
    public void onPipelinePublishSuccess(String ip, String host, long startTime, String sessionId, @UploadInfo.UPLOAD_MODE int uploadMode) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 616);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.host = host;
        uploadDetailPackage.uploadMode = uploadMode;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(sessionId).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * requestStartTime comes first and startTime last here, and the call swaps them back into
     * logSegmentPartInfo's order.
     */
    public void onRequestPartInfoSuccess(long requestStartTime, long crcCost, String ip, String host, UploadInfo uploadInfo, long startTime) {
        logSegmentPartInfo(startTime, crcCost, requestStartTime, ip, host, null, uploadInfo, 7);
    }

    /**
     * First event of a whole upload: status 1 with the action from getUploadAction, page 74 and
     * the session id, and no detail or result package.
     */
    public void onRequestUploadInfoStart(UploadInfo uploadInfo) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(1, getUploadAction(uploadInfo));
        injectTaskBuilderPageToSelectFriend(newBuilder);
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()));
    }

    /**
     * Logs a cancelled segmented upload with status 9 under action 601. It records how many
     * segments failed next to the total, and truncates the float completedLength to long.
     */
    public void onSegmentCancel(long startTime, int failedSegments, int segments, long fileLength, float completedLength, UploadInfo uploadInfo) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(9, 601);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        uploadDetailPackage.completedLength = (long) completedLength;
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.failedSegments = failedSegments;
        uploadDetailPackage.segments = segments;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Same fields as onSegmentCancel but with status 8. A null throwable is accepted and leaves
     * message unset, and code is never written, so it keeps its default.
     */
    public void onSegmentError(long startTime, int failedSegments, int segments, long fileLength, float completedLength, UploadInfo uploadInfo, Throwable throwable) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 601);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        uploadDetailPackage.completedLength = (long) completedLength;
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.failedSegments = failedSegments;
        uploadDetailPackage.segments = segments;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        if (throwable != null) {
            // Built directly instead of through fillResultCodeAndMsg, so no error-code prefix is
            // added for any exception type.
            resultPackage.message = throwable.getClass().getName() + ":" + Log.getStackTraceString(throwable);
        }
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Error variant of the part-info event; it forwards to logSegmentPartInfo with status 8.
     */
    public void onSegmentPartInfoError(long startTime, long crcCost, long requestStartTime, String ip, String host, Throwable throwable, UploadInfo uploadInfo) {
        logSegmentPartInfo(startTime, crcCost, requestStartTime, ip, host, throwable, uploadInfo, 8);
    }

    /**
     * fileLength arrives as an int and is widened to the long field, so this event can carry
     * lengths only up to Integer.MAX_VALUE.
     */
    public void onSegmentSuccess(long startTime, int fileLength, int segments, UploadInfo uploadInfo) {
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 601);
        uploadDetailPackage.fileLength = fileLength;
        uploadDetailPackage.segments = segments;
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Atlas uploads are handed to UploadAtlasLogger. For all other uploads, the file length and
     * result timing are fixed now, while the detail package and completedLength are built when the
     * TaskExecutor task runs.
     */
    public void onUploadCancel(String host, String ip, long startTime, UploadInfo uploadInfo) {
        if (isUseAtlasUploader(uploadInfo)) {
            UploadAtlasLogger.onUploadCancel(host, ip, startTime, uploadInfo);
            return;
        }
        long length = new File(uploadInfo.getFilePath()).length();
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        // Measured before the task is queued, so any delay in running the task does not inflate
        // timeCost.
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        TaskExecutor.execute(() -> {
            LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(9, getUploadAction(uploadInfo));
            ClientTaskDetail.UploadDetailPackage fillDetailPackage = fillDetailPackage(host, ip, uploadInfo, length);
            // getProgress is read when the task runs, not at the call, so progress made in between
            // is included; for example, progress 0.25 on a 4,000-byte file gives 1000.
            fillDetailPackage.completedLength = (long) (uploadInfo.getProgress() * length);
            ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
            taskDetailPackage.uploadDetailPackage = fillDetailPackage;
            Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
        });
    }

    /**
     * Atlas uploads produce no cover event at all. The length is the cover file's, or 0 when there
     * is none, and fileType is fixed at 2 instead of going through addFileType.
     */
    public void onUploadCoverFailure(String host, String ip, long startTime, UploadInfo uploadInfo, Throwable throwable) {
        if (isUseAtlasUploader(uploadInfo)) {
            return;
        }
        Throwable cause = throwable;
        // Held as a long and cast to int when it is stored in code.
        long errorCode = 0;
        long length = uploadInfo.getCoverFile() != null ? uploadInfo.getCoverFile().length() : 0;
        String message = throwable.getClass().getName() + ":" + Log.getStackTraceString(throwable);
        if (throwable instanceof RetrofitException) {
            cause = throwable.getCause();
        } else if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            message = kwaiException.getErrorCode() + " " + message;
        }
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 605);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        // Applies the upload's progress to the cover file's length; with no cover file, the result
        // is 0 whatever the progress.
        uploadDetailPackage.completedLength = (long) (uploadInfo.getProgress() * length);
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.host = host;
        uploadDetailPackage.fileType = 2;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        resultPackage.message = TextUtils.emptyIfNull(message);
        // Same unwrapping as onUploadError: a RetrofitException contributes its cause's code, the
        // error-code exception contributes its own, and anything else gives 0.
        if (cause instanceof KwaiException) {
            errorCode = ((KwaiException) cause).getErrorCode();
        }
        resultPackage.code = (int) errorCode;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Success counterpart of onUploadCoverFailure, with status 7. It also attaches a photo package
     * of type 1 whose identity is the photo id from mUploadResult, or an empty string when there
     * is no result or no id.
     */
    public void onUploadCoverSuccess(String host, String ip, long startTime, UploadInfo uploadInfo) {
        if (isUseAtlasUploader(uploadInfo)) {
            return;
        }
        long length = uploadInfo.getCoverFile() != null ? uploadInfo.getCoverFile().length() : 0;
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 605);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.fileType = 2;
        uploadDetailPackage.segmentUploadEnabled = uploadInfo.mSegmentUploadEnabled;
        uploadDetailPackage.segmentUploadFirst = uploadInfo.mSegmentUploadFirst;
        uploadDetailPackage.segmentUploadTryCount = uploadInfo.mSegmentUploadTryCount;
        uploadDetailPackage.wholeUploadTryCount = uploadInfo.mWholeUploadTryCount;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
        photoPackage.type = 1;
        UploadResult uploadResult = uploadInfo.mUploadResult;
        // Read at call time here, unlike onUploadSuccess, which reads it inside its task.
        photoPackage.identity = uploadResult != null ? TextUtils.emptyIfNull(uploadResult.getPhotoId()) : "";
        contentPackage.photoPackage = photoPackage;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setContentPackage(contentPackage).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Returns without logging for atlas uploads, except in single-picture song mode. The message,
     * code and file length are built on the calling thread, and only the detail package, which
     * includes the duration probe, is built inside the task.
     */
    public void onUploadError(String host, String ip, long startTime, UploadInfo uploadInfo, Throwable throwable) {
        if (isUseAtlasUploader(uploadInfo) && !shouldReportAtlasFailFinally(uploadInfo)) {
            return;
        }
        Throwable cause = throwable;
        // Same message rules as fillResultCodeAndMsg, but the code comes from the unwrapped cause,
        // so a RetrofitException wrapping the error-code exception still reports that code.
        String stackTraceString = Log.getStackTraceString(throwable);
        if (TextUtils.isEmpty(stackTraceString)) {
            stackTraceString = throwable.getCause() != null ? throwable.getCause().getMessage() : "";
        }
        String message = throwable.getClass().getName() + ":" + stackTraceString;
        long length = new File(uploadInfo.getFilePath()).length();
        // Progress is captured now, unlike in onUploadCancel, which reads it when its task runs;
        // for example, 8,000 bytes at progress 0.5 gives 4000.0, stored later as 4000.
        float progress = ((float)length) * uploadInfo.getProgress();
        if (throwable instanceof RetrofitException) {
            cause = throwable.getCause();
        } else if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            message = kwaiException.getErrorCode() + " " + message;
        }
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        resultPackage.message = TextUtils.emptyIfNull(message);
        long errorCode = 0;
        if (cause instanceof KwaiException) {
            errorCode = ((KwaiException) cause).getErrorCode();
        }
        resultPackage.code = (int) errorCode;
        // The lambda captures length, progress and the finished result package. The action lookup
        // and fillDetailPackage, with its duration probe, run only when the task does.
        TaskExecutor.execute(() -> {
            LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, getUploadAction(uploadInfo));
            ClientTaskDetail.UploadDetailPackage fillDetailPackage = fillDetailPackage(host, ip, uploadInfo, length);
            fillDetailPackage.completedLength = (long) progress;
            ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
            taskDetailPackage.uploadDetailPackage = fillDetailPackage;
            Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
        });
    }

    /**
     * Cancel event for the pipeline payload, with status 9 under action 615. It is built inline
     * with the same fields as logUploadInfo and carries no error details.
     */
    public void onUploadPipelinePayloadCancel(long startTime, UploadInfo uploadInfo) {
        long length = new File(uploadInfo.getFilePath()).length();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(9, 615);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.uploadMode = this.mPipelineUploadManager.getReportUploadMode(uploadInfo);
        addFileType(uploadDetailPackage, uploadInfo);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Forwards to logUploadInfo with status 8, which fills code and message when throwable is
     * non-null.
     */
    public void onUploadPipelinePayloadError(long startTime, UploadInfo uploadInfo, Throwable throwable) {
        logUploadInfo(uploadInfo, startTime, 8, throwable);
    }

    /**
     * Forwards to logUploadInfo with status 7 and no throwable, which leaves code and message at
     * their defaults.
     */
    public void onUploadPipelinePayloadSuccess(long startTime, UploadInfo uploadInfo) {
        logUploadInfo(uploadInfo, startTime, 7, null);
    }

    /**
     * Atlas uploads return without logging, even in single-picture song mode. Length and timing
     * are fixed now, while the photo identity and the detail package are read inside the task, so
     * a mUploadResult set between the call and the task run is still reported.
     */
    public void onUploadSuccess(String host, String ip, long startTime, UploadInfo uploadInfo) {
        if (isUseAtlasUploader(uploadInfo)) {
            return;
        }
        long length = new File(uploadInfo.getFilePath()).length();
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        TaskExecutor.execute(() -> {
            LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, getUploadAction(uploadInfo));
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
            photoPackage.type = 1;
            UploadResult uploadResult = uploadInfo.mUploadResult;
            photoPackage.identity = uploadResult != null ? TextUtils.emptyIfNull(uploadResult.getPhotoId()) : "";
            contentPackage.photoPackage = photoPackage;
            ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
            // No completedLength is set for success, so it keeps its default.
            taskDetailPackage.uploadDetailPackage = fillDetailPackage(host, ip, uploadInfo, length);
            Logger.logEvent(newBuilder.setSessionId(uploadInfo.getSessionId()).setContentPackage(contentPackage).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
        });
    }
}
