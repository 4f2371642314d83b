/*
 * Tracks whether a whole prettify tab is blocked by a magic emoji for a category and keeps the
 * toast message that explains it. Blocked views are drawn half transparent.
 * initPrettifyForbidParam must run first so that isForbidden, setViewTransparency and showToast
 * reflect the option.
 */
package com.velbeno.gifshow.prettify.utils;

import android.view.View;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.options.ForbidOption;

import g.u.s.a.j.toast.ToastHelper;

public class PrettifyForbidHelper {

    public static final long DEFAULT_TOAST_DURING = 3000;

    public static final float ENABLED_ITEM_ALPHA = 1.0f;
    public static final float DISABLED_ITEM_ALPHA = 0.5f;

    public boolean mIsForbidden;
    /**
     * Resource id set by initPrettifyForbidParam; it stays 0 until a forbid branch sets it.
     */
    public int mToastStringId;

    private void setForbidden(boolean isHint) {
        mIsForbidden = isHint;
    }

    public void initPrettifyForbidParam(int category, ForbidOption option) {
        // With no option, or with a tab that is not forbidden, the earlier flag and message are
        // kept unchanged.
        if (option == null) {
            return;
        }

        // 是否使用魔法表情禁用
        if (option.isForbiddenTabByMagicEmoji(category)) {
            setForbidden(true);
            // Categories 1 to 4 each pick their own message. Any other category clears the flag
            // just set, so the tab is not treated as forbidden.
            switch (category) {
                case 4: {
                    mToastStringId = R.string.filter_off_reason_for_evdelia;

                    break;
                }
                case 1: {
                    mToastStringId = R.string.face_retouch_off_reason_for_evdelia;

                    break;
                }
                case 3: {
                    mToastStringId = R.string.body_retouch_off_reason_for_evdelia;

                    break;
                }
                case 2: {
                    mToastStringId = R.string.makeup_off_reason_for_evdelia;

                    break;
                }
                default: {
                    setForbidden(false);
                    break;
                }
            }
        }
    }

    public boolean isForbidden() {
        return mIsForbidden;
    }

    public void setViewTransparency(View view) {
        if (view == null) {
            return;
        }

        if (isForbidden()) {
            view.setAlpha(DISABLED_ITEM_ALPHA);
        } else {
            view.setAlpha(ENABLED_ITEM_ALPHA);
        }
    }

    public void showToast() {
        ToastHelper.show(mToastStringId, DEFAULT_TOAST_DURING);
    }
}
