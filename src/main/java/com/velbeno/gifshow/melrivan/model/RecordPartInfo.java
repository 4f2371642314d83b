/*
 * Per-segment recording facts: duration, rotation, playback speed, frame-rate statistics and zoom
 * factors.
 */
package com.velbeno.gifshow.melrivan.model;

import camera.record.proto.edit.model.SungPart;

import java.util.List;

public class RecordPartInfo {
    public int mDuration;
    public int mRotation;
    /**
     * Defaults to 1.0, which is normal speed.
     */
    public float mSpeedRate = 1.f;
    public float mAverageFps;
    public float mMinFps;
    public float mMaxFps;
    public List<SungPart.ZoomFactor> mZoomFactors;
}
