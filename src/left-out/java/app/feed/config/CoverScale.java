/*
 * Sizes a cover image as a fraction of the screen. Each CoverScale holds one fraction and takes
 * the screen side that runs across the current orientation. It multiplies that side by the
 * fraction, caps the result at the cover's own width, and derives the height from the cover's
 * height-to-width ratio. Screen size is read once into static fields that every instance shares.
 */
package app.feed.config;

import android.content.Context;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.singleton.Singleton;

import app.feed.api.FeedHostService;

import common.utility.app.context.AppContextHolder;

public class CoverScale {
    public static final CoverScale FULL = new CoverScale(1.0F);
    public static final CoverScale HALF = new CoverScale(0.5F);
    public static final CoverScale THIRD = new CoverScale(0.33333334F);
    public static final CoverScale QUARTER = new CoverScale(0.25F);
    public static final CoverScale[] VALUES;
    static {
        // The order is FULL, HALF, THIRD, QUARTER; values() hands out this same array, so a write
        // to it is seen by every caller.
        VALUES = new CoverScale[]{FULL, HALF, THIRD, QUARTER};
    }

    /**
     * Shared across all instances; 0 means not yet read. The first constructor call, made while
     * the class loads, fills both.
     */
    public static int screenWidth;
    public static int screenHeight;
    public final float scale;


    public CoverScale(float scale) {
        this.scale = scale;
        if (screenWidth <= 0) {
            screenWidth = ViewUtil.getScreenWidth(AppContextHolder.getHost().getAppContext());
        }
        if (screenHeight <= 0) {
            screenHeight = ViewUtil.getScreenHeight(AppContextHolder.getHost().getAppContext());
        }
    }

    public static CoverScale[] values() {
        return VALUES;
    }

    /**
     * Example: in portrait at width 1080, HALF with a 720x1280 cover gives ratio 1.777..., capped
     * width min(540, 720) = 540 and height 540 × 1.777... = 960. A cover with width 0 caps the
     * width at 0, and the float product casts to 0.
     */
    public int fitToMeta(CoverMeta meta) {
        float ratio = (float)meta.mHeight / (float)meta.mWidth;
        int adaptedWidth = this.getCappedWidth(meta);
        return this.scale(adaptedWidth, ratio);
    }

    public final int getOrientedScreenSize() {
        Context context = Singleton.get(FeedHostService.class).getAppContext();

        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; when resources or
        // configuration are null, the width is used.
        boolean isLandscape = context.getResources() != null
                && context.getResources().getConfiguration() != null
                && context.getResources().getConfiguration().orientation == 2;

        return isLandscape ? screenHeight : screenWidth;
    }

    public int getCappedWidth(CoverMeta meta) {
        return Math.min((int)((float)this.getOrientedScreenSize() * this.scale), meta.mWidth);
    }

    public int scale(int offset, float ratio) {
        return (int)((float)offset * ratio);
    }
}
