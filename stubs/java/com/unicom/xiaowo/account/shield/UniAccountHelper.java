// Stands in for China Unicom's one-click login SDK (com.unicom.xiaowo.account.shield), under the
// short member names the code calls: a() instance, a(context, id, secret) init, a(debug),
// b(type, cb) prefetch, a(type, cb) / a(type, accessCode, cb) login. Worked out from the device's
// SIM through standin.carrier.CarrierGateway.
package com.unicom.xiaowo.account.shield;

import android.content.Context;
import g.I.a.a.a.a_2;
import org.json.JSONException;
import org.json.JSONObject;
import standin.carrier.CarrierGateway;

public class UniAccountHelper {
  private static final int SUCCESS = 0;
  private static final int FAIL = 1;
  /** Access tokens live this long, in seconds. */
  private static final long EXPIRES_IN = 3600;

  private static final UniAccountHelper INSTANCE = new UniAccountHelper();
  private Context mContext;
  private boolean mDebug;

  public static UniAccountHelper a() {
    return INSTANCE;
  }

  public void a(Context context, String appId, String appSecret) {
    mContext = context.getApplicationContext();
  }

  public void a(boolean debug) {
    mDebug = debug;
  }

  /** Prefetch: the masked number and an access code for the login that follows. */
  public void b(int timeoutMs, a_2 callback) {
    CarrierGateway.answerLater(() -> {
      JSONObject result = new JSONObject();
      try {
        String number = check(result);
        if (number != null) {
          JSONObject data = new JSONObject();
          data.put("accessCode", CarrierGateway.issueToken(CarrierGateway.CU, number));
          data.put("mobile", CarrierGateway.mask(number));
          data.put("operatorType", "CU");
          succeed(result, data);
        }
      } catch (JSONException e) {
        callback.onResult(null);
        return;
      }
      callback.onResult(result.toString());
    });
  }

  /** Login without a prefetch. */
  public void a(int timeoutMs, a_2 callback) {
    a(timeoutMs, null, callback);
  }

  /** Login: a one-time access token of the SIM's number, redeemed by the app server. */
  public void a(int timeoutMs, String accessCode, a_2 callback) {
    CarrierGateway.answerLater(() -> {
      JSONObject result = new JSONObject();
      try {
        String number = check(result);
        if (number != null) {
          JSONObject data = new JSONObject();
          data.put("access_token", CarrierGateway.issueToken(CarrierGateway.CU, number));
          data.put("mobile", CarrierGateway.mask(number));
          data.put("expires_in", EXPIRES_IN);
          data.put("open_id", Integer.toHexString(number.hashCode()));
          succeed(result, data);
        }
      } catch (JSONException e) {
        callback.onResult(null);
        return;
      }
      callback.onResult(result.toString());
    });
  }

  private String check(JSONObject result) throws JSONException {
    if (mContext == null) {
      result.put("resultCode", FAIL);
      result.put("resultMsg", "not initialized");
      return null;
    }
    if (CarrierGateway.carrierOf(mContext) != CarrierGateway.CU) {
      result.put("resultCode", FAIL);
      result.put("resultMsg", "not a China Unicom SIM");
      return null;
    }
    String number = CarrierGateway.simNumber(mContext);
    if (number == null) {
      result.put("resultCode", FAIL);
      result.put("resultMsg", "number not available");
    }
    return number;
  }

  private static void succeed(JSONObject result, JSONObject data) throws JSONException {
    result.put("resultCode", SUCCESS);
    result.put("resultMsg", "success");
    result.put("resultData", data);
  }
}
