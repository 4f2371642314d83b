/*
 * Shared pixel sizes, timing limits and log tags for the mixed-import editor. The pixel values are
 * read from resources and the screen's short axis once, when the class is first loaded. Other
 * classes convert between seconds and timeline pixels through THUMB_WIDTH_PER_SEC.
 */
package com.velbeno.gifshow.v3.mixed.utils;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;

public final class MixConstants {
    public final static String LOG = "MixImport";
    public final static String MEDIA_LOAD_LOG = "AlbumMediaTrackAsset";
    public static final int SCREEN_WIDTH = CommonUtil.getScreenShortAxis();
    public static final int SCREEN_CENTER = SCREEN_WIDTH / 2;

    public final static int THUMB_WIDTH = CommonUtil.dimen(R.dimen.mix_bitmap_width);
    public final static int THUMB_HEIGHT = CommonUtil.dimen(R.dimen.mix_bitmap_height);
    /**
     * At 0.75 thumbnails per second, one second of video spans three quarters of a thumbnail. With
     * a 100 px thumbnail, THUMB_WIDTH_PER_SEC is 75 px.
     */
    public final static float THUMB_FRAME_PER_SECOND = 0.75f;
    public final static double THUMB_BITMAP_RATIO = 1.0;
    /**
     * With a ratio of 1.0 the bitmap sizes equal the thumbnail sizes; the int cast truncates any
     * fraction.
     */
    public final static int THUMB_BITMAP_WIDTH = (int) (THUMB_WIDTH * THUMB_BITMAP_RATIO);
    public final static int THUMB_BITMAP_HEIGHT = (int) (THUMB_HEIGHT * THUMB_BITMAP_RATIO);

    /**
     * {@link #THUMB_WIDTH} for 1 second
     */
    public static final double THUMB_WIDTH_PER_SEC = THUMB_WIDTH * THUMB_FRAME_PER_SECOND;

    public static final int THUMB_PADDING = CommonUtil.dip2px(1);
    public static final int THUMB_TOUCH_EXTRA_EDGE = CommonUtil.dimen(R.dimen.mix_bitmap_touch_edge);
    public static final int THUMB_GAP_WIDTH = CommonUtil.dimen(R.dimen.mix_thumb_gap_width);
    public static final int THUMB_GAP_HEIGHT = CommonUtil.dimen(R.dimen.mix_thumb_gap_height);
    public static final int TIMELINE_MARGIN_LEFT = CommonUtil.dimen(R.dimen.mix_timeline_margin);

    public static final int TIMELINE_SMOOTH_SCROLL_DIFF = CommonUtil.dip2px(2.5f);

    /**
     * MixVideoResultHandler uses this value in seconds as the cap for non-full mode and may pass
     * it on to the edit page as the maximum total duration.
     */
    public static final double MAX_TOTAL_DURATION = 57.5;
    public static final double MAX_SHOW_TOTAL_DURATION = 57.0;

    public static final double MIN_DURATION_WITHOUT_TRANSACTION = 0.5;
    public static final double MIN_DURATION_WITH_TRANSACTION = 1.0;

    /**
     * unit: second
     */
    public static final double PICTURE_DURATION = 3;
    public static final float TRANSITION_DURATION = 0.49f;
    public static final float MIN_ALLOW_TRANSLATION_DURATION = 1.0f;
}
