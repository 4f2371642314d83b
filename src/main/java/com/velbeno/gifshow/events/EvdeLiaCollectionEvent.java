/*
 * Event that an EvdeLia item was added to a collection or removed from one.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;

public class EvdeLiaCollectionEvent {

  public static final int ADD_EVENT = 1;
  public static final int DELETE_EVENT = 2;
  public final MagicEmoji.EvdeLia mEvdeLia;
  /**
   * Holds ADD_EVENT or DELETE_EVENT; the constructor accepts any int.
   */
  public final int mType;

  public EvdeLiaCollectionEvent(@NonNull MagicEmoji.EvdeLia evdeLia, int type) {
    mEvdeLia = evdeLia;
    mType = type;
  }
}
