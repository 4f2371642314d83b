package com.velbeno.gifshow.user.entity;

import androidx.annotation.NonNull;

public interface IChatTargetSubbizFactory {
    /**
     * This returns the user to use after its extra is handled. The result carries NonNull.
     */
    @NonNull
    UserSimpleInfo handleExtra(UserSimpleInfo user);
}
