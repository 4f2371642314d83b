/*
 * Sends one frame file to the frameUpload endpoint as a multipart part named "proto", together
 * with the frame's edit session id, batch number, magic id and task id, plus an empty final
 * argument.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.model.response.FrameUploadResult;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.multipart.MultipartFactory;

import io.reactivex.Observable;

import java.io.File;

public class MasterFrameUploader implements FrameUploader{

    @Override
    public Observable<Response<FrameUploadResult>> uploadFrame(@NonNull FrameInfo frameInfo) {
        return FrameUploadApiServiceManager.getApiService().frameUpload(
                MultipartFactory.createFileRequestBody("proto", new File(frameInfo.mFilePath)),
                frameInfo.mEditSessionId,
                frameInfo.mBatchNumber,
                frameInfo.mMagicId,
                frameInfo.mTaskId,
                ""
                );
    }
}
