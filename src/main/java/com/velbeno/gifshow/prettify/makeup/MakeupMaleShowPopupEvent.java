package com.velbeno.gifshow.prettify.makeup;

/** Show (or dismiss) the bubble pointing at the makeup panel's male makeup switch. */
public class MakeupMaleShowPopupEvent {
    public final boolean mShow;

    public MakeupMaleShowPopupEvent(boolean show) {
        mShow = show;
    }
}
