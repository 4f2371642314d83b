/*
 * Final success step of the forward pipeline. It turns the batch send result into a callback:
 * messages are reported as updated when the server code is 0 and data is present, and as failed
 * otherwise, with the server's code and text.
 */
package im.forward.pipeline;

import app.im.ListMessageCallback;
import app.message.core.CollectionUtils2;

import io.reactivex.functions.Consumer;

public class ForwardCallbackConsumer implements Consumer<MessageForwarder.ForwardResult> {
  public final MessageForwarder forwarder;
  public final ListMessageCallback callback;

  public ForwardCallbackConsumer(MessageForwarder forwarder, ListMessageCallback callback) {
    this.forwarder = forwarder;
    this.callback = callback;
  }

  @Override
  public void accept(MessageForwarder.ForwardResult result) {
    // call sender callback
    if (callback != null
        && result.getResult() != null
        && !CollectionUtils2.isEmpty(result.getMessages())) {
      // Success needs both code 0 and non-null data. A code 0 without data still goes to
      // onMessagesFailed, with code 0.
      if (result.getResult().getCode() == 0 && result.getResult().getData() != null) {
        callback.onMessagesUpdated(result.getMessages());
      } else {
        callback.onMessagesFailed(
            result.getMessages(), result.getResult().getCode(), result.getResult().getText());
      }
    }
  }
}
