package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/** The user's side of the magic-emoji data ("userInfo" of the union response). */
public class MagicEmojiUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Not serialized: a restored instance reads false, a new one (from the network) true. */
    public transient boolean mIsFromNetwork = true;
}
