package com.velbeno.gifshow.payment.api;

import com.velbeno.gifshow.model.response.PaymentConfigResponse;
import com.velbeno.gifshow.model.response.WalletResponse;

/**
 * 支付回调
 */
public interface PayCallback {

    /**
     * @see com.velbeno.gifshow.model.response.PaymentConfigResponse.PaySource
     * @return 支付来源
     */
    @PaymentConfigResponse.PaySource
    int getPaySource();

    /** 是否需要二次确认支付状态 */
    boolean isNeedConfirmPayResult();

    /**
     * The orderInfo given here is the same kind of value as in the success, cancel and failure
     * callbacks below.
     */
    void onOrderPrepared(String orderInfo);

    /**
     * 支付成功
     *
     * @param orderInfo 支付的订单号
     * @param walletResponse 最新的钱包信息
     */
    void onPaySuccess(String orderInfo, WalletResponse walletResponse);

    /**
     * 支付取消回调
     *
     * @param orderInfo 支付的订单号
     */
    void onPayCancel(String orderInfo);

    /**
     * 支付失败
     *
     * @param orderInfo 支付的订单号
     */
    void onPayFailure(String orderInfo, Throwable e);
}
