/*
 * Carries the video and camera rectangles, already scaled to camera-view pixels, that
 * DuetLayoutManager posts after a layout update.
 */
package com.velbeno.gifshow.camera.record.duet.controller;

import android.graphics.RectF;

public class DuetLayoutUpdateEvent {
    public RectF mVideoRect;
    public RectF mRecordRect;

    public DuetLayoutUpdateEvent(RectF videoRectF, RectF recordRectF) {
        mVideoRect = videoRectF;
        mRecordRect = recordRectF;
    }
}
