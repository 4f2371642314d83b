/*
 * Annotation type holding int source codes as constants; the values skip 7, 8 and 14, and 100
 * stands apart for other third parties.
 */
package com.velbeno.gifshow.util;

public @interface ContactPageFrom {
  int UNKNOWN = 0;
  int PHONE = 1;
  int NEWS = 2;
  int NOTIFICATIONS = 3;
  int THIRD_QQ = 4;
  int THIRD_WECHAT = 5;
  int ADD_FRIENDS = 6;
  int SETTINGS_BIND_PHONE = 9;
  int SERVER = 10;
  int CHILD_LOCK = 11;
  int LOGIN_ALERT_DIALOG = 12;
  int ACCOUNT_SECURITY_BIND_PHONE = 13;
  int SMS_SHARE = 15;

  int THIRD_OTHER = 100;
}
