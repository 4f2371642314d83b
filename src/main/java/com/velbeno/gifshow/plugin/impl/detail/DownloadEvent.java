/*
 * Carries a download outcome, a success flag plus a photo id, as a plain event object with public
 * mutable fields.
 */
package com.velbeno.gifshow.plugin.impl.detail;

public class DownloadEvent {
    public boolean mIsSuccess;
    public String mPhotoId;

    public DownloadEvent(boolean isSuccess, String photoId) {
        mIsSuccess = isSuccess;
        mPhotoId = photoId;
    }
}
