/*
 * Receives the service token from the resource config request. It marks the client's token as
 * ready, so refreshConfig stops requesting, then hands the token to the resolver.
 */
package app.chat.core;

import app.message.core.FileResourceHelper;

public class TokenCallback implements FileResourceHelper.ConfigCallback {
  public final ImClient client;

  public TokenCallback(ImClient imClientMain) {
    this.client = imClientMain;
  }

  @Override
  public void onConfigResult(String serviceToken) {
    ImClient.getTokenReady(this.client).set(true);
    ImClient.getSessionHelper(this.client).updateToken(serviceToken);
  }
}
