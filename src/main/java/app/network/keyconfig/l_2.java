package app.network.keyconfig;

import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;

/** Holds the key config listener type (short names of the build its users were written against). */
public final class l_2 {
  private l_2() {
  }

  /** Told of each key config the app takes ({@code a}) and of each failed fetch. */
  public interface b_2 {
    void a(KeyConfig keyConfig);

    void onError(Throwable throwable);
  }
}
