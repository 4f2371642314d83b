package com.velbeno.gifshow.postwork;

/** The app's PostPlugin: one PostWorkManager for the whole process. */
public class PostPluginImpl implements PostPlugin {

  private static final PostWorkManager POST_WORK_MANAGER = new PostWorkManager();

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public PostWorkManager getPostWorkManager() {
    return POST_WORK_MANAGER;
  }
}
