package app.network.keyconfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the key config: each taken config and each failed fetch go to all of them. */
public final class KeyConfigListeners {
  static final List<l_2.b_2> LISTENERS = new CopyOnWriteArrayList<>();

  private KeyConfigListeners() {
  }

  public static void addListener(l_2.b_2 listener) {
    LISTENERS.add(listener);
  }
}
