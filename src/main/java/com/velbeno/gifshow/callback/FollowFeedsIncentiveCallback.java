package com.velbeno.gifshow.callback;

import androidx.fragment.app.Fragment;

import d.b.a_2;

/**
 * Both actions target the incentive UI of the given fragment.
 */
public interface FollowFeedsIncentiveCallback {
    void dismissIncentivePopupWindow(@a_2 Fragment fragment);

    void translateRetentionActivityIcon(@a_2 Fragment fragment);
}
