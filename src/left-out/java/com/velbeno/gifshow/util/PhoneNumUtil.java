/*
 * Reads which carrier and SIM subscription carry the device's data, using Android telephony
 * services, telephony methods called by name through reflection, and the j_2 helper. Several
 * methods initialise j_2 with the application context before first use. getNetworkSimIMSI picks a
 * subscription through getDataSubId, then builds its result from the operator methods below. The
 * two operator-name methods turn a numeric code into a carrier label and cache it in
 * sOperatorName, which they return unchanged while the app is in the background.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.d.j_2;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.utility.PhoneUtils;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.reflect.JavaCalls;

import androidx.annotation.NonNull;

import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

public final class PhoneNumUtil {
    /**
     * 电信
     */
    public static final String DIANXIN_OPERATOR_NAME = "CTCC";
    /**
     * 联通
     */
    public static final String LIANTONG_OPERATOR_NAME = "CUCC";
    public static final String YIDONG_OPERATOR_NAME = "CMCC";

    /**
     * 移动
     */
    public static final int YIDONG_OPERATOR = 1;
    public static final int LIANTONG_OPERATOR = 2;
    /**
     * 电信
     */
    public static final int DIANXIN_OPERATOR = 3;

    /**
     * Shared cache written by both operator-name methods on each foreground lookup. It stays null
     * until the first foreground lookup, and an unparsable code leaves it unchanged.
     */
    public static String sOperatorName;

    /**
     * Uses -1 as "not found": the default data subscription wins. Only when it is -1 is the
     * current data slot mapped to a subscription, so the result is still -1 if both lookups fail.
     */
    public static int getDataSubId(Context context) {
        int defaultDataSubId = PhoneUtils.getDefaultDataSubId(context);
        if (defaultDataSubId == -1) {
            int currentDataSlotId = PhoneUtils.getCurrentDataSlotId(context);
            if (currentDataSlotId != -1) {
                return PhoneUtils.getSubId(currentDataSlotId, context);
            }
        }
        return defaultDataSubId;
    }

    /**
     * When SystemUtil.aboveApiLevel(29) holds, returns an operator code followed by the sub id,
     * e.g. "12345" and subId 2 give "123452", and a failed id lookup appends "-1". Otherwise
     * returns that subscription's subscriber id, falling back to j_2.a().b() when the id is
     * negative or the value is empty.
     */
    public static String getNetworkSimIMSI(@NonNull Context context) {
        if (j_2.a() == null) {
            j_2.a(context.getApplicationContext());
        }
        if (SystemUtil.aboveApiLevel(29)) {
            int subId = getDataSubId(context);
            String networkSimOperator = (subId >= 0 ? PhoneNumUtil.getSimOperator(context, subId) : null);
            if (TextUtils.isEmpty(networkSimOperator)) {
                networkSimOperator = PhoneNumUtil.getNetworkSimOperator(context);
            }
            return networkSimOperator + subId;
        } else {
            int subId = getDataSubId(context);
            String subscriberId = subId >= 0 ? PhoneUtils.getSubscriberId(subId, context) : null;
            return TextUtils.isEmpty(subscriberId) ? j_2.a().b() : subscriberId;
        }
    }

    /**
     * Returns the first five characters of the registered network operator string. It falls back
     * to getSimOperator(context) when the service is missing or the string is shorter than five.
     */
    public static String getNetworkSimOperator(Context context) {
        TelephonyManager telephonyManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManger == null) {
            return getSimOperator(context);
        }
        String networkOperator = telephonyManger.getNetworkOperator();
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 5) {
            return networkOperator.substring(0, 5);
        }
        return getSimOperator(context);
    }

    /**
     * Runs the same lookup as syncGetOperatorName on the computation scheduler. RxJava 2 rejects
     * null items, so a background call made while sOperatorName is still null reaches the
     * subscriber as an error. Only NumberFormatException is caught, so other failures also go to
     * onError.
     */
    public static Observable<String> getOperatorName(@NonNull Context context) {
        return Observable.fromCallable(
                () -> {
                    if (!ActivityContext.getInstance().isAppOnForeground()) {
                        return sOperatorName;
                    }

                    if (j_2.a() == null) {
                        j_2.a(context.getApplicationContext());
                    }
                    try {
                        int i = Integer.parseInt(j_2.a().a(false));
                        switch (i) {
                            case YIDONG_OPERATOR:
                                sOperatorName = YIDONG_OPERATOR_NAME;
                                break;
                            case LIANTONG_OPERATOR:
                                sOperatorName = LIANTONG_OPERATOR_NAME;
                                break;
                            case DIANXIN_OPERATOR:
                                sOperatorName = DIANXIN_OPERATOR_NAME;
                                break;
                            default:
                                sOperatorName = "";
                                break;
                        }
                        return sOperatorName;
                    } catch (NumberFormatException e) {
                        return "";
                    }
                }).subscribeOn(ThreadSchedulers.computationScheduler);
    }

    public static String getSimOperator(@NonNull Context context) {
        if (j_2.a() == null) {
            j_2.a(context.getApplicationContext());
        }
        String imsi = j_2.a().b();
        return !TextUtils.isEmpty(imsi)
                && imsi.length() >= 5
                ? imsi.substring(0, 5)
                : "";
    }

    /**
     * Calls SubscriptionManager.getSubId by name and takes the first array element. It returns -1
     * below SDK 22, on a null result, or when the call or the indexing throws, an empty array
     * included.
     */
    public static int getSubId(Context context, int slotIdx) {
        int subId = -1;
        if (Build.VERSION.SDK_INT >= 22) {
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            try {
                Object result = JavaCalls.callMethod(subscriptionManager, "getSubId", slotIdx);
                if (result != null) {
                    int[] subIds = (int[]) result;
                    subId = subIds[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subId;
    }

    /**
     * Any state other than absent or unknown counts as present, so a SIM that needs a PIN still
     * returns true.
     */
    public static boolean hasSimCard(Context context) {
        int simState = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 判断系统返回用户的电话号码，和本地的电话号码是否相似。
     */
    public static boolean isMaskPhoneNumSimilar(@NonNull String maskPhoneNum, @NonNull String realPhoneNum) {
        // Needs equal lengths. The text before the first '*' and after the last '*' must each
        // appear somewhere in the real number, not necessarily at its ends: "138****5678" against
        // "13812345678" gives "138" and "5678", both found, so true. The mask needs a '*', since
        // substring(0, -1) throws.
        if (maskPhoneNum.length() != realPhoneNum.length()) {
            return false;
        }
        String prefix = maskPhoneNum.substring(0, maskPhoneNum.indexOf('*'));
        String suffix = maskPhoneNum.substring(maskPhoneNum.lastIndexOf('*') + 1);
        return realPhoneNum.contains(prefix) && realPhoneNum.contains(suffix);
    }

    public static String syncGetOperatorName(@NonNull Context context) {
        if (!ActivityContext.getInstance().isAppOnForeground()) {
            return sOperatorName;
        }
        if (j_2.a() == null) {
            j_2.a(context.getApplicationContext());
        }

        try {
            int i = Integer.parseInt(j_2.a().a(false));

            switch (i) {
                case YIDONG_OPERATOR:
                    sOperatorName = YIDONG_OPERATOR_NAME;
                    break;
                case LIANTONG_OPERATOR:
                    sOperatorName = LIANTONG_OPERATOR_NAME;
                    break;
                case DIANXIN_OPERATOR:
                    sOperatorName = DIANXIN_OPERATOR_NAME;
                    break;
                default:
                    sOperatorName = "";
                    return sOperatorName;
            }
            return sOperatorName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * If the reflective call or the cast throws, returns an empty string; a null result passes
     * through.
     */
    public static String getSimOperator(Context context, int subId) {
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Object result = JavaCalls.callMethod(telephonyManager, "getNetworkOperator", subId);
            return (String) result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
