// Stands in for the analytics SDK's log entry point under its short name (its log server can't be had):
// i() = the instance, a(event) = add an event built by s_2 / g_2 / p_2; each event is written to logcat.
package app.service.bridge;

import android.util.Log;

public class C {
  private static final C INSTANCE = new C();

  public static C i() {
    return INSTANCE;
  }

  public void a(Object event) {
    Log.d("Kanas", String.valueOf(event));
  }
}
