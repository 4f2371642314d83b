// Stands in for the clip kit's edit-log extra info (the editor engine's logging, not to be had here):
// the page an edit session runs on and the app's own key/values.
package com.kwai.video.clipkit.log;

import java.util.Map;

public class ClipEditExtraInfo {
  public String page;
  public Map<String, String> appMap;
}
