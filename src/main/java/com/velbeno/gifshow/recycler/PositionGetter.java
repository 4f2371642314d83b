package com.velbeno.gifshow.recycler;

/** Gives an item's current adapter position when a presenter asks for it. */
public interface PositionGetter {
  int get();
}
