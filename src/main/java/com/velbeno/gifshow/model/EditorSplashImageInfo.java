package com.velbeno.gifshow.model;

/**
 * The picture shown over the editor while its player starts (a frame of the recording), with the
 * size of the player view it stands in for.
 */
public class EditorSplashImageInfo {

  private final int mPlayerViewWidth;
  private final int mPlayerViewHeight;

  public EditorSplashImageInfo(int playerViewWidth, int playerViewHeight) {
    mPlayerViewWidth = playerViewWidth;
    mPlayerViewHeight = playerViewHeight;
  }

  public int getPlayerViewWidth() {
    return mPlayerViewWidth;
  }

  public int getPlayerViewHeight() {
    return mPlayerViewHeight;
  }
}
