package com.velbeno.gifshow.music.player.base;

/** The address to play a music from could not be had. */
public class UriLoadFailException extends Exception {
  public UriLoadFailException(Throwable cause) {
    super(cause);
  }
}
