package com.velbeno.gifshow.camera.ktv;

/**
 * Event carrying when the countdown ticker finishes and whether this is the first sing.
 */
public class NumberTickerEvent {
    public int finishTickerTime;
    public boolean isFirstSing;

    public NumberTickerEvent(boolean isFirstSing, int finishTickerTime) {
        this.finishTickerTime = finishTickerTime;
        this.isFirstSing = isFirstSing;
    }
}
