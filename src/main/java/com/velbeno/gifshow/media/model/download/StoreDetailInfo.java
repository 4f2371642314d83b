/*
 * Mutable record of one store step: start stamp, status starting at 0, cost, error text and path.
 */
package com.velbeno.gifshow.media.model.download;

import com.velbeno.utility.Utils;

public class StoreDetailInfo {
    public long mStart = Utils.now();
    public int mStatus = 0;
    public long mCost;
    public String mErrorMsg;
    public String mFailReason;
    public String mPath;
}
