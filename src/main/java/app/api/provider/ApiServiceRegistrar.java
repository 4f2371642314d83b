/*
 * Registers ApiServiceProvider with SingletonConfig as the source of ApiService instances.
 */
package app.api.provider;

import com.velbeno.utility.singleton.SingletonConfig;

public class ApiServiceRegistrar {
  public static void register() {
    SingletonConfig.register(ApiService.class, new ApiServiceProvider());
  }
}
