/*
 * First flatMap stage of forward. It reports the validated messages as loaded, builds local
 * forward copies aimed at the target conversation, then inserts and persists each one and emits
 * the list it filled. Copies take consecutive client seqs starting at CleanupManager's latest seq,
 * and all of them carry the conversation's max seq plus one. The list it fills is the same one
 * MessageForwarder's error handler walks to release seqs and discard messages, so anything saved
 * here is undone if a later step fails.
 */
package im.forward.pipeline;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsg;

import app.chat.core.ImClient;
import app.conversation.biz.CleanupManager;
import app.im.ListMessageCallback;
import app.im.SignalCodes;
import app.message.core.CollectionUtils2;
import app.message.core.MessageUtils;
import conversation.manager.MsgSeqStore;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessageSaver
    implements Function<List<KwaiMsg>, ObservableSource<List<KwaiMsg>>> {
  public final MessageForwarder forwarder;
  public final ListMessageCallback callback;
  public final KwaiConversation conversation;
  public final KwaiChatManager manager;
  /**
   * Created by MessageForwarder.forward. This stage only appends to it, and the error path there
   * reads it.
   */
  public final List<KwaiMsg> resultList;

  public ForwardMessageSaver(
      MessageForwarder forwarder,
      ListMessageCallback callback,
      KwaiConversation conversation,
      KwaiChatManager manager,
      List<KwaiMsg> resultList) {
    this.forwarder = forwarder;
    this.callback = callback;
    this.conversation = conversation;
    this.manager = manager;
    this.resultList = resultList;
  }

  @Override
  public ObservableSource<List<KwaiMsg>> apply(List<KwaiMsg> messages) {
    if (callback != null) {
      callback.onMessagesLoaded(messages);
    }

    // A conversation whose target type SignalCodes.isSuccessCode rejects ends the stream with code
    // 10031 before anything is saved.
    if (!SignalCodes.isSuccessCode(conversation.getTargetType())) {
      return Observable.error(new FailureException(10031, "not support conversation type"));
    }
    // Empty input ends the stream with code 10031 and empty text.
    if (CollectionUtils2.isEmpty(messages)) {
      return Observable.error(new FailureException(10031, ""));
    }

    List<KwaiMsg> sourceMessages = new ArrayList<>();
    long client_seq =
        CleanupManager.getInstance(MessageForwarder.getUserId(forwarder)).getLatestSeq();

    MsgSeqInfo seqInfo =
        MsgSeqStore.getInstance(MessageForwarder.getUserId(forwarder))
            .getSeqInfo(conversation.getTarget(), conversation.getTargetType());
    // When no seq info is stored for the conversation, a new record built from target and type is
    // used, so the loop still has a max seq to read.
    if (seqInfo == null) {
      seqInfo = new MsgSeqInfo(conversation.getTarget(), conversation.getTargetType());
    }

    long seq = seqInfo.getMaxSeq();
    for (KwaiMsg kwaiMsg : messages) {
      // compatible with forword
      if (kwaiMsg.getMessageState() == 2
          && kwaiMsg.getForward()) {
        // A message in state 2 that is already marked as forwarded is saved as it is, without
        // cloning and without taking a client seq.
        sourceMessages.add(kwaiMsg);
      } else {
        // every copy gets the next client seq; all share the seq just above the current max
        KwaiMsg target =
            ImClient.messageProcessor.process(MessageUtils.cloneForward(kwaiMsg, client_seq, seq + 1));
        target.setForward(true);
        target.setTargetType(conversation.getTargetType());
        target.setTarget(conversation.getTarget());
        target.setCategoryId(conversation.getCategory());
        sourceMessages.add(target);
        // The client seq only advances for cloned messages. For example, with a latest seq of 40,
        // three clones are passed 40, 41 and 42, while a reused message in between takes none.
        client_seq++;
      }
    }

    // save all messages
    for (KwaiMsg message : sourceMessages) {

      // The value returned by insertMessage, not the input message, is what gets persisted and
      // collected.
      KwaiMsg insertMsg = manager.insertMessage(message, true);

      try {
        manager.persistMessage(insertMsg);
        resultList.add(insertMsg);
      } catch (Throwable throwable) {
        // The first persist failure stops the loop and errors the stream. Messages already added
        // to resultList stay there for the error handler to release.
        return Observable.error(throwable);
      }
    }
    // The emitted list is the shared resultList itself.
    return Observable.just(resultList);
  }
}
