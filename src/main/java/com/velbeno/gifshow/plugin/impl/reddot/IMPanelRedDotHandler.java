package com.velbeno.gifshow.plugin.impl.reddot;

import java.util.List;

/**
 * Callback that receives a red-dot type, its count and a list of integer notices.
 */
public interface IMPanelRedDotHandler {
  public void onUpdate(int redDotType, int count, List<Integer> notices);
}
