/*
 * Shared constants for the push SDK: keys for intent extras and parameters, message status labels,
 * provider identifiers in string and integer form, notification ids and icon names, and timing
 * defaults. None of these values hold state, but other code writes and reads them, so changing a
 * value changes what it stores or looks up.
 */
package com.velbeno.gifshow.push;

public class PushConstants {

    public static final String MESSAGE_ID = "message_id";

    public static final int NOTIFY_ID_FOREGROUND_SERVICE = 1;
    public static final int DEFAULT_MAX_PUSH_MESSAGE_RECORD_SIZE = 15;

    public static final String PROCESS_STATUS = "process_status";
    /**
     * The leading colon follows Android's convention for a process private to the app, whose full
     * name is the package name plus this suffix.
     */
    public static final String PROCESS_NAME_PUSH_SERVICE = ":pushservice";
    public static final String DEFAULT_NOTIFY_CHANNEL_ID = "default_push_sdk_notify_channel";

    public static final String SDK_NAME = "push";
    public static final String TAG = "push";
    /**
     * Negative, so it cannot be mistaken for a real count of zero or more.
     */
    public static final int UNKNOWN_BADGE_COUNT = -1;
    /// provider
    public static final String PROVIDER = "provider";
    /**
     * Each of these string ids has an integer counterpart below, which also lists APNS with no
     * string form here; XG is upper-case unlike the rest, so a case-sensitive comparison must
     * match it exactly.
     */
    public static final String PROVIDER_LOCAL = "local";
    public static final String PROVIDER_GETUI = "getui";
    public static final String PROVIDER_HUAWEI = "huawei";
    public static final String PROVIDER_MEIZU = "meizu";
    public static final String PROVIDER_XIAOMI = "xiaomi";
    public static final String PROVIDER_FIREBASE = "firebase";
    public static final String PROVIDER_XINGE = "XG";
    public static final String PROVIDER_JIGUANG = "jiguang";
    public static final String PROVIDER_OPPO = "oppo";
    public static final String PROVIDER_VIVO = "vivo";
    public static final String PROVIDER_KUAISHOU = "ks";
    public static final String PROVIDER_UNKNOWN = "unknown";

    /**
     * Local and unknown take negative codes and the others start at 0, but 10 is unassigned, so
     * code that assumes a dense range from 0 to the count would miss KUAISHOU at 11.
     */
    public static final int PROVIDER_NEW_LOCAL = -2;
    public static final int PROVIDER_NEW_UNKNOWN = -1;
    public static final int PROVIDER_NEW_GETUI = 0;
    public static final int PROVIDER_NEW_XIAOMI = 1;
    public static final int PROVIDER_NEW_HUAWEI = 2;
    public static final int PROVIDER_NEW_MEIZU = 3;
    public static final int PROVIDER_NEW_APNS = 4;
    public static final int PROVIDER_NEW_JIGUANG = 5;
    public static final int PROVIDER_NEW_FIREBASE = 6;
    public static final int PROVIDER_NEW_XINGE = 7;
    public static final int PROVIDER_NEW_OPPO = 8;
    public static final int PROVIDER_NEW_VIVO = 9;
    public static final int PROVIDER_NEW_KUAISHOU = 11;

    /**
     * push provider token of certain receivers
     */
    public static final String PROVIDER_TOKEN = "provider_token";
    public static final String PARAM_DID = "did";
    /**
     * whether show notify at foreground
     */
    public static final String PARAM_ENABLE_NOTIFY = "enable_notify";
    /**
     * badge count that user can see on the mobile screen
     */
    public static final String PARAM_CUR_BADGE = "badge_curr";
    /**
     * last report status in millisecond
     */
    public static final String PARAM_LAST_REPORT_MS = "last_ts";
    /**
     * some identify for the register service
     */
    public static final String SERVER_KEY = "server_key";
    /**
     * sdk version
     */
    public static final String SDK_VERSION = "sdkver";
    /**
     * startup source of the app
     */
    public static final String STARTUP_SOURCE = "startup_source";

    /**
     * message discarded to be process
     */
    public static final String STATUS_DISCARD = "discard";
    /**
     * message sneaked into SDK
     */
    public static final String STATUS_SNEAKED = "sneaked";
    /**
     * message displayed as notification
     */
    public static final String STATUS_NOTIFIED = "notified";
    /**
     * message get duplicated id
     */
    public static final String STATUS_DUPLICATED = "duplicated";
    /**
     * message reach rate/frequency limit and has to be cancelled
     */
    public static final String STATUS_FREQCONTROL = "freqcontrol";

    public static final String PUSH_BACK = "push_back";

    /**
     * push action
     */
    public static final String ACTION_PUSH = "kwai.intent.action.PUSH";

    /**
     * push msg data
     */
    public static final String PUSH_MSG_DATA = "PUSH_MSG_DATA";
    /**
     * A separate key from PUSH_MSG_DATA, so the code that puts the data and the code that reads it
     * must agree on which of the two keys it uses.
     */
    public static final String PUSH_MSG_DATA_JSON = "PUSH_MSG_DATA_JSON";

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes; the L suffixes make the multiplication
     * run in long.
     */
    public static final long DEFAULT_REGISTER_INTERVAL = 30L * 60L * 1000L;


    // notify icon resource name
    public static final String NAME_NOTIFY_SMALL_ICON = "notification_icon_small";
    /**
     * These are resource names rather than resource ids, so they are meant to be looked up by name
     * in the app's resources.
     */
    public static final String NAME_NOTIFY_LARGE_ICON = "notification_icon_large";
}
