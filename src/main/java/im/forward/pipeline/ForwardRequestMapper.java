/*
 * Second flatMap stage. It clones each saved message into a request copy aimed at the conversation
 * with outbound status 2 and registers that copy's client seq with ClientSeqTracker. It then sends
 * the whole batch through MessageClient in a single call that returns its result directly. It
 * emits a ForwardResult pairing the server result with the original saved messages, not the
 * request copies.
 */
package im.forward.pipeline;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.msg.KwaiMsg;

import app.group.request.MessageClient;
import app.im.ListMessageCallback;
import app.message.model.Result2;
import app.message.core.MessageUtils;
import conversation.manager.ClientSeqTracker;

import app.proto.message.nano.ForwardResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ForwardRequestMapper
    implements Function<List<KwaiMsg>, ObservableSource<MessageForwarder.ForwardResult>> {

  public final MessageForwarder forwarder;
  public final KwaiConversation conversation;
  public final ListMessageCallback callback;

  public ForwardRequestMapper(
      MessageForwarder forwarder, KwaiConversation conversation, ListMessageCallback callback) {
    this.forwarder = forwarder;
    this.conversation = conversation;
    this.callback = callback;
  }

  @Override
  public ObservableSource<MessageForwarder.ForwardResult> apply(List<KwaiMsg> messages) {
    List<KwaiMsg> requestMessages = new ArrayList<>();

    for (KwaiMsg message : messages) {
      // Cloning leaves the saved messages untouched; the request copies are only used for the
      // proto conversion.
      KwaiMsg msg = message.clone();
      msg.setTarget(conversation.getTarget());
      msg.setCategoryId(conversation.getCategory());
      msg.setOutboundStatus(2);
      // Each tracked seq is released later, either in ForwardSeqConsumer or in forward's error
      // handler.
      ClientSeqTracker.getInstance().track(msg.getClientSeq());
      requestMessages.add(msg);
    }

    if (callback != null) {
      // onMessagesDeleted is fired with the saved messages before the request is sent, whatever
      // the request's outcome.
      callback.onMessagesDeleted(messages);
    }

    // save success, run forward request
    Result2<ForwardResponse> result =
        MessageClient.forSubBiz(MessageForwarder.getUserId(forwarder))
            .sendMessageBatch(
                conversation.getTargetType(), MessageUtils.toProtoArray(requestMessages, false));

    return Observable.just(new MessageForwarder.ForwardResult(result, messages));
  }
}
