/*
 * Contract for a payment handler that holds a pay provider, a coin amount and a money amount,
 * takes two listeners, and starts payment through pay(). The setters for amounts and provider
 * return the handler, so calls can chain.
 */
package com.velbeno.gifshow.payment;

import com.velbeno.gifshow.model.response.PaymentConfigResponse;
import com.velbeno.gifshow.payment.api.PayInfoListener;
import com.velbeno.gifshow.payment.api.PayProcessListener;

public interface PayHandlerService {

    PaymentConfigResponse.PayProvider getPayProvider();

    void setSource(String source);

    /**
     * @param ksCoinAmount 快币数量
     * @param moneyFen 支付的总金额
     */
    PayHandlerService setPayItem(long ksCoinAmount, long moneyFen);

    /**
     * Sets only the money amount, unlike setPayItem, which takes both the coin count and the
     * money.
     */
    PayHandlerService setPayMoneyFen(long moneyFen);

    PayHandlerService setPayProvider(PaymentConfigResponse.PayProvider payProvider);

    long getKsCoinAmount();

    long getMoneyFen();

    void pay();

    void setPayInfoListener(PayInfoListener payInfoListener);

    void setProcessListener(PayProcessListener processListener);

    /**
     * 支付成功后是否自动关闭页面
     */
    void setFinishOnSuccess(boolean finish);
}
