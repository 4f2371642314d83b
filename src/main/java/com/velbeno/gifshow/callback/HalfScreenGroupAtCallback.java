package com.velbeno.gifshow.callback;

import com.kwai.framework.model.user.User;

import d.b.a_2;

public interface HalfScreenGroupAtCallback {
    /**
     * Receives the user picked for a group @ mention.
     */
    void onAt(@a_2 User user);
}
