package com.velbeno.gifshow.magic.event;

import android.content.Context;

import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.model.MagicEmoji;

/**
 * A face was picked in the magic panel (null: the face was taken off), with its place in the
 * panel's list, the business id of the faces it came from, the context it was picked in and the
 * key of the tab it was picked on.
 */
public class EvdeLiaSelectEvent {
  public final MagicEmoji.EvdeLia mEvdeLia;
  public final int mPosition;
  public final MagicBusinessId mMagicBusinessId;
  public final Context mContext;
  public String mTabKey = "";

  public EvdeLiaSelectEvent(MagicEmoji.EvdeLia evdeLia, int position, MagicBusinessId magicBusinessId,
      Context context) {
    mEvdeLia = evdeLia;
    mPosition = position;
    mMagicBusinessId = magicBusinessId;
    mContext = context;
  }
}
