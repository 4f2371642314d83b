package com.velbeno.azeroth.passport;

/**
 * The Retrofit variant's consumer for a fixed service ID: an HTTP 401 makes PassportManager
 * refresh that service's token.
 */
public class TokenExpiredConsumer extends com.velbeno.retrofit.passport.TokenExpiredConsumer {

  public TokenExpiredConsumer(String passportServiceID) {
    super(() -> passportServiceID);
  }
}
