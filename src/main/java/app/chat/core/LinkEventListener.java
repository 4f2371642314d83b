/*
 * Forwards link events to the client as states: 2 for an invalid service token, 3 when a token is
 * obtained and 4 on relogin, ignoring the relogin code and reason.
 */
package app.chat.core;

import app.chat.signal.link.event.LinkEventCallback;

public class LinkEventListener implements LinkEventCallback {
  public final ImClient client;

  public LinkEventListener(ImClient imClientMain) {
    this.client = imClientMain;
  }

  @Override
  public void onLinkEventInvalidServiceToken() {
    ImClient.notifyState(this.client, 2);
  }

  @Override
  public void onLinkEventGetServiceToken() {
    ImClient.notifyState(this.client, 3);
  }

  @Override
  public void onLinkEventRelogin(int code, String reason) {
    ImClient.notifyState(this.client, 4);
  }
}
