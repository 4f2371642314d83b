package com.velbeno.gifshow.magic.event;

/** Shows (true) or hides the magic panel's edit button. */
public class MagicEditonBtnChangeEvent {
    public final boolean mVisibility;

    public MagicEditonBtnChangeEvent(boolean visibility) {
        mVisibility = visibility;
    }
}
