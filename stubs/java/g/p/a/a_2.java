// Stands in for the OPPO (HeyTap) push SDK's push manager under its short name (not served on Maven
// Central): d(context) = is push supported (no OPPO push service here: no), d() = the manager,
// a(context, key, secret, callback) = register, i()/j() = pause/resume the pushes.
package g.p.a;

import android.content.Context;

import g.p.a.c.b_2;

public class a_2 {
  private static final a_2 INSTANCE = new a_2();

  public static boolean d(Context context) {
    return false;
  }

  public static a_2 d() {
    return INSTANCE;
  }

  public void a(Context context, String appKey, String appSecret, b_2 callback) {
  }

  public void i() {
  }

  public void j() {
  }
}
