// Stands in for the vivo push SDK's PushClient under its short name (not served on Maven Central):
// a(context) = the client, b() = initialize, a(listener) = turn the push on, a() = the registration id.
// There is no vivo push service here: turning on answers state 101 (not supported) and there is no id.
package g.e0.a;

import android.content.Context;

public class d {
  /** Hears the answer of turning the push on (0 or 1: on). */
  public interface StateListener {
    void onStateChanged(int state);
  }

  private static final d INSTANCE = new d();

  public static d a(Context context) {
    return INSTANCE;
  }

  public void b() {
  }

  public void a(StateListener listener) {
    listener.onStateChanged(101);
  }

  public String a() {
    return null;
  }
}
