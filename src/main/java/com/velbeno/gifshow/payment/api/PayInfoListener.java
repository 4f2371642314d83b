/*
 * Callback with two notifications: a new pay provider, and new coin and total money amounts.
 */
package com.velbeno.gifshow.payment.api;

import com.velbeno.gifshow.model.response.PaymentConfigResponse;

public interface PayInfoListener {

    void onProviderChanged(PaymentConfigResponse.PayProvider payProvider);

    /**
     * @param ksCoinAmount 快币数量
     * @param totalMoneyFen 需要支付的总金额
     */
    void onAmountChanged(long ksCoinAmount, long totalMoneyFen);
}
