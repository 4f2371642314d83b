/*
 * Error consumer that first lets LogErrorConsumer handle the throwable. It then tells a non-null
 * listener through onError, with code -2 and the throwable's message, which may be null.
 */
package app.im;

import app.message.core.LogErrorConsumer;

public class ErrorForwardingCallback extends LogErrorConsumer {
  public final app.im.KwaiIMManager manager;

  public final MessageListener listener;

  public ErrorForwardingCallback(app.im.KwaiIMManager manager, MessageListener listener) {
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public void accept(Throwable throwable) {
    super.accept(throwable);

    if (listener != null) {
      listener.onError(-2, throwable.getMessage());
    }
  }
}
