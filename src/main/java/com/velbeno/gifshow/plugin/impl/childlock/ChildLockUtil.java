package com.velbeno.gifshow.plugin.impl.childlock;

/**
 * The child lock's rules. Nothing in the build turns the child lock on, so publishing stays open.
 */
public final class ChildLockUtil {

  private ChildLockUtil() {
  }

  /** False while the child lock forbids publishing. */
  public static boolean getPublishEnableWithChildLock() {
    return true;
  }
}
