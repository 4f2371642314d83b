/*
 * Callbacks that attach the player's original frame and request a video cover.
 */
package com.velbeno.gifshow.v3.previewer.listener;

public interface VideoEditorCoverListener {

    void attachPlayerOriginalFrame(boolean updatePlayerSize);

    void generateCoverRequest();

}
