package app.common.debug;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values screens note for the debug info panel, by key; the latest value of a key wins. */
public final class DebugInfo {
  private static final Map<String, Object> sInfo = new LinkedHashMap<>();

  private DebugInfo() {}

  public static synchronized void put(String key, Object value) {
    sInfo.put(key, value);
  }

  public static synchronized Object get(String key) {
    return sInfo.get(key);
  }
}
