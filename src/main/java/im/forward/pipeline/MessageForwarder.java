/*
 * Entry point for forwarding messages into a conversation, with instances obtained per user id
 * through the shared dispatcher. forward validates the batch, then chains ForwardMessageSaver,
 * ForwardRequestMapper and ForwardSeqConsumer on the cache scheduler, and delivers to
 * ForwardCallbackConsumer on the default scheduler. The resultList created for each call is shared
 * by the saver and the error handler, so a failure after saving releases client seqs and discards
 * the saved messages. Static helpers give the pipeline classes the user id and the client seq
 * lookup.
 */
package im.forward.pipeline;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.msg.KwaiMsg;

import app.conversation.biz.CleanupManager;
import app.im.ListMessageCallback;
import app.message.model.Result2;
import app.message.core.CollectionUtils2;
import app.message.core.ThreadPools;
import conversation.manager.ClientSeqTracker;

import app.proto.message.nano.ForwardResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** forward message handle */
public class MessageForwarder {
  /**
   * Used by getForwarder; ForwarderDispatcher.create builds each instance from its key.
   */
  public static final BizDispatcher<MessageForwarder> dispatcher = new ForwarderDispatcher();

  /**
   * A result code of 0 with a null message means valid; any other code becomes a FailureException
   * in validateAsync.
   */
  private static class ValidationResult {
    public String errorMsg;

    @androidx.annotation.NonNull public int resultCode;

    public ValidationResult(int resultCode, String errorMsg) {
      this.errorMsg = errorMsg;
      this.resultCode = resultCode;
    }

    public String getErrorMsg() {
      return errorMsg;
    }

    public int getResultCode() {
      return resultCode;
    }
  }

  /** Forward MessageForwarder result */
  static class ForwardResult {
    /**
     * Pairs the batch send response with the saved messages rather than the request copies.
     */
    public Result2<ForwardResponse> result;
    public List<KwaiMsg> messages;

    public ForwardResult(Result2<ForwardResponse> result, List<KwaiMsg> messages) {
      this.result = result;
      this.messages = messages;
    }

    public List<KwaiMsg> getMessages() {
      return messages;
    }

    public Result2<ForwardResponse> getResult() {
      return result;
    }
  }

  /**
   * Key that selects the per-user MessageClient, MsgSeqStore and CleanupManager instances in every
   * pipeline stage.
   */
  public final String userId;

  public MessageForwarder(String userId) {
    this.userId = userId;
  }

  public static String getUserId(MessageForwarder forwarder) {
    return forwarder.userId;
  }

  /**
   * Static bridge so pipeline stages can search by client seq; it returns the first match or null.
   */
  public static KwaiMsg findMessage(
      MessageForwarder forwarder, List messages, long clientSeq) {
    return forwarder.findMessageByClientSeq(messages, clientSeq);
  }

  public static MessageForwarder getForwarder(String userId) {
    return dispatcher.get(userId);
  }

  /**
   * Checks run in order and the first failure wins: empty input gives -109, then the size limit,
   * then per-message checks. from_sender 0, the value forward passes, adds a size limit and a type
   * 3 ban, while from_sender 1 instead rejects messages in state 0 or 2.
   */
  public final ValidationResult validateMessages(List<KwaiMsg> messages, int from_sender) {
    if (CollectionUtils2.isEmpty(messages)) {
      return new ValidationResult(-109, "message list is empty");
    }

    // With from_sender 0, 51 messages fail with -113 while 50 pass.
    if (from_sender == 0
        && (messages.size() > 50 || messages.size() < 1)) {
      return new ValidationResult(-113, "转发消息条数超过限制范围");
    }

    // Types 100, 200, 11 and 10 are rejected for both senders before the sender-specific checks
    // are tried.
    for (KwaiMsg message : messages) {
      if (TextUtils.isEmpty(message.getTarget())) {
        return new ValidationResult(10031, "转发消息的会话不合法");
      }

      if (100 == message.getMsgType()
          || 200 == message.getMsgType()
          || 11 == message.getMsgType()
          || 10 == message.getMsgType()) {
        return new ValidationResult(10031, "转发消息中包含不合法消息类型");
      } else if (from_sender == 0
          && 3 == message.getMsgType()) {
        return new ValidationResult(10031, "转发消息中包含语言消息类型");
      } else if (from_sender == 1
          && (message.getMessageState() == 2
              || message.getMessageState() == 0)) {
        return new ValidationResult(10031, "转发消息中不能包含未发送成功的消息");
      }
    }
    return new ValidationResult(0, null);
  }

  /** validate async */
  @SuppressLint("CheckResult")
  public final Observable<List<KwaiMsg>> validateAsync(List<KwaiMsg> messages, int from_sender) {
    // defer runs validation at subscription, so it executes on the cache scheduler chosen by
    // subscribeOn in forward.
    return Observable.defer(
        () -> {
          ValidationResult result = validateMessages(messages, from_sender);
          if (result != null && result.getResultCode() == 0) {
            return Observable.just(messages);
          } else {
            return Observable.<List<KwaiMsg>>error(new FailureException(
                result == null ? 10031 : result.getResultCode(),
                result == null ? "" : result.getErrorMsg()));
          }
        });
  }

  /** forward */
  @SuppressLint("CheckResult")
  public void forward(
      KwaiChatManager manager,
      KwaiConversation conversation,
      List<KwaiMsg> messages,
      ListMessageCallback callback) {
    // Per-call list that the saver fills and the error handler walks. It stays empty when failure
    // comes before saving.
    List<KwaiMsg> resultList = new ArrayList<>();
    // The timeout covers every stage above it, including the batch send in ForwardRequestMapper,
    // but not ForwardSeqConsumer and its gap pull. An expiry reaches the error handler as a
    // non-FailureException and is reported as code -1.
    validateAsync(messages, 0)
        .flatMap(
            new ForwardMessageSaver(this, callback, conversation, manager, resultList))
        .flatMap(new ForwardRequestMapper(this, conversation, callback))
        .timeout(10000L, TimeUnit.MILLISECONDS)
        .doOnNext(new ForwardSeqConsumer(this, conversation))
        .subscribeOn(ThreadPools.cacheScheduler)
        .observeOn(ThreadPools.defaultScheduler)
        .subscribe(
            new ForwardCallbackConsumer(this, callback),
            throwable -> {
              // save failed, release all messages
              for (KwaiMsg kwaiMsg : resultList) {
                // Each saved message gets its client seq released, its outbound status set to 2
                // and a discard call to CleanupManager.
                if (kwaiMsg != null) {
                  ClientSeqTracker.getInstance().release(kwaiMsg.getClientSeq());
                  kwaiMsg.setOutboundStatus(2);
                  CleanupManager.getInstance(MessageForwarder.getUserId(this)).discard(kwaiMsg);
                }
              }
              if (callback != null && throwable != null) {
                if (throwable instanceof FailureException) {
                  FailureException failureException = (FailureException) throwable;
                  // Failures are reported with a null message list, unlike
                  // ForwardCallbackConsumer, which passes the messages.
                  callback.onMessagesFailed(
                      null, failureException.getResultCode(), failureException.getErrorMsg());
                } else {
                  callback.onMessagesFailed(null, -1, "");
                }
              }
            });
  }

  /**
   * Linear search that returns the first non-null message with an equal client seq. A null list or
   * no match gives null, and later duplicates are ignored.
   */
  public final KwaiMsg findMessageByClientSeq(List<KwaiMsg> messages, long clientSeq) {
    if (messages == null) {
      return null;
    }

    for (KwaiMsg kwaiMsg : messages) {
      if (kwaiMsg != null && kwaiMsg.getClientSeq() == clientSeq) {
        return kwaiMsg;
      }
    }
    return null;
  }
}
