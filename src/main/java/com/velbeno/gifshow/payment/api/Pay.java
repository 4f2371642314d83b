/*
 * Payment entry point with three pay overloads that differ in bonus amounts and referrer; each
 * reports back through a PayCallback.
 */
package com.velbeno.gifshow.payment.api;

/**
 * 统一的支付接口
 */
public interface Pay {

    void pay(long ksCoinAmount, long payMoneyFen, PayCallback callback);

    void pay(long ksCoinAmount, long payMoneyFen, long bonusCoinAmount, long bonusMoneyFen, String referrer, PayCallback callback);

    /**
     * @param referrer 支付的来源
     */
    void pay(long ksCoinAmount, long payMoneyFen, String referrer, PayCallback payCallback);
}
