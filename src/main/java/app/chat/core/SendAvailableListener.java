/*
 * Turns send availability changes into client states, 1 when unavailable and 0 when available. It
 * also resets the client's send counter to zero whenever sending becomes available.
 */
package app.chat.core;

import app.message.core.AppLog;
import app.chat.signal.link.event.SendStateListener;

public class SendAvailableListener extends SendStateListener {
  public final ImClient client;

  public SendAvailableListener(ImClient imClientMain) {
    this.client = imClientMain;
  }

  @Override
  public void onSendAvailableStateChanged(boolean available) {
    AppLog.logDebug("onSendAvailable changed: " + available);
    ImClient.notifyState(this.client, !available ? 1 : 0);
    if (available) {
      ImClient.getSendCounter(this.client).set(0);
    }
  }
}
