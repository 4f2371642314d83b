package com.velbeno.gifshow.prettify.filter.repo;

/**
 * The filter whose intensity a magic effect changed: its id, the intensity before and the one the
 * magic set, and whether that intensity may be saved as the last filter's.
 */
public class FilterIntensityHolderForMagic {
    public final int filterId;
    public final float intensityBeforeMagic;
    public final float intensityFromMagic;
    private boolean mCanSaveAsLast;

    public FilterIntensityHolderForMagic(int filterId, float intensityBeforeMagic, float intensityFromMagic) {
        this.filterId = filterId;
        this.intensityBeforeMagic = intensityBeforeMagic;
        this.intensityFromMagic = intensityFromMagic;
    }

    public boolean canSaveAsLast() {
        return mCanSaveAsLast;
    }

    public void setCanSaveAsLast() {
        mCanSaveAsLast = true;
    }
}
