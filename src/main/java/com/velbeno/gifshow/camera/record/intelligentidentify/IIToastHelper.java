/*
 * Tracks the current identify toast; show dismisses the previous toast before building and showing
 * a new one, and dismiss clears the reference so the next show starts fresh.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToast;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;

/**
 * 控制识物Toast展示，内容与当前Toast相同时不再重复展示。
 */
public class IIToastHelper {

    public IdentifyToast mIdentifyToast;

    /**
     * @param sequence 一般为要显示的toast内容
     * @return 是否和上次{@link #mIdentifyToast}的内容一致
     */
    private boolean isSame(CharSequence sequence) {
        if (mIdentifyToast == null) {
            return false;
        }
        return TextUtils.equals(mIdentifyToast.getText(), sequence);
    }

    public void dismiss(boolean delay) {
        if (mIdentifyToast != null) {
            // The toast is captured locally and the field cleared at once, so a posted dismiss
            // still closes this toast while a show right after will not treat its text as current.
            IdentifyToast toast = mIdentifyToast;
            if (delay) {
                Utils.runOnUiThreadDelay(toast::dismiss, 0L);
            } else {
                toast.dismiss();
            }
            mIdentifyToast = null;
        }
    }

    public void show(IdentifyToast.Builder builder) {
        if (isSame(builder.getText())) {
            return;
        }
        if (mIdentifyToast != null) {
            mIdentifyToast.dismiss();
        }
        mIdentifyToast = builder.build();
        mIdentifyToast.show();
    }
}
