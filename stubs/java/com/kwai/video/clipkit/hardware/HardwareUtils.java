// Stands in for the clip kit SDK's hardware probe: it reports no encoder/decoder params, so the map
// it gives Azeroth starts empty (the caller adds the SoC name).
package com.kwai.video.clipkit.hardware;

import java.util.HashMap;

public class HardwareUtils {

  public static HashMap<String, String> getAzerothRequestParam() {
    return new HashMap<>();
  }
}
