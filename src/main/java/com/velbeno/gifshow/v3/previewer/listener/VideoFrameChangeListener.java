/*
 * Reports frame changes by CHANGE_TYPE together with the new player Size, and reports separately
 * when the change panel hides.
 */
package com.velbeno.gifshow.v3.previewer.listener;

import com.velbeno.gifshow.melrivan.model.Size;

public interface VideoFrameChangeListener {

    void onFrameChangePanelHide(CHANGE_TYPE changeType);

    void onFrameChanged(CHANGE_TYPE changeType, Size playerSize);
    
    enum CHANGE_TYPE {
        FRAME_RATIO,
        ROTATE,
        REVERT,
        SEGMENT_CHANGE;
    }
}
