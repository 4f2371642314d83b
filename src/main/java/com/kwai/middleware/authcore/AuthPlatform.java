package com.kwai.middleware.authcore;

/**
 * The sign-in platforms a client can be registered for. The id goes into the sns app id
 * ("<prefix>_<id>") the login service gets.
 */
public enum AuthPlatform {
  KWAI("kwai"),
  WECHAT("wechat"),
  QQ("qq"),
  SINA("sina"),
  CM("cm"),
  CT("ct"),
  CU("cu");

  private final String mId;

  AuthPlatform(String id) {
    mId = id;
  }

  public String getId() {
    return mId;
  }
}
