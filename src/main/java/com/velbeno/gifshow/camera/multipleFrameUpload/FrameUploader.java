/*
 * Sends one batch described by a FrameInfo and returns the server response as an Observable;
 * FrameConsumer blocks on its single emission.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.velbeno.gifshow.model.response.FrameUploadResult;
import com.velbeno.retrofit.model.Response;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface FrameUploader {
    String FILE_KEY = "proto";

    Observable<Response<FrameUploadResult>> uploadFrame(@NonNull FrameInfo frameInfo);
}
