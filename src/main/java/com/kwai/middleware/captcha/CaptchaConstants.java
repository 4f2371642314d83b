/*
 * Holds shared keys and codes for the captcha flow: the "captcha" type matched by the close
 * handler, the token result key read by callers of CaptchaActivity, JSON field names, command
 * names and a parse-failure code.
 */
package com.kwai.middleware.captcha;

public final class CaptchaConstants {

  public static final String CAPTCHA = "captcha";

  public static final String COMMAND_SET_TITLE = "setPageTitle";
  public static final String COMMAND_TOAST = "showToast";
  public static final String COMMAND_SUBMIT = "submitData";

  public static final String RESULT_KEY_TOKEN = "token";
  public static final String JSON_KEY_TYPE = "type";
  public static final String JSON_KEY_DATA = "data";
  public static final String JSON_KEY_TOKEN = "token";
  public static final String JSON_KEY_TEXT = "text";

  public static final int ERROR_CODE_PARSE_FAIL = -100;
}
