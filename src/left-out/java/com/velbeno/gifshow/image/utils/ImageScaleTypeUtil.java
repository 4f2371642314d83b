/*
 * Sets a KwaiBindableImageView's Fresco scale type from a screen scale mode and the photo's scale
 * ratio, and in some cases also paints a dark background behind it.
 */
package com.velbeno.gifshow.image.utils;

import android.util.Log;

import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.util.CommonUtil;

import com.facebook.drawee.drawable.ScalingUtils;
import com.zensarel.hlg.R;

public class ImageScaleTypeUtil {
    public static String TAG = "ImageScaleTypeUtil";
    /**
     * Mode 1 always uses type c. Mode 2 uses c with background_dark_black only when photoScale
     * exceeds 1. Mode 3 uses c with p_color_black only when photoScale lies strictly between 0 and
     * 1. Every other case uses g_4. For example, photoScale 1.5 gives c in mode 2 but g_4 in mode
     * 3, and exactly 1.0 gives g_4 in both. The background is only ever set, never cleared, so a
     * color from an earlier call stays when g_4 is chosen.
     */
    public static void setImageScale(KwaiBindableImageView view,float photoScale,int sreenScaleMode){
        Log.d(TAG, "setImageScale() called with: view = [" + view + "], ratio = [" + photoScale + "], scaleType = [" + sreenScaleMode + "]");

        switch (sreenScaleMode){

            case 1:
                view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.c);
                break;
            case 2:
                if (photoScale > 1) {
                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.c);
                    view.setBackgroundColor(CommonUtil.color(R.color.background_dark_black));
                } else {
                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.g_4);
                }
                break;

            case 3:
                if (photoScale > 0.0f && photoScale < 1.0f) {
                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.c);
                    view.setBackgroundColor(CommonUtil.color(R.color.p_color_black));
                } else {
                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.g_4);
                }
                break;

            default:
                view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.g_4);
                break;

        }
    }

}
