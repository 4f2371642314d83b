/*
 * Holds one Gson-mapped integer, the preview short-side limit, which starts at 720 in each new
 * instance.
 */
package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

public class PreviewConfig {
    /**
     * The static constant is a compile-time value, so this forward reference gives 720, not 0.
     */
    @SerializedName("previewShortSideLimitation")
    public int mPreviewShortSideLimitation = PREVIEW_SHORT_SIDE_LIMITATION;

    /**
     * 预览时的最大分辨率
     */
    public static final int PREVIEW_SHORT_SIDE_LIMITATION = 720;
}
