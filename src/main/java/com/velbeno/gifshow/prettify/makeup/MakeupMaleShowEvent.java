package com.velbeno.gifshow.prettify.makeup;

/** Whether the makeup panel may show its male makeup switch (hidden while the male guide plays). */
public class MakeupMaleShowEvent {
    public final boolean mShow;

    public MakeupMaleShowEvent(boolean show) {
        mShow = show;
    }
}
