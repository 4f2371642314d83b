package com.velbeno.gifshow.model.response;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The payment configuration PaymentManager.getPaymentConfig answers with: recharge items, activity
 * items, the pay providers (recharge, folded, withdraw) and the common function items. The payment
 * interfaces name these types only; no caller in the tree reads a field of them yet, so they hold
 * none.
 */
public class PaymentConfigResponse implements Serializable {

  /** The source a payment comes from, as PayCallback.getPaySource answers it. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PaySource {
  }

  /** One way to pay or withdraw (a wallet or payment channel). */
  public static class PayProvider implements Serializable {
  }

  /** One recharge choice: coins for money. */
  public static class RechargeItem implements Serializable {
  }

  /** One recharge activity entry. */
  public static class ActivieItem implements Serializable {
  }

  /** One entry of the wallet's common functions. */
  public static class CommonFunctionItem implements Serializable {
  }
}
