/*
 * Mutable record of one watermark step: status starting at 0, start stamp and time cost.
 */
package com.velbeno.gifshow.media.model.download;

import com.velbeno.utility.Utils;

public class WatermarkInfo {
    public int mStatus = 0;
    public long mTimeCost;
    public long mStartTime = Utils.now();
}
