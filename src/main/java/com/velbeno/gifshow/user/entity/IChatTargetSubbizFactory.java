package com.velbeno.gifshow.user.entity;

import d.b.a_2;

public interface IChatTargetSubbizFactory {
    /**
     * This returns the user to use after its extra is handled. The result carries a_2.
     */
    @a_2
    UserSimpleInfo handleExtra(UserSimpleInfo user);
}
