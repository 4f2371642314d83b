package com.velbeno.gifshow.entity.feed;

import java.io.Serializable;

/** A karaoke photo's score details, carried by its PhotoMeta. */
public class KaraokeScoreInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
