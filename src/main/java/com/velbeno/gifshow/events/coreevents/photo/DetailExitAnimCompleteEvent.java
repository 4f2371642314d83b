/*
 * Carries only the photo id, held in a mutable public field.
 */
package com.velbeno.gifshow.events.coreevents.photo;

/**
 * 详情页退出动画播放完成
 */
public class DetailExitAnimCompleteEvent {
    public String mPhotoId;

    public DetailExitAnimCompleteEvent(String photoId) {
        mPhotoId = photoId;
    }
}
