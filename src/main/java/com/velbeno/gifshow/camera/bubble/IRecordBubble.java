/*
 * Describes a record-screen bubble that exposes its item, says whether it is exclusive and whether
 * it needs showing, and shows itself on an activity, reporting show and dismiss to a listener.
 */
package com.velbeno.gifshow.camera.bubble;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IRecordBubble {
    @Retention(RetentionPolicy.SOURCE)
    @interface RecordBubbleMode {
        int VIDEO_MODE = 0;
        int PICTURE_MODE = 1;
        int ANY_MODE = 2;
    }

    interface RecordBubbleVisibilityListener {
        void onDismiss();

        void onShow();
    }

    @NonNull
    RecordBubbleItem getBubbleItem();

    boolean isExclusive();

    boolean needShow();

    boolean show(@NonNull Activity activity, RecordBubbleVisibilityListener bubbleVisibilityListener);
}
