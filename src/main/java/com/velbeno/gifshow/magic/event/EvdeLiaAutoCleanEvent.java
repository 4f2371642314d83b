package com.velbeno.gifshow.magic.event;

import java.util.List;

/** Posted after the magic face cache was cleaned: the file keys of the faces whose files went. */
public class EvdeLiaAutoCleanEvent {
    public final List<String> mEvdeLiaFileKeyList;

    public EvdeLiaAutoCleanEvent(List<String> evdeLiaFileKeyList) {
        mEvdeLiaFileKeyList = evdeLiaFileKeyList;
    }
}
