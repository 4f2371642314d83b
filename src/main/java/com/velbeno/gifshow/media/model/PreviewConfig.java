package com.velbeno.gifshow.media.model;

import g.n.e.a.c_2;

public class PreviewConfig {
    /**
     * Starts at PREVIEW_SHORT_SIDE_LIMITATION, 720, for the preview's short side.
     */
    @c_2("previewShortSideLimitation")
    public int mPreviewShortSideLimitation = PREVIEW_SHORT_SIDE_LIMITATION;

    /**
     * 预览时的最大分辨率
     */
    public static final int PREVIEW_SHORT_SIDE_LIMITATION = 720;
}
