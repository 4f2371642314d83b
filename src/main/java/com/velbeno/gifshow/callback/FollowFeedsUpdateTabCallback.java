package com.velbeno.gifshow.callback;

import com.velbeno.gifshow.model.FollowTabNotify;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import d.b.a_2;

public interface FollowFeedsUpdateTabCallback {
    /**
     * Two ways to update the follow tab: a flag with count, or a FollowTabNotify.
     */
    void updateFollowFeedsTab(@a_2 BaseFragment baseFragment, boolean hasUpdate, int count);

    void updateNewFollowFeedsTab(@a_2 BaseFragment baseFragment, FollowTabNotify followTabNotify);
}
