/*
 * Declares the upload queue contract. add takes a request and returns a String, and cancel, retry
 * and getUploadInfo each look an upload up by a String. Registered listeners are told about
 * progress and status changes, and testSpeed returns an Observable of pipeline key responses.
 */
package com.velbeno.gifshow.upload;

import com.kuaishou.android.model.response.PipelineKeyResponse;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface UploadManager {

    public enum FileType {
        SEGMENT_FILE,
        NORMAL
    }

    public interface UploadListener {
        void onProgressChanged(float f, IUploadInfo iUploadInfo);

        void onStatusChanged(IUploadInfo.Status status, IUploadInfo iUploadInfo);
    }

    String add(IUploadRequest iUploadRequest);

    void addListener(UploadListener uploadListener);

    boolean cancel(String str);

    IUploadInfo getUploadInfo(String str);

    void recover(IUploadInfo iUploadInfo);

    void removeListener(UploadListener uploadListener);

    boolean retry(String str);

    void runTask(IUploadInfo iUploadInfo);

    void setUploadInfo(IUploadInfo iUploadInfo);

    Observable<PipelineKeyResponse> testSpeed(@NonNull String str);
}
