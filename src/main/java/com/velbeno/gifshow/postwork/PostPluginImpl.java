package com.velbeno.gifshow.postwork;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's PostPlugin: one PostWorkManager for the whole process and the flag that lets one page at
 * a time enter the editor.
 */
public class PostPluginImpl implements PostPlugin {

  private static final PostWorkManager POST_WORK_MANAGER = new PostWorkManager();
  private static final AtomicBoolean ENTER_FLAG = new AtomicBoolean();

  @Override
  public boolean isAvailable() {
    return true;
  }

  /** The post works keep no shoot session across pages here, so there is none to drop. */
  @Override
  public void discardCurrentPostSession() {
  }

  @Override
  public boolean checkAndSetEnterFlag() {
    return ENTER_FLAG.compareAndSet(false, true);
  }

  @Override
  public void resetEnterFlag() {
    ENTER_FLAG.set(false);
  }

  @Override
  public PostWorkManager getPostWorkManager() {
    return POST_WORK_MANAGER;
  }
}
