/*
 * Builds a LoginInfo from a login reply by hand, reading the new-user flag, the third-party
 * profile and the user profile. It then takes the token fields either from a nested tokenInfo
 * object or from the reply's top level. The profile is decoded into the class named by the
 * PassportManager config, and loginServiceID picks the service token key.
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.passport.PassportManager;

import java.lang.reflect.Type;

/**
 * Relies on PassportManager having been initialised, since the profile class comes from its
 * config.
 */
public class LoginInfoDeserializer implements JsonDeserializer<LoginInfo> {

  public String loginServiceID;

  public LoginInfoDeserializer(String serviceID) {
    this.loginServiceID=serviceID;
  }

  @Override
  public LoginInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // The cast throws ClassCastException if the reply is not a JSON object.
    JsonObject jsonObject = (JsonObject) json;

    boolean isNewUser = JsonUtils.optBoolean(jsonObject, LoginInfo.KEY_IS_NEW_USER, false);
    JsonElement snsProfile = JsonUtils.optElement(jsonObject, LoginInfo.KEY_SNS_PROFILE);

    UserProfile userProfile = context.deserialize(JsonUtils.optElement(jsonObject, LoginInfo
        .KEY_USER_PROFILE),
        PassportManager.getInstance().getInitConfig().getUserProfileClass());

    // 部分业务 token 信息直接返回在 token 里，部分返回在总的信息里，两者都要支持
    TokenInfo tokenInfo;
    if (jsonObject.has(LoginInfo.KEY_TOKEN_INFO)) {
      tokenInfo = context.deserialize(JsonUtils.optElement(jsonObject, LoginInfo.KEY_TOKEN_INFO),
          TokenInfo.class);
    } else {
      tokenInfo = context.deserialize(jsonObject, TokenInfo.class);
      // The flat form stores the service token under the service id plus _st: service id "abc"
      // reads key abc_st, and an absent key gives an empty string.
      tokenInfo.setServiceToken(JsonUtils.optString(jsonObject, loginServiceID+"_st", ""));
    }

    LoginInfo loginInfo = new LoginInfo();
    loginInfo.setIsNewUser(isNewUser);
    loginInfo.setTokenInfo(tokenInfo);
    loginInfo.setSnsProfileJson(snsProfile != null ? snsProfile.toString() : "");
    loginInfo.setUserProfile(userProfile);
    return loginInfo;
  }
}
