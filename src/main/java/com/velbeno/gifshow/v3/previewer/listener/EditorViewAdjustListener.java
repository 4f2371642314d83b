/*
 * Callbacks through which editor parts ask the host to move or resize the player view and refresh
 * the editor UI around it. Implementers must supply the two movePlayerView overloads and
 * adjustVideoEditorMainView. Every other method defaults to doing nothing, so an implementer
 * overrides only the refresh hooks it needs.
 */
package com.velbeno.gifshow.v3.previewer.listener;

import androidx.annotation.IntDef;

import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface EditorViewAdjustListener {
    /**
     * {@link MovePlayerState}
     */
    void movePlayerView(MovePlayerViewParam params);

    void movePlayerView(MovePlayerViewParam params, Runnable startAction, Runnable endAction);

    /**
     * {@link MovePlayerState}
     */
    void adjustVideoEditorMainView(boolean isMinus, int moveOffset, boolean needTopDistanceAdjust,
      Size playerSize, boolean fullscreenBack);

    default void onChangeTitleBarVisibility(boolean isVisible) {
    }

    default void adjustInPictureButtons() {
    }

    default void adjustEditorRecyclerView() {
    }

    default void updateAndShowProgressBar(boolean pictureOk, boolean needUpdateVideoCover, boolean forceUpdateMusic) {
    }

    default void updateMusic() {
    }

    /**
     * Retained only in source, so lint checks these ints at call sites and nothing is kept at
     * runtime. The allowed values are 0, 1, 2 and 4; 3 is not among them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MovePlayerState.PULL_UP_START_ANIMATION, MovePlayerState.PULL_DOWN_START_ANIMATION,
      MovePlayerState.PULL_DOWN_END_ANIMATION, MovePlayerState.PULL_UP_END_ANIMATION})
    @interface MovePlayerState {
        /**
         * 播放窗口上拉的起始唤醒
         */
        int PULL_UP_START_ANIMATION = 0;
        /**
         * 播放窗口下拉的起始唤醒
         */
        int PULL_DOWN_START_ANIMATION = 1;

        int PULL_DOWN_END_ANIMATION = 2;

        int PULL_UP_END_ANIMATION = 4;
    }
}
