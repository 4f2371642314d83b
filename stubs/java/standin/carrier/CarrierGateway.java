// Stands in for the carriers' one-click login gateways (China Mobile, China Unicom, China Telecom):
// the number comes from the device's SIM, the token is what the app server later redeems.
package standin.carrier;

import android.content.Context;
import android.telephony.TelephonyManager;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * What the three carrier SDK stand-ins share: which carrier the SIM belongs to (by its MCC+MNC),
 * the SIM's own number, and gateway tokens that carry the carrier and the number to the server
 * (the stand-in backend redeems them with {@link #redeem}).
 */
public final class CarrierGateway {
  public static final int NONE = 0;
  public static final int CM = 1;
  public static final int CU = 2;
  public static final int CT = 3;

  private static final SecureRandom RANDOM = new SecureRandom();

  private CarrierGateway() {}

  /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 no SIM of these or no SIM ready. */
  public static int carrierOf(Context context) {
    TelephonyManager tm = telephony(context);
    if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
      return NONE;
    }
    String operator = tm.getSimOperator();
    if (operator == null) {
      return NONE;
    }
    switch (operator) {
      case "46000": case "46002": case "46004": case "46007": case "46008":
        return CM;
      case "46001": case "46006": case "46009":
        return CU;
      case "46003": case "46005": case "46011":
        return CT;
      default:
        return NONE;
    }
  }

  /** The SIM's number without country prefix, or null when it can't be read. */
  public static String simNumber(Context context) {
    TelephonyManager tm = telephony(context);
    if (tm == null) {
      return null;
    }
    String number;
    try {
      number = tm.getLine1Number();
    } catch (SecurityException e) {
      return null;
    }
    if (number == null) {
      return null;
    }
    number = number.replaceAll("[^0-9]", "");
    if (number.startsWith("86") && number.length() == 13) {
      number = number.substring(2);
    }
    return number.length() == 11 ? number : null;
  }

  /** 138****8000: what the gateways show before the user agrees to log in. */
  public static String mask(String number) {
    return number.substring(0, 3) + "****" + number.substring(7);
  }

  /** A one-time token for this carrier and number, redeemable by the app server. */
  public static String issueToken(int carrier, String number) {
    byte[] nonce = new byte[8];
    RANDOM.nextBytes(nonce);
    StringBuilder hex = new StringBuilder();
    for (byte b : nonce) {
      hex.append(String.format("%02x", b));
    }
    String raw = carrier + "|" + number + "|" + hex;
    return java.util.Base64.getUrlEncoder().withoutPadding()
        .encodeToString(raw.getBytes(StandardCharsets.UTF_8));
  }

  /** The server's side: {carrier, number} for a token of this carrier, or null if it isn't one. */
  public static String[] redeem(int carrier, String token) {
    if (token == null || token.isEmpty()) {
      return null;
    }
    String raw;
    try {
      raw = new String(java.util.Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return null;
    }
    String[] parts = raw.split("\\|");
    if (parts.length != 3 || !parts[0].equals(String.valueOf(carrier)) || parts[1].length() != 11) {
      return null;
    }
    return new String[] {parts[0], parts[1]};
  }

  /** Gateways answer over the network: results come back on another thread. */
  public static void answerLater(Runnable answer) {
    Thread thread = new Thread(answer, "carrier-gateway");
    thread.setDaemon(true);
    thread.start();
  }

  private static TelephonyManager telephony(Context context) {
    return (TelephonyManager) context.getApplicationContext()
        .getSystemService(Context.TELEPHONY_SERVICE);
  }
}
