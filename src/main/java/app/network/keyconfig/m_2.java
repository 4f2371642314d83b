package app.network.keyconfig;

import com.velbeno.utility.Log;

/** The listeners' default handling of a failed fetch: it is logged. */
public final class m_2 {
  private m_2() {
  }

  public static void a(l_2.b_2 listener, Throwable throwable) {
    Log.e("KeyConfigListener", listener.getClass().getSimpleName() + " got a key config error", throwable);
  }
}
