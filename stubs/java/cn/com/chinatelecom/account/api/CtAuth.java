// Stands in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api): pre-login
// gives the SIM's number with an access code and a gateway auth code, worked out from the device's
// SIM through standin.carrier.CarrierGateway.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;
import standin.carrier.CarrierGateway;

public class CtAuth {
  private static final int SUCCESS = 0;
  private static final int NOT_INITIALIZED = 80000;
  private static final int NOT_CTCC_SIM = 80004;
  private static final int NO_NUMBER = 80005;
  /** Access codes live this long, in seconds. */
  private static final long EXPIRES_IN = 3600;

  private static final CtAuth INSTANCE = new CtAuth();
  private Context mContext;
  private TraceLogger mLogger;

  public static CtAuth getInstance() {
    return INSTANCE;
  }

  public void init(Context context, String appId, String appSecret, TraceLogger logger) {
    mContext = context.getApplicationContext();
    mLogger = logger;
    if (mLogger != null) {
      mLogger.info("CtAuth", "init appId=" + appId);
    }
  }

  /**
   * The timeouts in this setting are never read here, while the SDK applies them to its request;
   * the answer comes from CarrierGateway, not the network.
   */
  public void requestPreLogin(CtSetting setting, ResultListener listener) {
    CarrierGateway.answerLater(() -> {
      JSONObject result = new JSONObject();
      try {
        if (mContext == null) {
          fail(result, NOT_INITIALIZED, "not initialized");
        } else if (CarrierGateway.carrierOf(mContext) != CarrierGateway.CT) {
          fail(result, NOT_CTCC_SIM, "not a China Telecom SIM");
        } else {
          String number = CarrierGateway.simNumber(mContext);
          if (number == null) {
            fail(result, NO_NUMBER, "number not available");
          } else {
            JSONObject data = new JSONObject();
            data.put("accessCode", CarrierGateway.issueToken(CarrierGateway.CT, number));
            // A fixed lifetime in this stub, where the SDK reports the expiry its server gives.
            data.put("expiredTime", EXPIRES_IN);
            data.put("operatorType", "CT");
            data.put("number", CarrierGateway.mask(number));
            data.put("gwAuth", CarrierGateway.issueToken(CarrierGateway.CT, number));
            result.put("result", SUCCESS);
            result.put("msg", "success");
            result.put("data", data);
          }
        }
      } catch (JSONException e) {
        listener.onResult(null);
        return;
      }
      if (mLogger != null) {
        mLogger.debug("CtAuth", "preLogin result " + result.optInt("result"));
      }
      listener.onResult(result.toString());
    });
  }

  private static void fail(JSONObject result, int code, String msg) throws JSONException {
    result.put("result", code);
    result.put("msg", msg);
  }
}
