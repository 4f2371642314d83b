/*
 * Crop-progress callbacks from MultiplePhotosWorkManager, with one notice per crop and one on
 * completion. Both take non-null events on the UI thread.
 */
package com.velbeno.gifshow.v3.previewer.listener;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.velbeno.gifshow.util.MultiplePhotosWorkManager;

public interface INotifyPictureCropWorkChangedListener {
    @UiThread
    void pictureCropped(@NonNull MultiplePhotosWorkManager.CropPhotoWorkEvent cropPhotoWorkEvent);


    @UiThread
    void pictureCropComplete(@NonNull MultiplePhotosWorkManager.CropPhotoWorkEvent cropPhotoWorkEvent);
}
