/*
 * Callback for passing a follow-refer id into a web activity.
 */
package com.velbeno.gifshow.webview;

public interface WebActivityFollowReferSetter {
  void setFollowRefer(int id);
}
