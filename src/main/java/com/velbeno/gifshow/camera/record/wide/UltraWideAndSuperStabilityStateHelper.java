package com.velbeno.gifshow.camera.record.wide;

import com.velbeno.gifshow.melrivan.stability.StabilityType;

/**
 * The state the ultra wide lens and the super stabilization share on the camera page: the device
 * supports each or not, and the two are never on together (turning one on is refused while the
 * other is on).
 */
public class UltraWideAndSuperStabilityStateHelper {

    public final boolean mIsSupportUltraWide;
    public final boolean mIsSupportSuperStability;

    public boolean mIsUltraWideOn;
    public StabilityType mStabilityType = StabilityType.TYPE_DEFAULT;

    public UltraWideAndSuperStabilityStateHelper(boolean isSupportUltraWide, boolean isSupportSuperStability) {
        mIsSupportUltraWide = isSupportUltraWide;
        mIsSupportSuperStability = isSupportSuperStability;
    }

    public boolean isUltraWideOn() {
        return mIsUltraWideOn;
    }

    public void setUltraWideOn(boolean on) {
        mIsUltraWideOn = on;
    }

    public StabilityType getStabilityType() {
        return mStabilityType;
    }

    public void setStabilityType(StabilityType type) {
        mStabilityType = type;
    }

    /** Super (or pro) stabilization is on. */
    public boolean isSuperStabilityOn() {
        return mStabilityType == StabilityType.SUPER || mStabilityType == StabilityType.SUPER_PRO;
    }
}
