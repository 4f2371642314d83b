/*
 * Updates the follow feeds tab for a non-null fragment, either with an update flag and count or
 * with a FollowTabNotify payload.
 */
package com.velbeno.gifshow.callback;

import com.velbeno.gifshow.model.FollowTabNotify;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

public interface FollowFeedsUpdateTabCallback {
    void updateFollowFeedsTab(@NonNull BaseFragment baseFragment, boolean hasUpdate, int count);

    void updateNewFollowFeedsTab(@NonNull BaseFragment baseFragment, FollowTabNotify followTabNotify);
}
