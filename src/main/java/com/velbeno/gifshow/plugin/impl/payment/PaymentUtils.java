/*
 * Converts between coins, yellow diamonds and money with BigDecimal arithmetic, fetching each rate
 * from the PaymentManager of the PaymentPlugin on every call. Multiplications truncate toward zero
 * when cast to long; divisions round to the given scale first. Only diamond type 1 is handled:
 * kwaiCoin2Diamond passes other types through unchanged, while the other type switches throw
 * IllegalArgumentException.
 */
package com.velbeno.gifshow.plugin.impl.payment;

import com.velbeno.utility.plugin.PluginManager;

import java.math.BigDecimal;

public class PaymentUtils {

  public static double div(double value1, float value2, int scale) {
    return div(value1, value2, BigDecimal.ROUND_UP, scale);
  }

  /**
   * A zero divisor returns value1 unchanged. The float goes through String.valueOf, so 0.1f
   * divides as 0.1, while the double is taken at its exact binary value.
   */
  public static double div(double value1, float value2, int roundingMode, int scale) {
    if (value2 == 0) {
      return value1;
    }

    BigDecimal bigValue1 = new BigDecimal(value1);
    BigDecimal bigValue2 = new BigDecimal(String.valueOf(value2));
    return bigValue1.divide(bigValue2, scale, roundingMode).doubleValue();
  }

  public static double multiply(double value1, float value2) {
    BigDecimal bigValue1 = new BigDecimal(value1);
    BigDecimal bigValue2 = new BigDecimal(String.valueOf(value2));
    return bigValue1.multiply(bigValue2).doubleValue();
  }

  public static long kwaiCoin2Money(long kwaiCoin) {
    return (long) multiply(kwaiCoin, PluginManager.get(PaymentPlugin.class).getPaymentManager().getKwaiCoin2MoneyRate());
  }

  public static long kwaiCoin2YellowDiamond(long kwaiCoin) {
    // Scale 0 with ROUND_UP rounds any fraction away from zero: 7 coins at rate 2 give 3.5, which
    // is returned as 4.
    return (long) div(kwaiCoin, PluginManager.get(PaymentPlugin.class).getPaymentManager().getYellow2KwaiCoinRate(), 0);
  }

  public static long kwaiCoin2Diamond(int type, long kwaiCoin) {
    switch (type) {
      case 1:
        return kwaiCoin2YellowDiamond(kwaiCoin);
      default:
        return kwaiCoin;
    }
  }

  public static long yellowDiamond2KwaiCoin(long diamond) {
    return (long) multiply(diamond, PluginManager.get(PaymentPlugin.class).getPaymentManager().getYellow2KwaiCoinRate());
  }

  public static long yellowDiamond2MoneyFen(long diamond) {
    return (long) multiply(diamond, PluginManager.get(PaymentPlugin.class).getPaymentManager().getYellow2MoneyRate());
  }

  public static long diamond2KwaiCoin(int type, long diamond) {
    switch (type) {
      case 1:
        return yellowDiamond2KwaiCoin(diamond);
      default:
        throw new IllegalArgumentException("Illegal type");
    }
  }

  public static long diamond2MoneyFen(int type, long diamond) {
    switch (type) {
      case 1:
        return yellowDiamond2MoneyFen(diamond);
      default:
        throw new IllegalArgumentException("Illegal type");
    }
  }

  public static long money2KwaiCoin(long money) {
    return (long) div(money, PluginManager.get(PaymentPlugin.class).getPaymentManager().getKwaiCoin2MoneyRate(), 0);
  }

  public static long money2YellowDiamond(long money) {
    return (long) div(money, PluginManager.get(PaymentPlugin.class).getPaymentManager().getYellow2MoneyRate(), 0);
  }

  public static long money2Diamond(int type, long money) {
    switch (type) {
      case 1:
        return money2YellowDiamond(money);
      default:
        throw new IllegalArgumentException("Illegal type");
    }
  }

  public static long yuan2Fen(String yuan) {
    // toBigInteger drops fractional fen: "1.239" gives 123.9, then 123; a non-numeric string
    // throws NumberFormatException.
    return new BigDecimal(yuan).multiply(new BigDecimal(MONEY_YUAN2FEN_UNIT)).toBigInteger().longValue();
  }

  public static final double MONEY_YUAN2FEN_UNIT = 100D;
  public static double fen2Yuan(long fen) {
    // 12345 fen gives 123.45; flooring to two places never changes a whole fen count divided by
    // 100.
    return div(fen, (float) MONEY_YUAN2FEN_UNIT, BigDecimal.ROUND_FLOOR, 2);
  }
}
