// Stands in for the analytics SDK's task event builder under its short name (not to be had here):
// b() = builder, a(action), c(eventId), a(params), a(realtime), d(status), c() = build.
package app.service.bridge.model;

import android.os.Bundle;

public class s_2 {
  private String mAction;
  private String mEventId;
  private Bundle mParams;
  private boolean mRealtime;
  private int mStatus;

  public static s_2 b() {
    return new s_2();
  }

  public s_2 a(String action) {
    mAction = action;
    return this;
  }

  public s_2 c(String eventId) {
    mEventId = eventId;
    return this;
  }

  public s_2 a(Bundle params) {
    mParams = params;
    return this;
  }

  public s_2 a(boolean realtime) {
    mRealtime = realtime;
    return this;
  }

  public s_2 d(int status) {
    mStatus = status;
    return this;
  }

  public s_2 c() {
    return this;
  }

  @Override
  public String toString() {
    return "task " + mAction + " " + mEventId + " status=" + mStatus + " realtime=" + mRealtime + " " + mParams;
  }
}
