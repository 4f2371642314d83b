/*
 * Acts on a given fragment to dismiss the incentive popup window or to move the retention activity
 * icon.
 */
package com.velbeno.gifshow.callback;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public interface FollowFeedsIncentiveCallback {
    void dismissIncentivePopupWindow(@NonNull Fragment fragment);

    void translateRetentionActivityIcon(@NonNull Fragment fragment);
}
