package com.velbeno.gifshow.camera.record.tab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera page's tabs, in order, as the record plugin set them when it built the camera intent
 * (they hold for the camera pages built after that call), and the tab the page opens on.
 */
public final class CameraTabHelper {

  /** Default-tab value meaning "the first tab of the tab list". */
  public static final int EXTRA_TAB_ID_INDEX = -1;

  private static volatile List<CameraTabItem> sExtraTabInfo = Collections.emptyList();

  private CameraTabHelper() {
  }

  public static void setCameraExtralTabInfo(List<CameraTabItem> tabItems) {
    sExtraTabInfo = tabItems == null
        ? Collections.<CameraTabItem>emptyList()
        : Collections.unmodifiableList(new ArrayList<>(tabItems));
  }

  public static List<CameraTabItem> getCameraExtralTabInfo() {
    return sExtraTabInfo;
  }

  /**
   * Position in tabs of the tab with defaultTabId; the first tab for EXTRA_TAB_ID_INDEX or an id
   * no tab has.
   */
  public static int getDefaultTabIndex(List<CameraTabItem> tabs, int defaultTabId) {
    for (int i = 0; i < tabs.size(); i++) {
      if (tabs.get(i).getTabId() == defaultTabId) {
        return i;
      }
    }
    return 0;
  }
}
