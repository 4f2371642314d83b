/*
 * Plain holder for one track's index, media type, file path, and start, end and duration times.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.velbeno.gifshow.models.QMedia;

public class TrackInfo {

    public int mTrackIndex;
    @QMedia.MediaType
    public int mType;
    public String mFilePath;
    public double mStartTime;
    public double mEndTime;
    public double mDuration;
}
