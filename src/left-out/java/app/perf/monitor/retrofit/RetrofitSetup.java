/*
 * Hands a new RetrofitConfigImpl to the RetrofitManager singleton's init.
 */
package app.perf.monitor.retrofit;

import com.velbeno.retrofit.RetrofitManager;

public class RetrofitSetup {
  public static void init() {
    RetrofitManager.getInstance().init(new RetrofitConfigImpl());
  }
}
