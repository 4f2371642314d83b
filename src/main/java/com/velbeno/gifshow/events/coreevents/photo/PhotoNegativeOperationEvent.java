/*
 * Carries a photo id and a success flag, both mutable public fields set by the constructor.
 */
package com.velbeno.gifshow.events.coreevents.photo;

/**
 * 负反馈操作结果事件
 */
public class PhotoNegativeOperationEvent {
    public String mPhotoId;
    public boolean mIsSuccess;

    public PhotoNegativeOperationEvent(String photoId, boolean isSuccess) {
        mPhotoId = photoId;
        mIsSuccess = isSuccess;
    }
}
