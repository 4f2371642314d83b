/*
 * Contract for a payment service that covers key setup, payment configuration and its cache,
 * wallet balances with change listeners, third-party account authorization and binding, and token
 * encryption. Network-style operations return RxJava Observables, while getters such as
 * getRechargeItems and getKwaiCoin return plain values. BindResult is the type emitted by
 * bindProvider.
 */
package com.velbeno.gifshow.payment;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.response.PaymentConfigResponse;
import com.velbeno.gifshow.model.response.WalletResponse;
import com.velbeno.gifshow.payment.api.OnWalletInfoChangedListener;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PaymentManager {

    /**
     * A BindResult made with new and never assigned has mCode 0, which reads as this cancel state,
     * since none of the factories sets it.
     */
    int STATE_BIND_CANCEL = 0;

    int STATE_BIND_SUCCESS = 1;

    int STATE_BIND_ERROR = 511;

    int STATE_BIND_FAIL = 512;

    /**
     * Mutable holder with public fields; each factory sets both the code and the message.
     */
    class BindResult {

        public static BindResult success() {
            BindResult result = new BindResult();
            result.mCode = STATE_BIND_SUCCESS;
            // Success stores an empty string rather than null, so mMessage is non-null on this
            // path.
            result.mMessage = "";
            return result;
        }

        public static BindResult error(String message) {
            BindResult result = new BindResult();
            result.mCode = STATE_BIND_ERROR;
            // The message is stored exactly as passed, with no null check; fail does the same.
            result.mMessage = message;
            return result;
        }

        public static BindResult fail(String message) {
            BindResult result = new BindResult();
            result.mCode = STATE_BIND_FAIL;
            result.mMessage = message;
            return result;
        }

        /**
         * 结果码，
         *
         * @see #STATE_BIND_CANCEL
         * @see #STATE_BIND_SUCCESS
         * @see #STATE_BIND_ERROR
         * @see #STATE_BIND_FAIL
         */
        public int mCode;

        /**
         * 结果信息
         */
        public String mMessage;
    }

    ////////// init
    void initKey();

    void clearCache();

    void clearPayConfigCache();

    /////////////初始化一些数据
    void refreshPayment();

    void refreshKey();

    boolean needRequestPayConfig();

    ///////////// 获取充值配置信息
    Observable<PaymentConfigResponse> getPaymentConfig(RequestTiming timing);

    List<PaymentConfigResponse.RechargeItem> getRechargeItems();

    List<PaymentConfigResponse.ActivieItem> getActiveItemList();

    List<PaymentConfigResponse.PayProvider> getRechargeProviders();

    List<PaymentConfigResponse.PayProvider> getFoldProviders();

    List<PaymentConfigResponse.PayProvider> getWithdrawProviders();

    List<PaymentConfigResponse.CommonFunctionItem> getCommonFunctionItems();

    long getRechargeFirstTimeMoneyFen();

    long getRechargeFirstTimeGiftCoins();

    /**
     * The three conversion rates are floats, so amounts derived from them can carry floating-point
     * rounding.
     */
    float getYellow2KwaiCoinRate();

    float getKwaiCoin2MoneyRate();

    float getYellow2MoneyRate();

    String getRechargeActivityHint();

    boolean isEnableCouponList();

    //////////////// 获取钱包
    void updateWalletResponse(WalletResponse walletResponse);

    WalletResponse getWalletResponse();

    /**
     * @return 快币数量
     */
    long getKwaiCoin();

    /**
     * @return 可提现金额
     */
    long getWithdrawMoney();

    /** 是否充值过 */
    boolean hasDeposited();

    /** 是否有充值活动 */
    boolean hasRechargeActivity();

    /** 获取黄钻数量 */
    long getYellowDiamond();

    ///////////// 获取余额信息和充值、提现需要的信息
    Observable<WalletResponse> getWalletInfo();

    /**
     * Pairs with removeOnWalletInfoChangeListener; this interface says nothing about duplicate or
     * null listeners.
     */
    void addOnWalletInfoChangeListener(OnWalletInfoChangedListener listener);

    void removeOnWalletInfoChangeListener(OnWalletInfoChangedListener listener);

    //////////////////////账号绑定

    Observable<AuthThirdResult> authThirdAccount(String authType, GifshowActivity activity, String task);

    /**
     * 绑定账号
     *
     * @return BindResult
     */
    Observable<BindResult> bindProvider(String authCode, GifshowActivity activity, String authType);

    /** 功能是否开放 */
    boolean isRewardHistoryEnable();

    ///////////////////////签名，加解密
    Observable<Map<String, String>> encrypt(@NonNull String token);

    /**
     * Takes and emits the same types as encrypt, and its token is also marked NonNull.
     */
    Observable<Map<String, String>> refreshKeyAndEncrypt(@NonNull String token);
}
