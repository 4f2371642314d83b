/*
 * Offers a static hook that registers the passport API service implementation when it is called.
 */
package com.velbeno.passport;

import com.velbeno.passport.retrofit.PassportApiServiceImpl;

public class AutoInvoker {
  public static final String INVOKE_ID_API = "INVOKER_ID_API";

  public static void registeApiImpl() {
    PassportApiServiceImpl.register();
  }

}
