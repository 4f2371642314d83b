package com.velbeno.gifshow.activity.share;

/**
 * Constants of the share (publish) page.
 */
public final class ShareConstants {

  private ShareConstants() {
  }

  /** What the user did to the workspace before publishing; SharePageParam keeps it (default 3). */
  public @interface WorkspaceEditingAction {}
}
