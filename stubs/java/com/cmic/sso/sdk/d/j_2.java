// Stands in for China Mobile's one-click login SDK (com.cmic.sso.sdk), its SIM-info helper under
// the shortened name the code imports: which carrier the SIM is of ("1" CM, "2" CU, "3" CT, "0").
package com.cmic.sso.sdk.d;

import android.content.Context;
import standin.carrier.CarrierGateway;

public class j_2 {
  private static j_2 sInstance;
  private final Context mContext;

  private j_2(Context context) {
    mContext = context.getApplicationContext();
  }

  /** The helper once {@link #a(Context)} has made it, else null. */
  public static j_2 a() {
    return sInstance;
  }

  public static synchronized void a(Context context) {
    if (sInstance == null) {
      sInstance = new j_2(context);
    }
  }

  /** The operator type of the SIM as text; refresh is accepted and not needed here. */
  public String a(boolean refresh) {
    return String.valueOf(CarrierGateway.carrierOf(mContext));
  }
}
