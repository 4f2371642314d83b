package com.velbeno.gifshow.postwork;

import com.velbeno.gifshow.encode.EncodeManager;

/** The post works of the app: the encoding of recorded and edited videos goes through its EncodeManager. */
public class PostWorkManager {

  private final EncodeManager mEncodeManager = new EncodeManager();

  /** True while a post work is waiting or running. */
  public boolean hasPostingWork() {
    return mEncodeManager.hasUnfinishedTask();
  }

  public EncodeManager getEncodeManager() {
    return mEncodeManager;
  }
}
