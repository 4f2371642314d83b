/*
 * Event that a photo was added to a collection or removed from one, coded by type.
 */
package com.velbeno.gifshow.event;

import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

public class PhotoCollectionEvent {

    public static final int ADD_EVENT = 1;
    public static final int DELETE_EVENT = 2;
    public final QPhoto mPhoto;
    /**
     * Holds ADD_EVENT or DELETE_EVENT; the constructor does not check the value.
     */
    public final int mType;

    public PhotoCollectionEvent(@NonNull QPhoto photo, int type) {
        mPhoto = photo;
        mType = type;
    }
}
