// Stands in for the analytics SDK's custom event builder under its short name (not to be had here):
// b() = builder, a(key), c(eventId), a(params), a(realtime), c() = build.
package app.service.bridge.model;

import android.os.Bundle;

public class g_2 {
  private String mKey;
  private String mEventId;
  private Bundle mParams;
  private boolean mRealtime;

  public static g_2 b() {
    return new g_2();
  }

  public g_2 a(String key) {
    mKey = key;
    return this;
  }

  public g_2 c(String eventId) {
    mEventId = eventId;
    return this;
  }

  public g_2 a(Bundle params) {
    mParams = params;
    return this;
  }

  public g_2 a(boolean realtime) {
    mRealtime = realtime;
    return this;
  }

  public g_2 c() {
    return this;
  }

  @Override
  public String toString() {
    return "custom " + mKey + " " + mEventId + " realtime=" + mRealtime + " " + mParams;
  }
}
