package com.velbeno.gifshow.plugin.magicemoji;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import java.io.Serializable;

/**
 * What a magic-emoji panel is opened for: the camera page it sits on, the key under which its selected effect is
 * kept (EvdeLiaDataHolder), and the shooting task it belongs to.
 */
public class MagicEmojiPageConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public CameraPageType mPageType;
    public String mPageIdentify;
    public String mTaskId;

}
