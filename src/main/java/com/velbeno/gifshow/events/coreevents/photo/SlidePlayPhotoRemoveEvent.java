/*
 * Identifies the removed photo by its id alone, held in a final field.
 */
package com.velbeno.gifshow.events.coreevents.photo;

public class SlidePlayPhotoRemoveEvent {
    public final String mPhotoId;
    public SlidePlayPhotoRemoveEvent(String photoId) {
        mPhotoId = photoId;
    }
}
