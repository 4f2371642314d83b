/*
 * Holds four public, mutable fields with no behaviour of their own.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.camera.record.lensdirty.DirtyLensInfo;

public class RecordPreferenceObject {
    public String mKuaishanTabGuide;
    public int mKuaishanTabAnimCount;
    public int mKuaishanTabTagCount;
    public DirtyLensInfo mDirtyLensInfo;
}
