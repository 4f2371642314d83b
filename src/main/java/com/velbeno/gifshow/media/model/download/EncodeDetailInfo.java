/*
 * Mutable record of one encode attempt: status, which starts at 0, timing, error text, and output
 * size and bitrate.
 */
package com.velbeno.gifshow.media.model.download;

import com.velbeno.utility.Utils;

public class EncodeDetailInfo {
    public int mStatus = 0;
    public long mDuration;
    public long mCost;
    /**
     * Stamped once, when the object is built, from Utils.now().
     */
    public long mStartTime = Utils.now();
    public String mErrorMsg;
    public String mFailReason;
    public int mHeight;
    public int mWidth;
    public long mBitrate;
}
