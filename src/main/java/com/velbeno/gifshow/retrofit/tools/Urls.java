/*
 * String constants for request parameter keys plus a few fixed web addresses, available
 * unqualified to implementing classes. Several names share one literal, so they stand for the same
 * wire key: act_ref, expTagList and referer each appear twice. Editing one of a pair changes only
 * that name, so code using the two names would then send different keys.
 */
package com.velbeno.gifshow.retrofit.tools;

public abstract interface Urls
{
  /**
   * Equals PARAM_FOLLOW_ACT_REF, so putting both into one map such as NonNullValueMap keeps only
   * the later value.
   */
  public static final String PARAM_ACT_REF = "act_ref";
  public static final String PARAM_BIND_TOKEN = "bindToken";
  public static final String PARAM_BIND_USER_ID = "userId";
  public static final String PARAM_CODE = "code";
  public static final String PARAM_COUNT = "count";
  public static final String PARAM_CURSOR = "pcursor";
  public static final String PARAM_DEVICE_MODE = "deviceMode";
  public static final String PARAM_DEVICE_NAME = "deviceName";
  /**
   * The short keys e, iv and kh each have a numbered twin (e2, iv2, kh2); they are distinct keys,
   * so one map can hold both sets.
   */
  public static final String PARAM_ENCRYPT = "e";
  public static final String PARAM_ENCRYPT2 = "e2";
  public static final String PARAM_EXP_TAG_LIST = "expTagList";
  public static final String PARAM_FOLLOW_ACTIVITY_ID = "activity_id";
  public static final String PARAM_FOLLOW_ACT_REF = "act_ref";
  public static final String PARAM_FOLLOW_EXP_TAG = "exp_tag";
  public static final String PARAM_FOLLOW_EXP_TAG0 = "exp_tag0";
  public static final String PARAM_FOLLOW_EXP_TAG_LIST = "expTagList";
  public static final String PARAM_FOLLOW_FTYPE = "ftype";
  public static final String PARAM_FOLLOW_H5_BRIDGE_NAME = "h5_bridge_name";
  public static final String PARAM_FOLLOW_H5_PAGE_URL = "h5_page_url";
  public static final String PARAM_FOLLOW_PAGEREF = "page_ref";
  public static final String PARAM_FOLLOW_PHOTO_INFO = "photoinfo";
  public static final String PARAM_FOLLOW_PLATFORM = "followPlatform";
  /**
   * Same literal as PARAM_REFERER; PARAM_PRE_REFERER is a different key.
   */
  public static final String PARAM_FOLLOW_REFER = "referer";
  public static final String PARAM_FOLLOW_SOURCE = "followSource";
  public static final String PARAM_FOLLOW_TOUID = "touid";
  public static final String PARAM_INIT_VECTOR = "iv";
  public static final String PARAM_INIT_VECTOR2 = "iv2";
  public static final String PARAM_KEY_HASH = "kh";
  public static final String PARAM_KEY_HASH2 = "kh2";
  public static final String PARAM_MESSAGE_ID = "message_id";
  public static final String PARAM_MOBILE = "mobile";
  public static final String PARAM_MOBILE_CODE = "mobileCode";
  public static final String PARAM_MOBILE_COUNTRY_CODE = "mobileCountryCode";
  public static final String PARAM_NAME = "name";
  public static final String PARAM_ORDER_ID = "ksOrderId";
  public static final String PARAM_PASSWORD = "password";
  public static final String PARAM_PHOTO_ID = "photo_id";
  public static final String PARAM_PRE_REFERER = "pre_referer";
  public static final String PARAM_PUBLIC_KEY = "publicKey";
  public static final String PARAM_RAW = "raw";
  public static final String PARAM_REFERER = "referer";
  public static final String PARAM_SECRETE = "secret";
  public static final String PARAM_SERVER_EXP_TAG = "serverExpTag";
  public static final String PARAM_TYPE = "type";
  public static final String PARAM_USER_ID = "user_id";
  public static final String PARAM_VALUE = "value";
  public static final String PARAM_VERIFY_CODE = "verifyCode";
  /**
   * An Android package name, not a request key.
   */
  public static final String TENCENT_MOBLIE_MANAGER_PACKAGENAME = "com.tencent.qqpimsecure";
  /**
   * Complete URLs; URL_WEB_BASE ends without a slash, so paths appended to it need their own
   * leading slash.
   */
  public static final String URL_AUTHORIZATION = "https://open.platform.example/oauth2/authorize";
  public static final String URL_COBRA_SERVICE_ITEM = "http://www.app.example/i/sp/agrm";
  public static final String URL_WEB_BASE = "http://www.app.example/fw";
}
