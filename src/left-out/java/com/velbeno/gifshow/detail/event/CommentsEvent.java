/*
 * Event whose final fields pair a photo and one of its comments with the operation on that comment
 * and an integer identity.
 */
package com.velbeno.gifshow.detail.event;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.entity.QPhoto;

public class CommentsEvent {
    public final int mIdentity;
    public final Operation mOperation;
    public final QPhoto mPhoto;
    public final QComment mComment;

    public enum Operation {
        SEND,
        ADD,
        ADD_SUB,
        DELETE,
        UPDATE,
        ADD_FAIL,
        LIKE
    }

    /**
     * Every field is stored as given, with no check, so any of them may be null.
     */
    public CommentsEvent(int identity, QPhoto photo, QComment comment, Operation operation) {
        this.mIdentity = identity;
        this.mPhoto = photo;
        this.mComment = comment;
        this.mOperation = operation;
    }
}
