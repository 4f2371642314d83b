package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.List;

/** The magic effects of one business (video, live, karaoke ...): its tabs, the entrance and the user's info. */
public class MagicEmojiResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    @SerializedName("magicEmojis")
    public List<MagicEmoji> mMagicEmojis;

    @SerializedName("entrance")
    public MagicEmojiEntrance mMagicEmojiEntrance;

    @SerializedName("userInfo")
    public MagicEmojiUserInfo mUserInfo;

    /** Not serialized: a restored (cached) response reads false, a new one (from the network) true. */
    public transient boolean mIsFromNetwork = true;

    /** Whether a response from the network is still to be cached. */
    public transient boolean mNeedSave = true;

    /** A shallow copy: the lists and models are shared. */
    @Override
    public MagicEmojiResponse clone() {
        try {
            return (MagicEmojiResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
