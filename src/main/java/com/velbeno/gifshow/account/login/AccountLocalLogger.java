/*
 * Writes account-flow log lines for login, logout, account switching, third-party authorization,
 * captcha, password and phone one-key login, all under one tag. Each method is static and keeps no
 * state. It builds its message by joining constant fragments with caller values. A few methods
 * read QCurrentUser.me() or the PhoneOneKeyLoginPlugin singleton at call time, so what they log
 * depends on when they are called.
 */
package com.velbeno.gifshow.account.login;

import android.content.Context;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.events.LoginEvent;
import com.velbeno.gifshow.events.LogoutEvent;
import com.velbeno.gifshow.plugin.PhoneOneKeyLoginPlugin;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

public class AccountLocalLogger {
    /**
     * Every method logs under this tag, so filtering on it collects the whole account trail.
     */
    public static final String ACCOUNT_LOG_TAG = "[Social][Account]";

    /**
     * Fragments are joined with no separators, so those ending in '=' or ':' expect the value to
     * follow directly.
     */
    public static final String ACCOUNT_LOG_NORMAL_LOGIN = "普通登录";
    public static final String ACCOUNT_LOG_NORMAL_LOGOUT = "普通登出";
    public static final String ACCOUNT_LOG_START_LOGIN = "开始登录";
    public static final String ACCOUNT_LOG_START_LOGOUT = "开始退出登录,uid=";
    public static final String ACCOUNT_LOG_LOGIN_SUCCESS = "登录成功，uid=";
    public static final String ACCOUNT_LOG_CANCEL_LOGIN = "取消登录";

    public static final String ACCOUNT_LOG_QQ_LOGIN = "三方登录-QQ";
    public static final String ACCOUNT_LOG_WECHAT_LOGIN = "三方登录-微信";
    public static final String ACCOUNT_LOG_WEIBO_LOGIN = "三方登录-微博";
    public static final String ACCOUNT_LOG_START_THIRD_LOGIN_AUTHORIZE = "开始三方授权";
    public static final String ACCOUNT_LOG_THIRD_LOGIN_AUTHORIZE_CANCEL = "取消三方授权";
    public static final String ACCOUNT_LOG_THIRD_LOGIN_AUTHORIZE_SUCCESS = "三方授权成功";

    public static final String ACCOUNT_LOG_ADD_ACCOUNT_LOGIN = "添加账号登录";
    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT = "切换账号";
    public static final String ACCOUNT_LOG_REGISTETR_ACCOUNT_LOGIN = "注册账号登录";
    public static final String ACCOUNT_LOG_RESET_PASSWORD_LOGIN = "重置密码登录";

    public static final String ACCOUNT_LOG_SHOULD_PRECHECK = "执行precheck";
    public static final String ACCOUNT_LOG_SHOULD_NOT_PRECHECK = "不执行precheck:";

    public static final String ACCOUNT_LOG_MOBILE_CHECKER = "mobile_checker:canLogin：";

    public static final String ACCOUNT_LOG_VERIFY_CODE_LOGIN = "验证码登录";
    public static final String ACCOUNT_LOG_VERIFY_CODE_REGISTER = "验证码注册";

    public static final String ACCOUNT_LOG_CAN_PHONE_ONEKEY_LOGIN = "通过手机号登录，可以一键登录，isp=";
    public static final String ACCOUNT_LOG_CAN_NOT_PHONE_ONEKEY_LOGIN = "通过手机号登录，不可以一键登录";
    public static final String ACCOUNT_LOG_PHONE_ONEKEY_LOGIN_SUCCESS = "一键登录成功";
    public static final String ACCOUNT_LOG_PHONE_ONEKEY_LOGIN_FAIL = "一键登录失败";

    public static final String ACCOUNT_LOG_PASSWORD_LOGIN = "密码登录";
    public static final String ACCOUNT_LOG_PASSWORD_LOGIN_FAIL_TWICE = "连续输错密码2次，尝试用验证码登录";

    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT_SUCCESS = "切换账号成功";
    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT_CANCEL = "切换账号取消";
    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT_FAIL = "切换账号失败";
    public static final String ACCOUNT_LOG_START_SWITCH_ACCOUNT = "开始切换账号";
    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT_FROM_UID = "切换账号源uid :";
    public static final String ACCOUNT_LOG_SWITCH_ACCOUNT_TO_UID = "切换账号切往uid :";

    /**
     * Put before whatever status value follows, whether a biz error code, RESULT_OK or a caller
     * string.
     */
    public static final String ACCOUNT_LOG_ERROR = " error =  ";
    public static final String ACCOUNT_LOG_LOGIN_TYPE = " loginType: ";
    public static final String ACCOUNT_LOG_OPERATOR_TYPE = "运营商类型:";
    public static final String ACCOUNT_LOG_EVENT_TYPE = "event类型:";

    public static final String ACCOUNT_LOG_LOGOUT_EVENT = "发送logout通知";
    public static final String ACCOUNT_LOG_LOGIN_EVENT = "发送login通知,uid=";

    /**
     * Status codes read by logJsVerifyThirdPartyLogin; any other value logs nothing there.
     */
    public static final int RESULT_START = 0;
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;
    public static final int RESULT_FAIL = 3;

    /**
     * Example: ids "1" and "2" give "开始切换账号切换账号源uid :1切换账号切往uid :2", since nothing separates the
     * fragments.
     */
    public static void startSwitchAccount(String fromId, String toId) {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_START_SWITCH_ACCOUNT + ACCOUNT_LOG_SWITCH_ACCOUNT_FROM_UID + fromId + ACCOUNT_LOG_SWITCH_ACCOUNT_TO_UID + toId);
    }

    /**
     * A success logs only the fixed success text; the two ids and bizErrorcode are written only on
     * failure.
     */
    public static void switchAccountResult(boolean succeed, String fromId, String toId, int bizErrorcode) {
        String outputMessage = null;
        if (succeed) {
            outputMessage = ACCOUNT_LOG_SWITCH_ACCOUNT_SUCCESS;
        } else {
            outputMessage = ACCOUNT_LOG_SWITCH_ACCOUNT_FAIL + ACCOUNT_LOG_SWITCH_ACCOUNT_FROM_UID + fromId + ACCOUNT_LOG_SWITCH_ACCOUNT_TO_UID + toId + ACCOUNT_LOG_ERROR + bizErrorcode;
        }
        Log.i(ACCOUNT_LOG_TAG, outputMessage);
    }

    public static void cancelSwitchAccount() {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_SWITCH_ACCOUNT_CANCEL);
    }

    public static void logStartLogin() {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_START_LOGIN);
    }

    public static void logStartLogout(String oldUid) {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_START_LOGOUT + oldUid);
    }

    /**
     * The outcome comes from whether the current user is logged in when this runs. A failed login,
     * or a call made before the user state is updated, is logged as a cancel.
     */
    public static void logLoginResult() {
        String outputMessage = null;
        if (QCurrentUser.me().isLogined()) {
            outputMessage = ACCOUNT_LOG_LOGIN_SUCCESS + QCurrentUser.me().getId();
        } else {
            outputMessage = ACCOUNT_LOG_CANCEL_LOGIN;
        }
        Log.i(ACCOUNT_LOG_TAG, outputMessage);
    }

    /**
     * authorizeType is turned into a platform label by processThirdPlatformType and then followed
     * by the success or cancel text.
     */
    public static void logThirdLoginAuthorizeResult(boolean authorizeSucceed, int authorizeType) {
        Log.i(ACCOUNT_LOG_TAG, processThirdPlatformType(authorizeType) + (authorizeSucceed ? ACCOUNT_LOG_THIRD_LOGIN_AUTHORIZE_SUCCESS : ACCOUNT_LOG_THIRD_LOGIN_AUTHORIZE_CANCEL));
    }

    public static void logStartThirdLoginAuthorize(int authorizeType) {
        Log.i(ACCOUNT_LOG_TAG, processThirdPlatformType(authorizeType) + ACCOUNT_LOG_START_THIRD_LOGIN_AUTHORIZE);
    }

    /**
     * With a throwable, the error part is the KwaiException code if it is one, or else
     * getMessage(), which prints "null" when absent. Without a throwable, RESULT_OK (1) is logged
     * in that place.
     */
    public static void logThirdLoginPrecheck(int authorizeType, boolean shouldPrecheck, Throwable e) {
        if (e != null) {
            Log.i(ACCOUNT_LOG_TAG, processThirdPlatformType(authorizeType) + (shouldPrecheck ? ACCOUNT_LOG_SHOULD_PRECHECK : ACCOUNT_LOG_SHOULD_NOT_PRECHECK) + ACCOUNT_LOG_ERROR + (( e instanceof KwaiException) ? (Object) ((KwaiException) e).mErrorCode : e.getMessage()));
        } else {
            Log.i(ACCOUNT_LOG_TAG, processThirdPlatformType(authorizeType) + (shouldPrecheck ? ACCOUNT_LOG_SHOULD_PRECHECK : ACCOUNT_LOG_SHOULD_NOT_PRECHECK) + ACCOUNT_LOG_ERROR + RESULT_OK);
        }
    }

    /**
     * The caller supplies the whole message prefix; only the error code is added here.
     */
    public static void logThirdLoginResult(String outputMessage, int bizErrorcode) {
        Log.i(ACCOUNT_LOG_TAG, outputMessage + ACCOUNT_LOG_ERROR + bizErrorcode);
    }

    /**
     * canLogin is printed as "true" or "false", then authorizeType, then delay after the error
     * fragment.
     */
    public static void logOldProcessMobilechecker(boolean canLogin ,int authorizeType, String delay) {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_MOBILE_CHECKER + String.valueOf(canLogin) + ACCOUNT_LOG_LOGIN_TYPE + authorizeType + ACCOUNT_LOG_ERROR + delay);
    }

    public static void logPhoneOneKeyLoginResult(boolean result, String isp, int bizErrorcode) {
        Log.i(ACCOUNT_LOG_TAG, (result ? ACCOUNT_LOG_PHONE_ONEKEY_LOGIN_SUCCESS : ACCOUNT_LOG_PHONE_ONEKEY_LOGIN_FAIL) + ACCOUNT_LOG_OPERATOR_TYPE + isp + ACCOUNT_LOG_ERROR + bizErrorcode);
    }

    /**
     * The phone operator is looked up through the plugin singleton only when canLogin is true;
     * otherwise a fixed text is logged and context is not used.
     */
    public static void logCanPhoneOneKeyPhoneLogin(boolean canLogin, Context context) {
        Log.i(ACCOUNT_LOG_TAG, canLogin ? ACCOUNT_LOG_CAN_PHONE_ONEKEY_LOGIN + Singleton.get(PhoneOneKeyLoginPlugin.class).getPhoneOperator(context) : ACCOUNT_LOG_CAN_NOT_PHONE_ONEKEY_LOGIN);
    }

    public static void logPasswordFailToCaptchaLogin() {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_PASSWORD_LOGIN_FAIL_TWICE);
    }

    public static void logCaptchaLoginOrRegister(boolean isLogin, int bizError) {
        Log.i(ACCOUNT_LOG_TAG, (isLogin ? ACCOUNT_LOG_VERIFY_CODE_LOGIN : ACCOUNT_LOG_VERIFY_CODE_REGISTER) + ACCOUNT_LOG_ERROR + bizError);
    }

    public static void logPasswordLogin(int bizError) {
        Log.i(ACCOUNT_LOG_TAG, ACCOUNT_LOG_PASSWORD_LOGIN + ACCOUNT_LOG_ERROR + bizError);
    }

    /**
     * Maps the RESULT_* codes to messages; the cancel, fail and start texts here are inline
     * literals rather than constants.
     */
    public static void logJsVerifyThirdPartyLogin(ThirdPartyLoginPlatform platform , int loginStatus) {
        if (loginStatus == RESULT_OK) {
            Log.i(ACCOUNT_LOG_TAG, platform.getName() + ACCOUNT_LOG_THIRD_LOGIN_AUTHORIZE_SUCCESS);
        } else if (loginStatus == RESULT_CANCEL) {
            Log.i(ACCOUNT_LOG_TAG, platform.getName() + "三方授权取消");
        } else if (loginStatus == RESULT_FAIL) {
            Log.i(ACCOUNT_LOG_TAG, platform.getName() + "三方授权失败");
        } else if (loginStatus == RESULT_START) {
            Log.i(ACCOUNT_LOG_TAG, platform.getName() + "三方授权开始");
        }
    }

    /**
     * Logged at debug level, unlike the info-level methods above.
     */
    public static void logReceiveLogoutEvent(LogoutEvent event) {
        Log.d(ACCOUNT_LOG_TAG, ACCOUNT_LOG_LOGOUT_EVENT + " " + ACCOUNT_LOG_EVENT_TYPE + processLogoutEventType(event));
    }

    /**
     * The uid is read from the current user when the event is handled, not taken from the event.
     */
    public static void logReceiveLoginEvent(LoginEvent event) {
        Log.d(ACCOUNT_LOG_TAG, ACCOUNT_LOG_LOGIN_EVENT + QCurrentUser.me().getId() + " " + ACCOUNT_LOG_EVENT_TYPE + processLoginEventType(event));
    }

    // 5 is WeChat, 6 is QQ, anything else is logged as Weibo.
    public static String processThirdPlatformType(int thirdPlatformType) {
        if (thirdPlatformType == 5) {
            return ACCOUNT_LOG_WECHAT_LOGIN;
        } else if (thirdPlatformType == 6) {
            return ACCOUNT_LOG_QQ_LOGIN;
        } else {
            return ACCOUNT_LOG_WEIBO_LOGIN;
        }
    }

    /**
     * Flags are checked in a fixed order and the first true one wins. An event with both
     * isAddAccount and isSwitchAccount set is logged as an add-account login, and one with no
     * flags as a normal login.
     */
    public static String processLoginEventType(LoginEvent event) {
        if (event.isAddAccount) {
            return ACCOUNT_LOG_ADD_ACCOUNT_LOGIN;
        } else if (event.isSwitchAccount) {
            return ACCOUNT_LOG_SWITCH_ACCOUNT;
        } else if (event.isNewRegister) {
            return ACCOUNT_LOG_REGISTETR_ACCOUNT_LOGIN;
        } else if (event.isResetPassword) {
            return ACCOUNT_LOG_RESET_PASSWORD_LOGIN;
        } else {
            return ACCOUNT_LOG_NORMAL_LOGIN;
        }
    }

    /**
     * Only isSwitchAccount matters; every other logout is logged as a normal logout.
     */
    public static String processLogoutEventType(LogoutEvent event) {
        return event.isSwitchAccount ? ACCOUNT_LOG_SWITCH_ACCOUNT : ACCOUNT_LOG_NORMAL_LOGOUT;
    }
}
