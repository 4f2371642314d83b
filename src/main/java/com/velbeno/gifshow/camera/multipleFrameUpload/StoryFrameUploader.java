/*
 * Sends one frame file to the storyFrameUpload endpoint as a multipart part named "proto", with
 * the frame's edit session id, batch number, magic id and task id, and without the master
 * uploader's trailing empty argument.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.model.response.FrameUploadResult;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.multipart.MultipartFactory;

import io.reactivex.Observable;

import java.io.File;

public class StoryFrameUploader implements FrameUploader{

    @Override
    public Observable<Response<FrameUploadResult>> uploadFrame(@NonNull FrameInfo frameInfo) {

        return FrameUploadApiServiceManager.getApiService().storyFrameUpload(
                MultipartFactory.createFileRequestBody("proto", new File(frameInfo.mFilePath)),
                frameInfo.mEditSessionId,
                frameInfo.mBatchNumber,
                frameInfo.mMagicId,
                frameInfo.mTaskId
        );
    }
}
