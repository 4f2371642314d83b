package com.velbeno.gifshow.v3.constructor;

/**
 * One step of putting a new draft together from the intent that opens the edit page: the
 * constructors' fields (the draft's parts, the intent) are injected first, then construct() fills
 * their part of the draft.
 */
public abstract class Constructor {
  public abstract void construct();
}
