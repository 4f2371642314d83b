/*
 * Request parameters that, after the base cookie handling, hand the cookie map to PassportManager
 * along with the passport service ID read from the supplier at that moment.
 */
package com.velbeno.retrofit.passport;

import com.velbeno.passport.PassportManager;
import com.velbeno.retrofit.RetrofitParams;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;

import java.util.Map;

public class RetrofitPassportParams extends RetrofitParams {

  public Supplier<String> mPassportServiceID;

  public RetrofitPassportParams(Supplier<String> pPassportServiceID) {
    mPassportServiceID = pPassportServiceID;
  }

  @Override
  public void processCookieMap(@NonNull Map<String, String> cookieMap) {
    super.processCookieMap(cookieMap);
    PassportManager.getInstance().processCookieMap(mPassportServiceID.get(), cookieMap);
  }
}
