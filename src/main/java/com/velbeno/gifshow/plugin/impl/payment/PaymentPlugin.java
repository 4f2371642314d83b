/*
 * Plugin contract for payments: creates a Pay for a provider config, exposes the PaymentManager
 * whose rates PaymentUtils reads, and opens wallet and recharge screens.
 */
package com.velbeno.gifshow.plugin.impl.payment;

import android.content.Context;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.response.PaymentConfigResponse;
import com.velbeno.gifshow.payment.PaymentManager;
import com.velbeno.gifshow.payment.api.Pay;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.util.Map;

public interface PaymentPlugin extends Plugin {

  @NonNull
  Pay createPay(GifshowActivity activity, PaymentConfigResponse.PayProvider config);

  @Deprecated
  @NonNull
  PaymentManager getPaymentManager();

  void startMyWalletActivity(Context context);

  /**
   * These overloads open the recharge list with a source alone, a message and profile flag, or a
   * source plus extra params.
   */
  void startRechargeKwaiCoinListActivity(Context context,final String source);

  void startRechargeKwaiCoinListActivity(Context context, String message, boolean isFromProfile);

  void startRechargeKwaiCoinListActivity(Context context, String source, Map<String, String> params);

}
