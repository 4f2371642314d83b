/*
 * Covers one-key phone login: token, prefetch and operator calls that take a Context, plus getters
 * for a token, a phone number and an access code. Unlike every other interface here, it does not
 * extend Plugin. Its asynchronous calls report through a PhoneOneKeyLoginCallback.
 */
package com.velbeno.gifshow.plugin;

import android.content.Context;

import com.velbeno.gifshow.callback.PhoneOneKeyLoginCallback;

public interface PhoneOneKeyLoginPlugin {

    String getSDKToken();

    boolean isEnablePhoneOneKeyLogin();

    void initCTCCOneKeyLoginTime();

    /**
     * Overload that takes a Context, a callback and an int mobileOperator; the form without
     * arguments returns a String directly.
     */
    void getSDKToken(Context context, PhoneOneKeyLoginCallback callback, int mobileOperator);

    void preFetchCode(Context context, PhoneOneKeyLoginCallback callback, int mobileOperator);

    String getPhoneOneKeyloginLinkName(Context context);

    String getPhoneOneKeyloginLinkUrl(Context context);

    String getOperatorType(Context context);

    String getMobilePhoneNum();

    String getAccessCode();

    int getPhoneOperator(Context context);
}
