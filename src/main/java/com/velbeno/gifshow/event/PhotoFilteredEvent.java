/*
 * Event pairing a photo id with an activity's hash code; the constructor takes the id first.
 */
package com.velbeno.gifshow.event;

public class PhotoFilteredEvent {
    public final int mActivityHashCode;
    public final String mPhotoId;

    public PhotoFilteredEvent(String photoId, int activityHashCode) {
        mPhotoId = photoId;
        mActivityHashCode = activityHashCode;
    }
}
