/*
 * Builds and sends upload-analytics events for atlas (multi-picture) uploads through
 * Logger.logEvent. Each on* handler takes host, ip and start time from an UploadLoggerEnvironment
 * built from the response or throwable, and fills a ResultPackage with domain 3 and the elapsed
 * time. Failure handlers also pass the throwable through fillErrorMsg. Each handler then wraps a
 * detail package from one of the generateContentPackage* helpers, or a per-element package, in a
 * TaskDetailPackage tagged with the upload's session id. getUploadType and getItemFileLength
 * supply the shared type and size fields.
 */
package com.velbeno.gifshow.upload.atlas;

import com.kuaishou.client.log.event.packages.nano.ClientEvent.ResultPackage;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.TaskDetailPackage;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasDetailPackage;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.UploadAtlasElementDetailPackage;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder.TaskEventBuilder;
import com.velbeno.gifshow.upload.IAtlasUploadSource;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.gifshow.upload.UploadLoggerEnvironment;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.List;

public class UploadAtlasLogger {
    /**
     * Writes the error text and code into resultPackage. A RetrofitException is unwrapped once to
     * its cause, so a KwaiException inside it still yields its own message and error code. Any
     * other throwable yields its class name plus stack trace with code 0, and a null message
     * becomes empty.
     */
    public static void fillErrorMsg(Throwable e, ResultPackage resultPackage) {
        String message;
        int statusCode = 0;
        if (e instanceof RetrofitException) {
            e = e.getCause();
        }
        if (e instanceof KwaiException) {
            KwaiException kwe = (KwaiException) e;
            message = kwe.mErrorMessage;
            statusCode = kwe.mErrorCode;
        } else {
            message = e.getClass().getName() + ":" + Log.getStackTraceString(e);
        }
        resultPackage.message = TextUtils.emptyIfNull(message);
        resultPackage.code = statusCode;
    }

    /**
     * Used when no host or ip is known; both fields are set to empty strings.
     */
    public static UploadAtlasDetailPackage generateContentPackageForTotal(UploadInfo uploadInfo) {
        return generateContentPackageForTotal("", "", uploadInfo);
    }

    /**
     * Summarises the whole upload from the atlas source, or returns null when uploadInfo or its
     * atlas source is null, so callers may store a null detail.
     */
    public static UploadAtlasDetailPackage generateContentPackageForTotal(String host, String ip, UploadInfo uploadInfo) {
        if (uploadInfo == null) {
            return null;
        }
        IAtlasUploadSource uploadSource = uploadInfo.mAtlasUploadSource;
        if (uploadSource == null) {
            return null;
        }
        UploadAtlasDetailPackage detailPackage = new UploadAtlasDetailPackage();
        detailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        detailPackage.fileLength = uploadSource.getTotalFileSize();
        detailPackage.completedLength = uploadSource.getDoneFileSize();
        // Example: 5 files from getAllFiles, a music file set and 3 done gives elementCount 5,
        // failedElementCount 2 and pictureCount 4.
        int count = uploadSource.getAllFiles().size();
        String musicFile = uploadSource.getMusicFile();
        // A non-empty music path counts as exactly one element to subtract from the picture count.
        int musicCount = 0;
        if (!TextUtils.isEmpty(musicFile)) {
            musicCount = 1;
        }
        int doneCount = uploadSource.getDoneCount();
        detailPackage.elementCount = count;
        detailPackage.failedElementCount = count - doneCount;
        detailPackage.pictureCount = count - musicCount;
        detailPackage.host = host;
        detailPackage.ip = ip;
        detailPackage.type = getUploadType(uploadInfo);
        return detailPackage;
    }

    /**
     * Describes the single cover file as one element. failElementCount is 1 from the failure
     * handler and 0 from the success handler. uploadInfo must be non-null because it is
     * dereferenced without a check.
     */
    public static UploadAtlasDetailPackage generateContentPackageForCover(String host, String ip, int failElementCount, UploadInfo uploadInfo, File coverFile) {
        // A null or missing cover file gives length 0 instead of reading the file.
        long len = coverFile != null && coverFile.exists() ? coverFile.length() : 0;
        UploadAtlasDetailPackage detailPackage = new UploadAtlasDetailPackage();
        detailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        detailPackage.fileLength = len;
        detailPackage.host = host;
        detailPackage.ip = ip;
        // completedLength is set to the full length even when failElementCount is 1.
        detailPackage.completedLength = len;
        detailPackage.elementCount = 1;
        detailPackage.failedElementCount = failElementCount;
        detailPackage.pictureCount = 1;
        detailPackage.type = getUploadType(uploadInfo);
        return detailPackage;
    }

    /**
     * Maps the upload to a type code. Single-picture and KTV single-picture uploads return 3
     * before atlas info is checked, so they win even when atlas info exists. Otherwise a null
     * atlas info gives 0, and mMixedType 1 or 2 passes through unchanged. Any other mMixedType
     * gives 0.
     */
    public static int getUploadType(UploadInfo uploadInfo) {
        int i = 1;
        if (uploadInfo.isKtvSinglePicSong() || uploadInfo.isSinglePicture()) {
            return 3;
        }
        if (uploadInfo.getAtlasInfo() == null) {
            return 0;
        }
        switch (uploadInfo.getAtlasInfo().mMixedType) {
            // Case 1 leaves i at its initial value of 1.
            case 1:
                break;
            case 2:
                i = 2;
                break;
            default:
                return 0;
        }
        return i;
    }

    /**
     * The atlas-key request happens before any element is sent, so every length and count is zero
     * and only config id, host, ip and type carry data.
     */
    public static UploadAtlasDetailPackage generateContentPackageRequestAtlasKey(String host, String ip, UploadInfo uploadInfo) {
        UploadAtlasDetailPackage detailPackage = new UploadAtlasDetailPackage();
        detailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        detailPackage.fileLength = 0;
        detailPackage.host = host;
        detailPackage.ip = ip;
        detailPackage.completedLength = 0;
        detailPackage.elementCount = 0;
        detailPackage.failedElementCount = 0;
        detailPackage.pictureCount = 0;
        detailPackage.type = getUploadType(uploadInfo);
        return detailPackage;
    }

    /**
     * Returns 612 only when KTV info exists and is in song mode. A missing KTV info or any other
     * mode gives 600.
     */
    public static int getUploadAction(UploadInfo uploadInfo) {
        return (uploadInfo.getKtvInfo() == null || !uploadInfo.getKtvInfo().isSongMode()) ? 600 : 612;
    }

    /**
     * Logs one failed element upload. The elapsed time is measured from the start time recovered
     * from the throwable, and index is only used to look up the file size.
     */
    public static void onUploadAtlasElementFailure(int type, UploadInfo uploadInfo, int index, Throwable e) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(e);
        long itemFileLength = getItemFileLength(type, uploadInfo, index);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(8, 609);
        UploadAtlasElementDetailPackage elementDetailPackage = new UploadAtlasElementDetailPackage();
        // The item size is scaled by getProgress() and truncated to a long. For example, a
        // 2,000-byte item at 0.25 gives 500.
        elementDetailPackage.completedLength = (long) (itemFileLength * uploadInfo.getProgress());
        elementDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        elementDetailPackage.fileLength = itemFileLength;
        elementDetailPackage.host = environment.mHost;
        elementDetailPackage.type = type;
        elementDetailPackage.ip = environment.mIp;
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        fillErrorMsg(e, resultPackage);
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasElementDetailPackage = elementDetailPackage;
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Success counterpart of onUploadAtlasElementFailure, using builder code 7 instead of 8. It
     * records the full item length as completed and has no error fields.
     */
    public static void onUploadAtlasElementSuccess(int type, Response response, UploadInfo uploadInfo, int index) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(response);
        long itemFileLength = getItemFileLength(type, uploadInfo, index);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(7, 609);
        UploadAtlasElementDetailPackage elementDetailPackage = new UploadAtlasElementDetailPackage();
        elementDetailPackage.encodeConfigId = uploadInfo.getEncodeConfigId();
        elementDetailPackage.fileLength = itemFileLength;
        elementDetailPackage.host = environment.mHost;
        elementDetailPackage.ip = environment.mIp;
        // A finished element has its whole length completed, unlike the failure path, which scales
        // by progress.
        elementDetailPackage.completedLength = itemFileLength;
        elementDetailPackage.type = type;
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasElementDetailPackage = elementDetailPackage;
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Unlike the other handlers, host, ip and start time are supplied by the caller rather than
     * derived from a response or throwable. The action comes from getUploadAction rather than a
     * fixed value.
     */
    public static void onUploadCancel(String currentHost, String currentIp, long uploadStartTime, UploadInfo uploadInfo) {
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(9, getUploadAction(uploadInfo));
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - uploadStartTime;
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        // May be null when uploadInfo has no atlas upload source, because
        // generateContentPackageForTotal returns null in that case.
        taskDetailPackage.uploadAtlasDetailPackage = generateContentPackageForTotal(currentHost, currentIp, uploadInfo);
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Logs a failed atlas-key request with an all-zero detail package from
     * generateContentPackageRequestAtlasKey plus the error text from fillErrorMsg.
     */
    public static void onRequestAtlasKeyFailure(UploadInfo uploadInfo, Throwable e) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(e);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(8, 608);
        UploadAtlasDetailPackage detailPackage = generateContentPackageRequestAtlasKey(environment.mHost, environment.mIp, uploadInfo);
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        fillErrorMsg(e, resultPackage);
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasDetailPackage = detailPackage;
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Success counterpart of onRequestAtlasKeyFailure with builder code 7. The builder setters are
     * chained in the other order here, with the result package set before the detail package.
     */
    public static void onRequestAtlasKeySuccess(Response response, UploadInfo uploadInfo) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(response);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(7, 608);
        UploadAtlasDetailPackage detailPackage = generateContentPackageRequestAtlasKey(environment.mHost, environment.mIp, uploadInfo);
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasDetailPackage = detailPackage;
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setResultPackage(resultPackage).setTaskDetailPackage(taskDetailPackage));
    }

    /**
     * Passes 1 as the failed-element count so the cover package reports its single element as
     * failed.
     */
    public static void onUploadCoverFail(UploadInfo uploadInfo, Throwable e, File coverFile) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(e);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(8, 610);
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        fillErrorMsg(e, resultPackage);
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasDetailPackage = generateContentPackageForCover(environment.mHost, environment.mIp, 1, uploadInfo, coverFile);
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Passes 0 as the failed-element count, giving a cover package with one element and no
     * failures.
     */
    public static void onUploadCoverSuccess(Response response, UploadInfo uploadInfo, File coverFile) {
        UploadLoggerEnvironment environment = UploadLoggerEnvironment.from(response);
        TaskEventBuilder builder = TaskEventBuilder.newBuilder(7, 610);
        ResultPackage resultPackage = new ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - environment.mStartTime;
        TaskDetailPackage taskDetailPackage = new TaskDetailPackage();
        taskDetailPackage.uploadAtlasDetailPackage = generateContentPackageForCover(environment.mHost, environment.mIp, 0, uploadInfo, coverFile);
        Logger.logEvent(builder.setSessionId(uploadInfo.getSessionId()).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    /**
     * Returns the on-disk size of one upload item. Type 2 reads the music file and type 1 reads
     * the picture at pictureIndex; every other case, including a missing source, gives 0.
     */
    public static long getItemFileLength(int type, UploadInfo uploadInfo, int pictureIndex) {
        IAtlasUploadSource uploadSource = uploadInfo.mAtlasUploadSource;
        if (uploadSource == null) {
            return 0;
        }
        // An empty music path falls through the type 1 check to the final return of 0.
        if (type == 2) {
            String musicFilePath = uploadSource.getMusicFile();
            if (!TextUtils.isEmpty(musicFilePath)) {
                return new File(musicFilePath).length();
            }
        }
        if (type == 1) {
            List<String> items = uploadInfo.mAtlasUploadSource.getPictureFiles();
            // An out-of-range index or a null entry gives 0 rather than throwing. File.length()
            // also returns 0 for a path that does not exist.
            if (pictureIndex >= 0 && pictureIndex < items.size() && items.get(pictureIndex) != null) {
                return new File(items.get(pictureIndex)).length();
            }
        }
        return 0;
    }
}
