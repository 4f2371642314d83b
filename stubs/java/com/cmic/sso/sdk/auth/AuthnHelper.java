// Stands in for China Mobile's one-click login SDK (com.cmic.sso.sdk): number prefetch and login
// token, worked out from the device's SIM through standin.carrier.CarrierGateway.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;
import standin.carrier.CarrierGateway;

public class AuthnHelper {
  private static final int SUCCESS = 103000;
  private static final int NOT_CMCC_SIM = 200010;
  private static final int NO_NUMBER = 200027;
  private static final int NO_APP_ID = 102203;

  private static AuthnHelper sInstance;
  private final Context mContext;

  private AuthnHelper(Context context) {
    mContext = context.getApplicationContext();
  }

  public static synchronized AuthnHelper getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new AuthnHelper(context);
    }
    return sInstance;
  }

  /** Masked number of the SIM, under "securityphone". */
  public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
    CarrierGateway.answerLater(() -> {
      JSONObject result = new JSONObject();
      try {
        String number = check(appId, result);
        if (number != null) {
          result.put("resultCode", SUCCESS);
          result.put("resultDesc", "success");
          result.put("securityphone", CarrierGateway.mask(number));
        }
      } catch (JSONException e) {
        result = null;
      }
      listener.onGetTokenComplete(result);
    });
  }

  /** A one-time login token of the SIM's number; the app server redeems it for the number. */
  public void loginAuth(String appId, String appKey, TokenListener listener) {
    CarrierGateway.answerLater(() -> {
      JSONObject result = new JSONObject();
      try {
        String number = check(appId, result);
        if (number != null) {
          String token = CarrierGateway.issueToken(CarrierGateway.CM, number);
          result.put("resultCode", SUCCESS);
          result.put("resultDesc", "success");
          result.put("authType", "3");
          result.put("authTypeDes", "gateway");
          result.put("token", token);
          result.put("openId", Integer.toHexString(number.hashCode()));
        }
      } catch (JSONException e) {
        result = null;
      }
      listener.onGetTokenComplete(result);
    });
  }

  /** The SIM's number, or null with the failure written into result. */
  private String check(String appId, JSONObject result) throws JSONException {
    if (appId == null) {
      result.put("resultCode", NO_APP_ID);
      result.put("resultDesc", "appid is null");
      return null;
    }
    if (CarrierGateway.carrierOf(mContext) != CarrierGateway.CM) {
      result.put("resultCode", NOT_CMCC_SIM);
      result.put("resultDesc", "not a China Mobile SIM");
      return null;
    }
    String number = CarrierGateway.simNumber(mContext);
    if (number == null) {
      result.put("resultCode", NO_NUMBER);
      result.put("resultDesc", "number not available");
    }
    return number;
  }
}
