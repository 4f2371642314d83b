/*
 * Event that carries one received string; the receiver posts it on the default EventBus and the
 * observable source forwards it.
 */
package com.velbeno.gifshow.melrivan.util.magicPassThrough;

public class MagicPassThroughDataReceiveEvent {

    public String mMagicPassThroughData;

    public MagicPassThroughDataReceiveEvent(String magicPassThroughData) {
        mMagicPassThroughData = magicPassThroughData;
    }

    public String getMagicPassThroughData() {
        return mMagicPassThroughData;
    }
}
