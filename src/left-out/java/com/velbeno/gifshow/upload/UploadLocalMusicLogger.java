/*
 * Reports how a local music upload ended as task events that all share the second builder argument
 * 606. Success, error and cancel each pass their own first argument (7, 8, 9), and all three share
 * a content package describing the track. Every event carries the on-disk file length, host, ip
 * and the time since startTime. Cancel and error also add the bytes sent, estimated from progress.
 * handleUploadException decides which of the failure events to send.
 */
package com.velbeno.gifshow.upload;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.TextUtils;

import java.io.File;

public class UploadLocalMusicLogger {
    /**
     * Copies album, artist, duration, path, size and title into a new content package, built fresh
     * for each event.
     */
    private ClientContent.ContentPackage generateContentPackage(LocalMusicUploadInfo localMusicUploadInfo) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.localMusicPackage = new ClientContent.LocalMusicPackage();
        contentPackage.localMusicPackage.album = localMusicUploadInfo.getAlbum();
        contentPackage.localMusicPackage.artist = localMusicUploadInfo.getArtistName();
        contentPackage.localMusicPackage.duration = localMusicUploadInfo.getDuration();
        contentPackage.localMusicPackage.filePath = localMusicUploadInfo.getFilePath();
        contentPackage.localMusicPackage.fileSize = localMusicUploadInfo.getSize();
        contentPackage.localMusicPackage.title = localMusicUploadInfo.getMusicName();
        return contentPackage;
    }

    // Of the server errors only error code 281 is logged.
    public void handleUploadException(Throwable throwable, String ip, String host, long startTime, LocalMusicUploadInfo localMusicUploadInfo, boolean isCancelled) {
        if (isCancelled) {
            onUploadCancel(host, ip, startTime, localMusicUploadInfo);
        } else if (throwable instanceof KwaiException) {
            if (((KwaiException) throwable).getErrorCode() == 281) {
                onUploadError(host, ip, startTime, localMusicUploadInfo, throwable);
            }
        } else {
            onUploadError(host, ip, startTime, localMusicUploadInfo, throwable);
        }
    }

    public void onUploadCancel(String host, String ip, long startTime, LocalMusicUploadInfo localMusicUploadInfo) {
        // File.length() returns 0 when the file no longer exists, so a deleted file reports zero
        // length and zero completed bytes.
        long length = new File(localMusicUploadInfo.getFilePath()).length();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(9, 606);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        // Multiplying by progress estimates the bytes sent: length 2,000,000 with progress 0.25
        // gives 500,000, and the long cast truncates any fraction toward zero.
        uploadDetailPackage.completedLength = (long) ((float) length * localMusicUploadInfo.getProgress());
        uploadDetailPackage.fileType = 2;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        // startTime has to be in the same epoch milliseconds as System.currentTimeMillis, or
        // timeCost is meaningless.
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(localMusicUploadInfo.getSessionId()).setContentPackage(generateContentPackage(localMusicUploadInfo)).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    public void onUploadError(String host, String ip, long startTime, LocalMusicUploadInfo localMusicUploadInfo, Throwable throwable) {
        // getName gives the fully qualified class name, for example java.io.IOException.
        String name = throwable.getClass().getName();
        // Log.getStackTraceString returns an empty string when the cause chain holds an
        // UnknownHostException, so such failures log only the class name followed by a colon.
        String message = name + ":" + Log.getStackTraceString(throwable);
        long length = new File(localMusicUploadInfo.getFilePath()).length();
        float progress = localMusicUploadInfo.getProgress();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(8, 606);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.completedLength = (long) (((float) length) * progress);
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.host = host;
        uploadDetailPackage.fileType = 2;
        uploadDetailPackage.ip = ip;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        resultPackage.message = TextUtils.emptyIfNull(message);
        resultPackage.code = 0;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(localMusicUploadInfo.getSessionId()).setContentPackage(generateContentPackage(localMusicUploadInfo)).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }

    public void onUploadSuccess(String host, String ip, long startTime, LocalMusicUploadInfo localMusicUploadInfo) {
        // Success leaves out completedLength and message, so only file length, host, ip and
        // elapsed time are reported.
        long length = new File(localMusicUploadInfo.getFilePath()).length();
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 606);
        ClientTaskDetail.UploadDetailPackage uploadDetailPackage = new ClientTaskDetail.UploadDetailPackage();
        uploadDetailPackage.fileLength = length;
        uploadDetailPackage.host = host;
        uploadDetailPackage.ip = ip;
        uploadDetailPackage.fileType = 2;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.domain = 3;
        resultPackage.timeCost = System.currentTimeMillis() - startTime;
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        taskDetailPackage.uploadDetailPackage = uploadDetailPackage;
        Logger.logEvent(newBuilder.setSessionId(localMusicUploadInfo.getSessionId()).setContentPackage(generateContentPackage(localMusicUploadInfo)).setTaskDetailPackage(taskDetailPackage).setResultPackage(resultPackage));
    }
}
