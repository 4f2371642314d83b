/*
 * Slides a panel up from below the screen. The anchor view is first pushed down by the fixed tab
 * height plus the navigation bar height. Then the container is made visible, and the translation
 * animates back to 0 over 300 ms with an ease-out cubic curve.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.tab;

import android.app.Activity;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import app.animation.easing.EaseOutCubic;

public final class MagicTabLayoutHelper {
    public static final String DEBUG_TAG = "MagicTabLayoutHelper";

    public static final int SCALE_OUT_ANIMATOR_DURATION = 300;

    /**
     * Converted to pixels once at class load, with the density in effect at that time.
     */
    public static final int MAGIC_FRAGMENT_TAB_HEIGHT = CommonUtil.dip2px(280f);

    /**
     * 展示特效魔法表情面板动画
     */
    public static void showMagicPanelWithAnim(Activity activity,
                                              View anchorViewContainer, View anchorView) {
        Log.d(DEBUG_TAG, "showMagicPanelWithAnim: ....");
        // If any argument is null, the views are left untouched and the call only logs.
        if (null == activity || null == anchorViewContainer || null == anchorView) {
            Log.d(DEBUG_TAG, "showMagicPanelWithAnim: invalid");
            return;
        }
        int navigationHeight = ViewUtil.getNavigationBarHeight(activity);

        // For example, at density 3, 280 dp gives 840 px; with a 126 px navigation bar, the panel
        // starts 966 px down.
        int translationY = MAGIC_FRAGMENT_TAB_HEIGHT + navigationHeight;
        Log.d(DEBUG_TAG, "showMagicPanelWithAnim translationY:" + translationY);
        // The offset is applied before the container becomes visible, so the panel is never drawn
        // at its final place before it slides.
        anchorView.setTranslationY(translationY);
        anchorViewContainer.setVisibility(View.VISIBLE);
        anchorView.animate().translationY(0f)
                .setDuration(SCALE_OUT_ANIMATOR_DURATION).setInterpolator
                (new EaseOutCubic()).start();
    }

    public static final int MULTI_LIST_HEIGHT = CommonUtil.dip2px(81f);
}
