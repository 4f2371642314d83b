/*
 * Loads, sends and deletes messages and creates or removes conversations for one sub-business,
 * keyed by the inherited name field. Paging starts at loadMessages, which picks the backward,
 * before or after loader by direction; each loader first reads a run of messages from the local
 * database and goes to the server when that run is too short or has seq gaps. Server requests go
 * through KwaiSignalManager.sendSync with a command string chosen by target type 0, 4 or 5 and a
 * protobuf-nano payload; replies are parsed by MessageConverter or sendRequest. Local state is
 * shared through CleanupManager, MsgSeqStore, ConversationSession and ConversationBiz, each looked
 * up by name. Sending tracks the client seq in ClientSeqTracker from before the request until it
 * is committed on success or released on any failure path.
 */
package app.group.request;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.client.LinkClientUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.client.MessageException;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.imsdk.msg.KwaiMsgDao;
import com.kwai.middleware.azeroth.async.Async;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.proto.message.nano.ConversationKey;
import app.proto.message.nano.ForwardItem;
import app.proto.message.nano.ForwardMsgItem;
import app.proto.message.nano.ForwardResponse;
import app.proto.message.nano.DeleteRequest;
import app.proto.message.nano.ImSendResult;
import app.proto.message.nano.PullAroundRequest;
import app.proto.message.nano.ReceiptCount;
import app.proto.message.nano.ReceiptCountRequest;
import app.proto.message.nano.ReceiptCountResponse;
import app.proto.message.nano.SessionCreateRequest;
import app.proto.message.nano.SessionCreateResponse;
import app.proto.message.nano.SessionRemoveRequest;

import app.im.ConversationTarget;
import app.im.GroupRequestClient;
import msg.signal.MessageMapper;
import app.chat.core.FileMessage;
import app.chat.core.ImClient;
import app.chat.core.SendProgress;
import app.conversation.biz.CleanupManager;
import app.conversation.biz.ConversationBiz;
import app.status.codes.ResultCodes;
import app.im.sdk.internal.event.ClearUnreadEvent;
import conversation.manager.ClientSeqTracker;
import conversation.manager.ConversationSession;
import conversation.manager.KwaiConversationManager;
import conversation.manager.MessageConverter;
import conversation.manager.MsgSeqStore;
import app.message.model.MessagePage;
import app.message.model.Result2;
import app.message.model.SyncResult;
import app.message.core.CollectionUtils2;
import app.message.core.MessageUtils;
import app.message.core.ResultUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.greenrobot.greendao.Property;

import org.greenrobot.eventbus.EventBus;

/**
 * Client bound to one sub-business name; the per-sub-business managers it calls are all looked up
 * with that name, so instances for different names work on separate stores.
 */
public class MessageClient extends GroupRequestClient {

  public MessageClient(String bizName) {
    super(bizName);
  }

  /**
   * Shared dispatcher that forSubBiz reads from; the loaders call forSubBiz(name) on themselves,
   * so that every step of a load resolves through this dispatcher.
   */
  public static final BizDispatcher<MessageClient> dispatcher = new SessionClientDispatcher();

  public static MessageClient forSubBiz(String biz) {
    return dispatcher.get(biz);
  }

  /**
   * Concurrent map from a string key to a seq; ConcurrentHashMap allows reads and writes from
   * several threads but rejects null keys and null values.
   */
  public Map<String, Long> seqCache = new ConcurrentHashMap<>();

  public KwaiConversation getConversation(String target, int targetType) {
    return ConversationBiz.forUser(name).queryConversation(target, targetType);
  }

  /**
   * Asks the server for messages around minSeq, using 10 when count is zero or negative; a null
   * reply gives null rather than an empty list, so callers can tell a failed request from an empty
   * result.
   */
  public final List<KwaiMsg> pullNewMessages(String target, int targetType, long minSeq, int count) {
    PacketData response = sendPullAroundRequest(minSeq, count <= 0 ? 10 : count, target, targetType);
    return response != null ? MessageConverter.parseMessages(response, target, targetType, true) : null;
  }

  public final boolean updateMessage(KwaiMsg message) {
    return CleanupManager.forSubBiz(name).update(message);
  }

  /**
   * Finds stored rows with the same seq, client seq, target, target type and sender, and copies
   * the first match's id and local sort seq onto the incoming message so the update overwrites
   * that row in place. An incoming impactUnread is reset to 0 unless the stored row already had 1,
   * so merging never makes a message newly count toward unread; for example stored 0 and incoming
   * 1 gives 0. With no match nothing is written and false is returned.
   */
  public final boolean mergeExistingMessage(KwaiMsg message) {
    List<KwaiMsg> exists =
        CleanupManager.forSubBiz(name).findMatching(message.getSeq(), message.getClientSeq(), message.getTarget(), message.getTargetType(), message.getSender());
    if (!CollectionUtils2.isEmpty(exists)) {
      message.setId(exists.get(0).getId());
      message.setLocalSortSeq(exists.get(0).getLocalSortSeq());
      if (exists.get(0).getImpactUnread() != 1) {
        message.setImpactUnread(0);
      }
      return CleanupManager.forSubBiz(name).update(message);
    } else {
      return false;
    }
  }

  /**
   * Despite reading local, this pulls from the server: the page ends at seq and has no lower
   * bound, which pullMessagesFromServer takes as minSeq -1.
   */
  public final MessagePage loadLatestLocal(ConversationTarget target, long seq, int count) {
    return forSubBiz(name).pullMessagesFromServer(-1L, seq, count, target.getTarget(),
        target.getTargetType());
  }

  @NonNull
  public final MessagePage loadWithLocalFallback(ConversationTarget target, long seq, int count) {
    // loadWithRemoteFill returns null when the local run is empty or has a gap, and only then is
    // the server page ending at seq used instead.
    MessagePage result = loadWithRemoteFill(target, seq, count);
    if (result == null) {
      result = loadLatestLocal(target, seq, count);
    }
    return result;
  }

  /**
   * Collects older messages in up to five rounds, each ending at pivot. After each batch the pivot
   * drops to the smallest seq seen, or to a valid placeholder's min seq, and the prepared batch is
   * appended. The total is taken from the last non-null page and stays 1 if none arrived. For
   * example, with count 20 and a first batch of seqs 100 down to 91, pivot becomes 91 and, with
   * only 10 collected, another round runs.
   */
  public final MessagePage loadBackwardBatches(ConversationTarget target, long pivot, int count) {
    List<KwaiMsg> allMessages = new ArrayList<>();
    int total = 1;
    for (int attempt = 0; attempt < 5; attempt++) {
      MessagePage page = loadWithLocalFallback(target, pivot, count);
      if (page != null) {
        total = page.getTotal();
        List<KwaiMsg> batch = page.getMessages();
        if (!CollectionUtils2.isEmpty(batch)) {
          for (KwaiMsg msg : batch) {
            if (msg == null) continue;
            // A valid placeholder stands for a range of seqs, so its lowest seq rather than its
            // own seq moves the pivot down.
            if (msg.getPlaceHolder() == null || !msg.getPlaceHolder().isValid()) {
              pivot = Math.min(pivot, msg.getSeq());
            } else {
              pivot = Math.min(pivot, msg.getPlaceHolder().getMinSeq());
            }
          }
          allMessages.addAll(MessageUtils.prepareMessages(name, batch));
        }
      }
      // Another round runs only while fewer than count messages are collected and the pivot has
      // not reached 0; a pivot of 0 means nothing older can exist.
      if ((CollectionUtils2.isEmpty(allMessages) || allMessages.size() < count) && pivot != 0L) {
        continue;
      } else {
        break;
      }
    }
    return new MessagePage(total, allMessages);
  }

  /**
   * Reads conversations of a category from the local store, paged by limit and offset.
   */
  public final List<KwaiConversation> listConversations(int categoryId, int limit, int offset) {
    return ConversationBiz.forUser(name).queryTopConversations(categoryId, limit, offset);
  }

  /**
   * Reads a category's conversations in the order set by sortBy and direction, again from the
   * local store only.
   */
  public final List<KwaiConversation> listConversations2(int categoryId, int sortBy, int direction) {
    return ConversationBiz.forUser(name).queryConversationsByPriority(categoryId, sortBy, direction);
  }

  /**
   * Asks the server for messages newer than fromSeq, defaulting count to 10; a null reply gives
   * null, and loadMessagesBefore then builds its page from that null.
   */
  public final List<KwaiMsg> fetchNewerMessages(String target, int targetType, long fromSeq, int count) {
    int limit = count <= 0 ? 10 : count;
    PacketData response =
        sendPullNewRequest(fromSeq, limit, target, targetType, 5000);
    return response != null
        ? MessageConverter.parsePullMessages(response, target, targetType, true)
        : null;
  }

  /**
   * Fills in the fields an outgoing message needs and inserts it. Its id comes from the store's
   * next id, the sender is the logged-in user, it is set unread-neutral, and its priority is set
   * to -1. The client seq is tracked before the insert and released again if the insert fails, in
   * which case null is returned.
   */
  public final KwaiMsg prepareOutgoingMessage(KwaiMsg message, boolean force) {
    message.setSubBiz(name);
    message.setId(CleanupManager.forSubBiz(name).nextId());
    message.setSender(KwaiSignalManager.getInstance().getClientUserInfo().getUserId());
    message.setReadStatus(0);
    // An outbound status of 1 is kept; any other value becomes 2.
    if (1 != message.getOutboundStatus()) {
      message.setOutboundStatus(2);
    }
    message.setImpactUnread(0);
    // -2147389650 marks a seq that has not been assigned yet
    if (message.getClientSeq() == -2147389650L) {
      // An unassigned client seq takes the new row id, so each local message gets a distinct
      // client seq before it is tracked.
      message.setClientSeq(message.getId());
    }
    // Sent and create time are stamped only when no positive sent time was given, so a
    // caller-supplied time is kept.
    if (message.getSentTime() <= 0) {
      message.setSentTime(System.currentTimeMillis());
      message.setCreateTime(System.currentTimeMillis());
    }
    message.setPriority(-1);
    long localMaxSeq = MsgSeqStore.forSubBiz(name).getMaxLocalSeq(message.getTarget(), message.getTargetType());
    // An unassigned seq is placed just after the newest local seq; for example, with local max 41
    // the message gets seq 42.
    if (message.getSeq() == -2147389650L) {
      message.setSeq(localMaxSeq + 1);
    }
    ClientSeqTracker.instance().track(message.getClientSeq());
    // The local sort seq is set to the same max plus 1, but only when a local max exists, so the
    // first message of an empty conversation keeps its own sort seq.
    if (localMaxSeq > 0) {
      message.setLocalSortSeq(localMaxSeq + 1);
    }
    // A row id of 0 or less means the insert failed.
    long rowId = CleanupManager.forSubBiz(name).insert(message, force);
    if (rowId > 0) {
      return message;
    }
    ClientSeqTracker.instance().release(message.getClientSeq());
    return null;
  }

  /**
   * True when the message state is 0 or 2 or its type passes isCode101; deleteMessage uses this to
   * delete such messages only locally without a server request.
   */
  public final boolean isCountedAsUnread(KwaiMsg message) {
    int state = message.getMessageState();
    boolean sending = state == 2 || state == 0;
    boolean infoRange = ResultCodes.isCode101(message.getMsgType());
    return sending || infoRange;
  }

  /**
   * Reads up to count messages upward from seq and returns them only when there are at least count
   * of them and they form an unbroken run reaching down to seq. Otherwise an empty list is
   * returned, so the caller goes to the server.
   */
  public final List<KwaiMsg> queryMessagesFromDb(ConversationTarget target, long seq, int count) {
    List<KwaiMsg> fromDb =
        forSubBiz(name).queryMessagesAscending(target.getTarget(), target.getTargetType(), seq, count);
    return (fromDb.size() >= count && isContinuous(fromDb, seq, true)) ? fromDb : Collections.emptyList();
  }

  @NonNull
  public final MessagePage loadMessagesBefore(ConversationTarget target, long seq, int count) {
    // A usable local run is preferred; only an empty one sends a pull-new request, whose null
    // reply passes on as a null list.
    List<KwaiMsg> messages = queryMessagesFromDb(target, seq, count);
    if (CollectionUtils2.isEmpty(messages)) {
      messages = fetchNewerMessages(target.getTarget(), target.getTargetType(), seq, count);
    }
    // The total is 0 when the server holds newer seqs than the newest loaded, 1 when caught up,
    // and -1 when unknown, including when messages is null.
    int total = computeLoadState(messages, target);
    return new MessagePage(total, messages);
  }

  public final boolean setReadStatus(String target, int targetType, boolean force) {
    // Always passes true as the third flag to markRead; only the force flag comes from the caller.
    return CleanupManager.forSubBiz(name).markRead(target, targetType, true, force);
  }

  public final List<KwaiMsg> queryMessagesDescending(String target, int targetType, long seq, int count) {
    // A type list holding only -1 selects every message type, read in descending order from seq.
    return queryMessagesWithProperties(target, targetType, Collections.singletonList(-1), seq, count, CleanupManager.ALL_PROPERTIES, true);
  }

  public final List<KwaiMsg> queryMessagesByTypes(String target, int targetType, List<Integer> types, long anchorSeq, int count) {
    // Reads only the given types, in descending order from anchorSeq, with the typed property set.
    return queryMessagesWithProperties(target, targetType, types, anchorSeq, count, CleanupManager.TYPED_PROPERTIES, true);
  }

  @NonNull
  public final MessagePage loadMessagesAfter(ConversationTarget target, long seq, int count) {
    // Each side is queried with count + 1, because the combined page drops one entry of the older
    // side where the two sides meet.
    MessagePage page = loadMessagesWithBothSides(target, seq, count + 1);
    if (page != null) {
      return page;
    }
    // A null page means the local data on both sides was short or had gaps, so the server is asked
    // for messages around seq.
    List<KwaiMsg> remote = pullNewMessages(target.getTarget(), target.getTargetType(), seq, count);
    if (remote == null) {
      return new MessagePage(-1, Collections.<KwaiMsg>emptyList());
    }
    // A full page, or one whose every message has a usable seq, counts as caught up and gets total
    // 0; otherwise total 1. A failed request earlier gives total -1 with an empty list.
    boolean caughtUp = count == remote.size() || isListComplete(remote, count);
    return new MessagePage(caughtUp ? 0 : 1, remote);
  }

  @SuppressLint("CheckResult")
  public Observable<KwaiConversation> getOrCreateConversation(@NonNull final KwaiConversation kwaiConversation, final boolean onlyLocal) {
    // The local lookup runs on subscribe and is true when no conversation exists. A new
    // conversation is created on the server unless onlyLocal is set and a config exists with sync
    // turned off; for example, onlyLocal true with syncEnabled false creates it locally only, and
    // an existing conversation always takes the local path.
    return Observable.fromCallable(() -> ConversationBiz.forUser(name).queryConversation(kwaiConversation.getTarget(), kwaiConversation.getTargetType()) == null)
        .flatMap(isNew -> {
          if (isNew && (!onlyLocal || ImClient.getDefault().requireConfig() == null
              || ImClient.getDefault().requireConfig().syncEnabled)) {
            return createConversationRemote(kwaiConversation, onlyLocal);
          }
          return Observable.just(createConversationIfAbsent(kwaiConversation, onlyLocal));
        });
  }

  public final MessagePage loadWithRemoteFill(ConversationTarget target, long seq, int count) {
    // Counts below 10 are raised to 10, so each local read and any server fill ask for at least 10
    // messages.
    if (count < 10) {
      count = 10;
    }
    List<KwaiMsg> messages = forSubBiz(name).queryMessagesDescending(target.getTarget(), target.getTargetType(), seq, count);
    // Null here tells loadWithLocalFallback to use the server page instead of a partial local one.
    if (CollectionUtils2.isEmpty(messages) || !isContinuous(messages, seq, false)) {
      return null;
    }
    // Only messages outside the info range count as visible, so missing is how many more visible
    // messages the page needs; with count 10 and 3 info-range messages among 10 local ones,
    // missing is 3.
    int missing = count - countVisibleMessages(messages);
    boolean complete = isListComplete(messages, count);
    // A run with unusable seqs returns with total 1 and a run with enough visible messages returns
    // with total 0, both without a server call.
    if (!complete || missing <= 0) {
      return new MessagePage(complete ? 0 : 1, messages);
    }
    // The fill pulls older messages ending at the last local message's effective seq, so a
    // placeholder's max seq is used as the upper bound.
    long lastSeq = getEffectiveSeq(messages.get(messages.size() - 1));
    MessagePage remote = forSubBiz(name).pullMessagesFromServer(-1L, lastSeq, missing, target.getTarget(),
        target.getTargetType());
    // A negative server total is a failed pull; the local messages are still returned and the
    // negative total is kept.
    if (remote.getTotal() < 0) {
      return new MessagePage(remote.getTotal(), messages);
    }
    List<KwaiMsg> remoteMessages = remote.getMessages();
    if (!CollectionUtils2.isEmpty(remoteMessages)) {
      messages.addAll(0, remoteMessages);
      // Remote messages are put in front and the whole list is sorted by seq in descending order,
      // so the map below keeps the first of each seq after sorting.
      Collections.sort(messages, (o1, o2) -> (int) (o2.getSeq() - o1.getSeq()));
      // keeps only the first message of each seq
      Map<Long, KwaiMsg> bySeq = new LinkedHashMap<>();
      for (KwaiMsg km : messages) {
        if (!bySeq.containsKey(km.getSeq())) {
          bySeq.put(km.getSeq(), km);
        }
      }
      // The merged list replaces the remote page's messages, so the returned page keeps the
      // server's total but holds both local and remote messages.
      remote.getMessages().clear();
      remote.getMessages().addAll(bySeq.values());
    }
    return remote;
  }

  public final long getReadSeq(String target, int targetType) {
    // Returns 0 when no seq info is stored for the conversation.
    MsgSeqInfo seqInfo = MsgSeqStore.forSubBiz(name).getSeqInfo(target, targetType);
    if (seqInfo == null) {
      return 0;
    }
    return seqInfo.getReadSeq();
  }

  public final Observable<KwaiConversation> createConversationRemote(@NonNull final KwaiConversation kwaiConversation,
                                                              final boolean onlyLocal) {
    // Steps run in order and the first failure stops the chain: an empty target gives 1004, no
    // login 1000, no network 1002, then a session create request supplies the ImSendResult.
    return Observable.just(TextUtils.emptyIfNull(kwaiConversation.getTarget()))
        .flatMap(target -> {
          if (TextUtils.isEmpty(kwaiConversation.getTarget())) {
            return Observable.error(new FailureException(1004, "target id is empty"));
          }
          return Observable.just(Boolean.TRUE);
        })
        .flatMap(aBoolean -> {
          if (!KwaiSignalManager.getInstance().getClientUserInfo().isLogin()) {
            return Observable.error(new FailureException(1000, "user not login"));
          } else if (!NetworkUtils.hasNetwork(GlobalData.app())) {
            return Observable.error(new FailureException(1002, "no network"));
          } else {
            return requestSendResult(kwaiConversation.getTarget(), kwaiConversation.getTargetType());
          }
        })
        .flatMap(imSendResult -> convertAndSaveConversation(kwaiConversation, imSendResult, !onlyLocal,
            !onlyLocal))
        .onErrorReturn(throwable -> createConversationIfAbsent(
            new KwaiConversation(kwaiConversation.getTargetType(),
                kwaiConversation.getTarget()), onlyLocal));
  }

  public final SyncResult sendMessage(KwaiMsg message, ObservableEmitter<SendProgress> progressObserver) {
    // Sends without inserting the message first; notify is false.
    return sendMessage(message, false, progressObserver);
  }

  public SyncResult sendMessage(KwaiMsg message, boolean notify, ObservableEmitter<SendProgress> progressObserver) {
    // Uses the message's own target type and action 0.
    return sendMessageInternal(message, message.getTargetType(), 0, notify, progressObserver);
  }

  public final boolean deleteMessage(String target, int targetType, long anchorSeq, boolean localOnly) throws MessageSDKException {
    // Looks the message up by anchorSeq; when none is stored, false is returned and no request is
    // sent.
    KwaiMsg message = CleanupManager.forSubBiz(name).findMessage(target, targetType, anchorSeq);
    if (message == null) {
      return false;
    }
    // Messages matched by isCountedAsUnread are removed from local storage only, without asking
    // the server.
    if (isCountedAsUnread(message)) {
      Log.d("MessageClient", "local delete: clientSeq=" + message.getClientSeq() + " seq=" + message.getSeq());
      return CleanupManager.forSubBiz(name).deleteLocal(target, message.getTargetType(), anchorSeq, message.getSeq(), localOnly);
    }
    Log.d("MessageClient", "real delete: clientSeq=" + message.getClientSeq() + " seq=" + message.getSeq());
    // The server delete goes first, and the local row is removed only after error code 0.
    PacketData response = sendDeleteRequest(target, targetType, Collections.singletonList(message.getSeq()));
    if (response != null && response.getErrorCode() == 0) {
      return CleanupManager.forSubBiz(name).deleteLocal(target, message.getTargetType(), anchorSeq, message.getSeq(), localOnly);
    }
    // A server rejection becomes an exception carrying its code and message, including the local
    // 1004 packet for an unsupported target type; a null reply is reported as no network.
    if (response != null) {
      throw new MessageSDKException(response.getErrorCode(), response.getErrorMsg());
    }
    throw new MessageSDKException(MessageSDKErrorCode.ERROR.NO_NETWORK.code,
        MessageSDKErrorCode.ERROR.NO_NETWORK.msg);
  }

  public final ObservableSource<ImSendResult> requestSendResult(String target, int targetType) {
    // createSession runs on subscribe and must answer within 10 seconds, or the stream fails with
    // a timeout.
    return Observable.fromCallable(() -> createSession(target, targetType))
        .timeout(10000L, TimeUnit.MILLISECONDS)
        .flatMap(sessionCreateResultResult -> {
          // Success needs a success result with data and a non-null inner result; a failed result
          // passes its own code and text on, and a null result becomes 1007.
          if (ResultUtils.isSuccess(sessionCreateResultResult) && sessionCreateResultResult.getData() != null
              && sessionCreateResultResult.getData().result != null) {

            return Observable.just(sessionCreateResultResult.getData().result);
          } else {
            if (sessionCreateResultResult != null) {
              return Observable.error(new FailureException(sessionCreateResultResult.getCode(),
                  sessionCreateResultResult.getText()));
            } else {
              return Observable.error(new FailureException(1007, "ImSendProtoResult is valid"));
            }
          }
        });
  }

  public final Result2<PacketData> removeConversation(String target, int category, int persistGroup, boolean deleteMessages) {
    List<KwaiConversation> kwaiConversations = new ArrayList<>();
    kwaiConversations.add(new KwaiConversation(target, category, persistGroup));
    // The category argument is passed as sendSessionRemove's target type and persistGroup as its
    // category, so only categories 0, 4, 5, 6 and 8 reach the server.
    PacketData response = sendSessionRemove(target, category, persistGroup, deleteMessages);
    // Local cleanup runs only after the server accepted the removal; otherwise -1 is returned
    // together with the reply, which may be null.
    if (response != null && response.getErrorCode() == 0) {
      if (8 == category) {
        // For category 8 a database cleanup task is handed to Async and runs apart from this call.
        Async.submit(new DbCleanupTask(this, target));
      }
      int errorCode = 0;
      // When messages are deleted, the conversation is also marked read unless the category is 6.
      if (deleteMessages && category != 6) {
        CleanupManager.forSubBiz(name).markRead(target, category, true, false);
      }
      if (!ConversationBiz.forUser(name).bulkDeleteConversations(kwaiConversations)) {
        // A server success whose local delete fails is reported as 1001 and still carries the
        // server reply.
        errorCode = 1001;
      }
      return new Result2<>(errorCode, response);
    }
    return new Result2<PacketData>(-1, response);
  }

  @NonNull
  public List<ReceiptCount> getReceiptCounts(@NonNull String target, int targetType, @NonNull List<Long> seqs) {
    ConversationKey key = new ConversationKey();
    key.target = target;
    key.targetType = targetType;
    // Types other than 0, 4 and 5 get a null reply, and so an empty list.
    PacketData response = sendReceiptCountRequest(key, seqs);
    if (response != null) {
      try {
        ReceiptCountResponse result = ReceiptCountResponse.parseFrom(response.getData());
        for (ReceiptCount count : result.counts) {
          MyLog.d("MessageSDKClient" + count.toString());
        }
        return Arrays.asList(result.counts);
      } catch (NullPointerException | InvalidProtocolBufferNanoException e) {
        MyLog.e(e);
      }
    }
    return Collections.emptyList();
  }

  public final void clearUnreadCount(String target, int targetType, boolean force) {
    // The mark-unread flag is read before clearing, so the session clear gets the value the
    // conversation had until now.
    KwaiConversation conversation = ConversationBiz.forUser(name).queryConversation(target, targetType);
    boolean markUnread = conversation != null && conversation.isMarkUnread();
    // The event is posted before the session clear, so subscribers are told about the clear before
    // it runs.
    EventBus.getDefault().post(new ClearUnreadEvent(target, targetType));
    ConversationSession.forSubBiz(name).clearUnread(target, targetType, force, markUnread);
  }

  public final PacketData sendSessionRemove(String target, int targetType, int category, boolean deleteMessages) {
    SessionRemoveRequest request = new SessionRemoveRequest();
    // Target types 0, 4, 5, 6 and 8 are sent; any other gets a local 1004 error packet without a
    // request.
    switch (targetType) {
      case 0:
      case 4:
      case 5:
      case 6:
      case 8:
        request.targetType = targetType;
        break;
      default:
        return buildErrorPacket(1004, "targetType not support");
    }
    request.target = target;
    request.category = category;
    // keepMessages is the inverse of deleteMessages, so the server keeps history unless deletion
    // was asked for.
    request.keepMessages = !deleteMessages;
    return KwaiSignalManager.getInstance(name).sendSync("Message.SessionRemove", MessageNano.toByteArray(request));
  }

  public final List<KwaiMsg> queryMessagesAscending(String target, int targetType, long seq, int count) {
    // Ascending read over all types, paired with queryMessagesDescending.
    return queryMessagesWithProperties(target, targetType, Collections.singletonList(-1), seq, count, CleanupManager.ALL_PROPERTIES, false);
  }

  public final List<KwaiMsg> queryMessagesByTypesAscending(String target, int targetType, List<Integer> types, long seq, int count) {
    // Ascending read of only the given types.
    return queryMessagesWithProperties(target, targetType, types, seq, count, CleanupManager.TYPED_PROPERTIES, false);
  }

  public final List<KwaiMsg> queryMessagesWithProperties(String target, int targetType, List<Integer> types, long seq,
                                                         int count, Property[] properties, boolean descending) {
    // -1 in the type list stands for all message types
    Integer allTypes = -1;
    // A seq of 0 or less means no anchor, and the read starts from 0.
    if (seq <= 0L) {
      // The typed query is used only when the list is non-empty and lacks -1; for example, types
      // [1, -1] read all types.
      if (!CollectionUtils2.isEmpty(types) && !types.contains(allTypes)) {
        return CleanupManager.forSubBiz(name).queryByTypes(target, targetType, types, count, properties, descending);
      }
      return CleanupManager.forSubBiz(name).queryWithProperties(target, targetType, 0L, count, descending, properties);
    }
    return !CollectionUtils2.isEmpty(types) && !types.contains(allTypes)
        ? CleanupManager.forSubBiz(name).queryByTypesFromSeq(target, targetType, seq, types, count, properties, descending)
        : CleanupManager.forSubBiz(name).queryWithProperties(target, targetType, seq, count, descending, properties);
  }

  public MessagePage pullMessagesFromServer(long minSeq, long maxSeq, int count, @NonNull String target, int targetType) {
    // A maxSeq of 0 or less means nothing older can exist, giving total 1 with an empty list and
    // no request.
    if (maxSeq <= 0L) {
      return new MessagePage(1, Collections.<KwaiMsg>emptyList());
    }
    // With no network, or with a reply that lacks data, the page has total -1 so callers can tell
    // failure from the end of history.
    if (!NetworkUtils.hasNetwork(KwaiSignalManager.getInstance().getApplication())) {
      return new MessagePage(-1, Collections.<KwaiMsg>emptyList());
    }
    // A count of 0 or less is sent as 10, with a timeout argument of 5000.
    PacketData response = sendPullOldRequest(minSeq, maxSeq, count <= 0 ? 10 : count, target, targetType, 5000);
    if (response != null && response.getData() != null) {
      return MessageConverter.parseMessagePage(response, target, targetType, false);
    }
    return new MessagePage(-1, Collections.<KwaiMsg>emptyList());
  }

  public final void syncMessagesAfterRead(String target, int targetType, int count) {
    // A count of 0 or less becomes 20.
    if (count <= 0) {
      count = 20;
    }
    KwaiConversation conversation = ConversationBiz.forUser(name).queryConversation(target, targetType);
    // Reads the newest count messages in descending order, loading only seq and client seq.
    List<KwaiMsg> list =
        CleanupManager.forSubBiz(name).queryWithProperties(target, targetType, Long.MAX_VALUE,
            count, true, KwaiMsgDao.Properties.Seq, KwaiMsgDao.Properties.ClientSeq);
    // With no unread messages the read range is widened to everything only when at most one
    // message is stored; otherwise nothing changes.
    if (conversation == null || conversation.getUnreadCount() <= 0) {
      if (list == null || list.size() <= 1) {
        ConversationSession.forSubBiz(name).updateReadRange(0, Long.MAX_VALUE, count, target, targetType);
      }
      return;
    }
    if (list == null || list.size() <= 1) {
      ConversationSession.forSubBiz(name).updateReadRange(0, Long.MAX_VALUE, count, target, targetType);
      return;
    }
    // A list that isOrdered rejects marks the range from its lowest seq, the last entry, to its
    // highest, the first entry.
    if (!CleanupManager.forSubBiz(name).isOrdered(list)) {
      ConversationSession.forSubBiz(name).updateReadRange(list.get(list.size() - 1).getSeq(),
          list.get(0).getSeq(), count, target, targetType);
    } else if (MsgSeqStore.forSubBiz(name).getSeqInfo(target, targetType) != null
        && MsgSeqStore.forSubBiz(name).getSeqInfo(target, targetType).getMaxSeq() > list.get(0).getSeq()) {
      // For an ordered list the range runs from the newest local seq up to the stored max seq, but
      // only when the server max is above it; otherwise nothing is updated.
      ConversationSession.forSubBiz(name).updateReadRange(list.get(0).getSeq(),
          MsgSeqStore.forSubBiz(name).getSeqInfo(target, targetType).getMaxSeq(), count, target, targetType);
    }
  }

  // direction: 0 loads older messages, 1 newer ones, 2 the messages around the pivot
  public MessagePage loadMessages(ConversationTarget target, long pivot, boolean hasMarker,
                                  int count, int direction) throws MessageException {
    // With a marker the pivot moves one step past itself so the pivot message is excluded.
    // Math.min and Math.max keep the pivot when the step would wrap, so Long.MIN_VALUE stays put
    // for older and Long.MAX_VALUE for newer. For example, Long.MAX_VALUE with direction 0 becomes
    // Long.MAX_VALUE - 1.
    if (hasMarker) {
      if (direction == 0) {
        pivot = Math.min(pivot - 1, pivot);
      } else if (1 == direction) {
        pivot = Math.max(1 + pivot, pivot);
      }
    }
    MessagePage result;
    if (direction == 0) {
      // A negative pivot starts older paging from the newest message and newer paging from 0.
      result = loadBackwardBatches(target, pivot < 0 ? Long.MAX_VALUE : pivot, count);
    } else if (1 == direction) {
      result = loadMessagesBefore(target, pivot < 0 ? 0 : pivot, count);
    } else if (2 == direction) {
      // Loading around a pivot needs a non-negative seq, so a negative one throws with code -116.
      if (pivot < 0) {
        throw new MessageException(-116, "loadAround时seq不能小于0");
      }
      result = loadMessagesAfter(target, pivot, count);
    } else {
      throw new IllegalArgumentException("un-expected @KwaiIMConstants.Direction !!!");
    }
    // Messages are prepared and system messages are filtered out after loading, so the returned
    // page can hold fewer than count messages; the total still comes from the unfiltered page.
    List<KwaiMsg> messages = MessageUtils.prepareMessages(name, result.getMessages());
    if (!CollectionUtils2.isEmpty(messages)) {
      CollectionUtils2.filterInPlace(messages, MessageUtils.nonSystemFilter);
    }
    return new MessagePage(result.getTotal(), messages);
  }

  /**
   * An empty list counts as complete only when nothing more was needed. Otherwise any non-null
   * message whose effective seq is 0 or -1 makes the list incomplete.
   */
  public final boolean isListComplete(@NonNull List<KwaiMsg> message, int needMore) {
    if (CollectionUtils2.isEmpty(message)) {
      return needMore == 0;
    }
    for (KwaiMsg km : message) {
      if (km != null && (getEffectiveSeq(km) == 0 || getEffectiveSeq(km) == -1)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sorts the caller's list in place by ascending seq, then compares the highest loaded seq with
   * the stored max seq. For example, highest 50 against stored max 60 gives 0, meaning newer
   * messages exist. A null list or target and missing seq info give -1, and an empty list gives 1.
   */
  public final int computeLoadState(List<KwaiMsg> source, ConversationTarget conversationTarget) {
    if (null == source || null == conversationTarget) {
      return -1;
    }
    if (source.size() == 0) {
      return 1;
    }
    Collections.sort(source, this::compareBySeq);

    MsgSeqInfo seqInfo = MsgSeqStore.forSubBiz(name).getSeqInfo(conversationTarget.getTarget(), conversationTarget.getTargetType());
    if (seqInfo == null) {
      return -1;
    }

    return source.get(source.size() - 1).getSeq() < seqInfo.getMaxSeq() ? 0 : 1;
  }

  /**
   * Clamps the difference to the int range before casting, so a large gap keeps its sign; for
   * example, a difference of 3,000,000,000 returns Integer.MAX_VALUE, where a plain cast would be
   * negative.
   */
  public final int compareBySeq(KwaiMsg o1, KwaiMsg o2) {
    long diff = o1.getSeq() - o2.getSeq();
    if (diff > Integer.MAX_VALUE) {
      diff = Integer.MAX_VALUE;
    } else if (diff < Integer.MIN_VALUE) {
      diff = Integer.MIN_VALUE;
    }
    return (int) diff;
  }

  /**
   * Counts messages whose type is outside the info range; if counting throws, the full size is
   * used, so loadWithRemoteFill then treats the page as having no missing messages.
   */
  public final int countVisibleMessages(List<KwaiMsg> message) {
    if (CollectionUtils2.isEmpty(message)) {
      return 0;
    }
    int visibleCount = 0;
    try {
      visibleCount = Observable.fromIterable(message)
          .filter(km -> !ResultCodes.isInfoRange(km.getMsgType()))
          .count().blockingGet().intValue();

    } catch (Exception e) {
      MyLog.e("MessageClient", e.getMessage());
      visibleCount = message.size();
    }
    return visibleCount;
  }

  public final MessagePage loadMessagesWithBothSides(ConversationTarget target, long seq, int count) {
    // The older side is read descending from seq and must hold at least count messages in an
    // unbroken run reaching up to seq.
    List<KwaiMsg> olderMessages = forSubBiz(name).queryMessagesDescending(target.getTarget(), target.getTargetType(), seq, count);

    boolean olderOk = CollectionUtils2.sizeOf(olderMessages) >= count
        && isContinuous(olderMessages, seq, false);

    // The newer side is read ascending and then reversed, so both lists run from newest to oldest
    // before they are joined.
    List<KwaiMsg> newerMessages = forSubBiz(name).queryMessagesAscending(target.getTarget(), target.getTargetType(), seq, count);
    Collections.reverse(newerMessages);

    boolean newerOk = CollectionUtils2.sizeOf(newerMessages) >= count
        && isContinuous(newerMessages, seq, true);

    // When both sides are usable, the first entry of the older list is dropped before it is
    // appended after the newer list, and the total comes from whether the older side has usable
    // seqs.
    if (olderOk && newerOk) {
      int total = isListComplete(olderMessages, count) ? 0 : 1;
      olderMessages.remove(0);
      newerMessages.addAll(olderMessages);
      return new MessagePage(total, newerMessages);
    } else if (olderOk) {
      // With only the older side usable, newer messages come from the server and each is inserted
      // at the front, which reverses their order ahead of the older list; an empty or null reply
      // gives null.
      List<KwaiMsg> netMessages = forSubBiz(name).fetchNewerMessages(target.getTarget(), target.getTargetType(), seq, count);
      if (!CollectionUtils2.isEmpty(netMessages)) {
        for (KwaiMsg km : netMessages) {
          olderMessages.add(0, km);
        }
        int total = computeLoadState(netMessages, target);
        return new MessagePage(total, olderMessages);
      } else {
        return null;
      }
    }
    if (newerOk) {
      // With only the newer side usable, older messages come from the server page ending at seq
      // and are appended, and that page's total is returned.
      MessagePage remote = forSubBiz(name).loadLatestLocal(target, seq, count);
      List<KwaiMsg> remoteMessages = remote.getMessages();
      if (!CollectionUtils2.isEmpty(remoteMessages)) {
        newerMessages.addAll(remoteMessages);
      }
      return new MessagePage(remote.getTotal(), newerMessages);
    }
    // Null sends loadMessagesAfter to a server pull around seq.
    return null;
  }

  /**
   * Expects a non-empty list, since it reads the first and last entries. Adjacent entries in list
   * order may differ by at most 1, so repeated seqs pass but a gap fails; for example, 10, 9, 7
   * fails. A newer run must reach down to seq; an older run must reach up to seq, or seq must be
   * Long.MAX_VALUE, meaning the newest.
   */
  public final boolean isContinuous(List<KwaiMsg> message, long seq, boolean newer) {
    boolean older = !newer;

    long minSeq = message.get(0).getSeq();
    long maxSeq = message.get(message.size() - 1).getSeq();
    long prevSeq = -1;

    for (KwaiMsg km : message) {
      minSeq = Math.min(minSeq, km.getSeq());
      maxSeq = Math.max(maxSeq, km.getSeq());

      if (prevSeq != -1 && Math.abs(km.getSeq() - prevSeq) > 1) {
        return false;
      }
      prevSeq = km.getSeq();
    }

    return (newer && minSeq <= seq) || (older && (maxSeq >= seq || seq == Long.MAX_VALUE));
  }

  public final long getEffectiveSeq(KwaiMsg message) {
    // A type-100 message with a placeholder stands for a range, so the placeholder's max seq is
    // used; every other message uses its own seq.
    if (message.getMsgType() == 100 && message.getPlaceHolder() != null) {
      return message.getPlaceHolder().getMaxSeq();
    }
    return message.getSeq();
  }

  public final Observable<KwaiConversation> convertAndSaveConversation(final KwaiConversation kwaiConversation,
                                                                ImSendResult result,
                                                                final boolean save,
                                                                boolean forcePriority) {
    // The first stage maps each server item to a message and copies the server's session fields
    // onto the conversation; any failure here becomes error 1005.
    return Observable.just(result).flatMap(sessionCreateResult -> {
      final ConversionHolder holder = new ConversionHolder();
      List<KwaiMsg> messages = new ArrayList<>(sessionCreateResult.items == null ? 0 : sessionCreateResult.items.length);
      MessageMapper converter = new MessageMapper(name, kwaiConversation.getTarget(), kwaiConversation.getTargetType());
      if (sessionCreateResult.items != null && sessionCreateResult.items.length > 0) {
        for (int index = 0; index < sessionCreateResult.items.length; index++) {
          try {
            // An item that fails to map is logged and skipped, so one bad item does not stop the
            // conversation from being created.
            KwaiMsg message = converter.apply(sessionCreateResult.items[index]);
            messages.add(message);
          } catch (Exception e) {
            MyLog.e(e);
          }
        }
      }
      holder.messages = messages;
      try {
        List<KwaiMsg> clientMessages = CleanupManager.forSubBiz(name)
            .queryRecent(kwaiConversation.getTarget(), kwaiConversation.getTargetType(), 1);
        // The last content comes from the last mapped item, replaced by the newest stored message
        // when that one has a higher seq.
        KwaiMsg lastMessage = CollectionUtils2.isEmpty(messages) ? null : messages.get(messages.size() - 1);
        if (!CollectionUtils2.isEmpty(clientMessages)) {
          for (KwaiMsg km : clientMessages) {
            if (lastMessage == null || (km != null && km.getSeq() > lastMessage.getSeq())) {
              lastMessage = km;
            }
          }
        }
        kwaiConversation.setCategory(sessionCreateResult.category);
        kwaiConversation.setAccountType(sessionCreateResult.accountType);
        kwaiConversation.setMute(sessionCreateResult.mute);
        kwaiConversation.setPriority(sessionCreateResult.priority);
        kwaiConversation.setUpdatedTime(sessionCreateResult.updatedTime);
        kwaiConversation.setMarkUnread(sessionCreateResult.markUnread);
        if (save) {
          // The server's unread count is copied only when saving; otherwise the conversation keeps
          // the count it had.
          kwaiConversation.setUnreadCount(sessionCreateResult.unreadCount);
        }
        if (lastMessage != null) {
          kwaiConversation.setLastContent(KwaiConversationManager.toMsgContent(lastMessage));
        }
      } catch (Exception e) {
        return Observable.error(new FailureException(1005, "convert conversation error"));
      }
      holder.conversation = kwaiConversation;
      return Observable.just(holder);
    }).flatMap(holder -> {
      try {
        List<KwaiConversation> conversations = new ArrayList<>();
        conversations.add(holder.conversation);
        // The second stage inserts the conversation first; its messages are saved in a separate
        // Async task, so the conversation can be emitted before they are stored.
        ConversationBiz.forUser(name).bulkInsertConversations(conversations, forcePriority);
        if (!CollectionUtils2.isEmpty(holder.messages)) {
          Async.submit(() -> CleanupManager.forSubBiz(name).saveAll(holder.messages));
        }
      } catch (Exception e) {
        MyLog.e(e);
        // A database failure in this stage is logged and reported as 1001.
        return Observable.error(new FailureException(1001, "database error"));
      }
      return Observable.just(holder.conversation);
    });
  }

  @NonNull
  @SneakyThrows
  public KwaiConversation createConversationIfAbsent(KwaiConversation kwaiConversation, boolean save) {
    // An existing local conversation is returned unchanged, and no other field is touched.
    KwaiConversation local =
        ConversationBiz.forUser(name).queryConversation(kwaiConversation.getTarget(),
            kwaiConversation.getTargetType());
    if (local != null) {
      return local;
    }
    // For target types 0, 4 and 5, up to 3 older messages from the newest one fill in the last
    // content and, when it is positive, the account type.
    if (5 == kwaiConversation.getTargetType() || 4 == kwaiConversation.getTargetType() || kwaiConversation.getTargetType() == 0) {
      List<KwaiMsg> messages = loadMessages(kwaiConversation, Long.MAX_VALUE, true, 3,
          0).getMessages();
      if (!CollectionUtils2.isEmpty(messages)) {
        kwaiConversation.setLastContent(KwaiConversationManager.toMsgContent(messages.get(0)));
        if (messages.get(0).getAccountType() > 0) {
          kwaiConversation.setAccountType(messages.get(0).getAccountType());
        }
      }
    }
    kwaiConversation.setUpdatedTime(System.currentTimeMillis());
    // forcePriority is the opposite of save. A failed insert throws MessageException -119, which
    // SneakyThrows lets pass without a throws clause, as it does for the MessageException from
    // loadMessages.
    if (!ConversationBiz.forUser(name).bulkInsertConversations(Collections.singletonList(kwaiConversation),
        !save)) {
      throw new MessageException(-119, "创建会话入库失败.");
    }
    return kwaiConversation;
  }

  public final Result2<ForwardResponse> sendMessageBatch(int targetType, ForwardItem[] messages) {
    // A null or empty batch returns 1004 without a request.
    if (messages == null || messages.length == 0) {
      Result2<ForwardResponse> result = new Result2<>(1004);
      result.setText("message list is empty");
      return result;
    }
    PacketData response = ConversationSession.forSubBiz(name).sendBatch(targetType, messages);
    // ForwardResponse is parsed out of the batch reply by sendRequest.
    return sendRequest(response, ForwardResponse.class);
  }

  public final SyncResult sendMessageInternal(KwaiMsg message, int targetType, int action, boolean notify, ObservableEmitter<SendProgress> progressObserver) {
    // Without login the message is neither tracked nor stored, and NOT_LOGIN is returned.
    if (!KwaiSignalManager.getInstance().getClientUserInfo().isLogin()) {
      MyLog.w("MessageClient sendImMessageSync cancel id <=0");
      return new SyncResult(MessageSDKErrorCode.ERROR.NOT_LOGIN, null);
    }
    // From here on every failure path releases the tracked client seq and only a confirmed send
    // commits it.
    ClientSeqTracker.instance().track(message.getClientSeq());
    if (notify) {
      // With notify set the message is inserted first; a failed insert releases the seq and
      // returns DATABASE_OPEN_FAIL without sending.
      if (CleanupManager.forSubBiz(name).insert(message) <= 0) {
        ClientSeqTracker.instance().release(message.getClientSeq());
        return new SyncResult(MessageSDKErrorCode.ERROR.DATABASE_OPEN_FAIL, null);
      }
    }
    // A file message with no origin URLs is marked failed with status 2 and rejected before any
    // request.
    if (message instanceof FileMessage && ((FileMessage) message).getOriginUrl().size() == 0) {
      ClientSeqTracker.instance().release(message.getClientSeq());
      message.setOutboundStatus(2);
      CleanupManager.forSubBiz(name).update(message);
      return new SyncResult(MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL, "file uri invalid".getBytes());
    }
    // Without a network the message is marked failed with status 2 and NO_NETWORK is returned
    // without a request.
    if (!NetworkUtils.hasNetwork(GlobalData.app())) {
      ClientSeqTracker.instance().release(message.getClientSeq());

      message.setOutboundStatus(2);
      CleanupManager.forSubBiz(name).update(message);

      return new SyncResult(MessageSDKErrorCode.ERROR.NO_NETWORK, null);
    }
    if (progressObserver != null) {
      // Progress step 1 is emitted just before the request goes out.
      progressObserver.onNext(new SendProgress(1));
    }
    PacketData response = sendMessageRequest(message, targetType, action);
    SyncResult.Cursor2 cursor = null;
    // Success needs a reply with data and a success error code; the reply then has to parse as a
    // ForwardMsgItem.
    boolean success = response != null
        && response.getData() != null && LinkClientUtils.isSuccessCode(response.getErrorCode());
    if (success) {
      ForwardMsgItem result = null;
      try {
        result = ForwardMsgItem.parseFrom(response.getData());
        if (result != null) {
          MsgSeqInfo seqInfo = MsgSeqStore.forSubBiz(name).getSeqInfo(message.getTarget(), targetType);
          if (seqInfo == null) {
            seqInfo = new MsgSeqInfo(message.getTarget(), targetType);
          }
          boolean changed = false;
          if (result.lastSeq > seqInfo.getMaxSeq()) {
            // pulls the messages between the known max seq and the one just sent
            if (seqInfo.getMaxSeq() > 0 && result.lastSeq - seqInfo.getMaxSeq() - 1 > 0) {
              // The gap pull runs only when a max seq is already known; for example, a stored max
              // of 40 and lastSeq 45 pull 40 to 44, up to 20 messages, while lastSeq 41 pulls
              // nothing.
              PacketData pullResponse =
                  sendPullOldRequest(seqInfo.getMaxSeq(), result.lastSeq - 1, 20, message.getTarget(), targetType, 5000);
              if (pullResponse != null && pullResponse.getData() != null) {
                MessageConverter.parseMessagePage(pullResponse, message.getTarget(), targetType, true);
              }
            }
            seqInfo.setMaxSeq(result.lastSeq);
            changed = true;
          }
          if (changed) {
            MsgSeqStore.forSubBiz(name).saveSeqInfo(seqInfo);
          }
          // The server's sync fields are stored locally and returned in a cursor that carries the
          // same values.
          CleanupManager.forSubBiz(name).saveSyncResult(message.getTarget(), targetType, result.firstSeq,
              result.lastSeq, result.version, result.flags, result.size, result.index, result.extra);
          cursor = new SyncResult.Cursor2(result.firstSeq, result.lastSeq,
              result.version, result.flags, result.size, result.index);
        } else {
          success = false;
        }
      } catch (InvalidProtocolBufferNanoException e) {
        MyLog.e(e);
        success = false;
      }
    }
    // A failed send, including a parse failure, releases the seq and marks the message failed so
    // it is not left shown as sending.
    if (!success) {
      ClientSeqTracker.instance().release(message.getClientSeq());
      message.setOutboundStatus(2);
      CleanupManager.forSubBiz(name).update(message);
    } else {
      ClientSeqTracker.instance().commit(message.getClientSeq());
    }
    if (response != null) {
      return new SyncResult(response.getErrorCode(), response.getErrorMsg(),
          response.getErrorData(), cursor);
    } else {
      // A null reply for a message that sendMessageRequest rejects is reported as a wrong body;
      // any other null reply is a send timeout.
      if (message == null || TextUtils.isEmpty(message.getTarget()) || message.getClientSeq() <= 0) {
        return new SyncResult(MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL, null);
      } else {
        return new SyncResult(MessageSDKErrorCode.ERROR.SEND_MSG_TIMEOUT, null);
      }
    }
  }

  public final PacketData sendReceiptCountRequest(@NonNull ConversationKey key, @NonNull List<Long> seqs) {
    // A null seq list or a target type other than 0, 4 or 5 returns null without a request.
    if (seqs == null) return null;
    String command;
    switch (key.targetType) {
      case 0:
        command = "Message.ReceiptCount";
        break;
      case 4:
        command = "Message.Group.ReceiptCount";
        break;
      case 5:
        command = "Message.CHANNEL.ReceiptCount";
        break;
      default:
        return null;
    }
    ReceiptCountRequest request = new ReceiptCountRequest();
    request.key = key;
    // The boxed seqs are copied into the long array that the protobuf-nano field needs.
    request.seqs = new long[seqs.size()];
    for (int index = 0; index < request.seqs.length; index++) {
      request.seqs[index] = seqs.get(index);
    }
    return KwaiSignalManager.getInstance(name).sendSync(command, MessageNano.toByteArray(request));
  }

  public final PacketData sendPullNewRequest(long minSeq, int count, String target, int targetType, int timeout) {
    PacketData data = new PacketData();
    // Only target types 0, 4 and 5 set a command; for any other type the packet's command is left
    // as it was built.
    switch (targetType) {
      case 5:
        data.setCommand("Message.Channel.PullNew");
        break;
      case 4:
        data.setCommand("Message.Group.PullNew");
        break;
      case 0:
        data.setCommand("Message.PullNew");
        break;
      default:
        break;
    }
    data.setData(MessageNano.toByteArray(MessageConverter.buildPullNewRequest(minSeq, count, target, targetType)));
    MyLog.v("sendPullNewWithResponse minSeq=" + minSeq
        + ", target=" + target + ", targetType=" + targetType + ", count=" + count);

    // The request is sent synchronously with the command and payload taken back out of the packet.
    return KwaiSignalManager.getInstance(name)
        .sendSync(data.getCommand(), data.getData());
  }

  public PacketData sendPullOldRequest(long minSeq, long maxSeq, int count, @NonNull String target,
                                       int targetType,
                                       int timeout) {
    PacketData data = new PacketData();
    switch (targetType) {
      case 5:
        data.setCommand("Message.Channel.PullOld");
        break;
      case 4:
        data.setCommand("Message.Group.PullOld");
        break;
      case 0:
        data.setCommand("Message.PullOld");
        break;
      default:
        break;
    }

    // An empty target returns a local 1004 packet before any payload is built.
    if (TextUtils.isEmpty(target)) {
      PacketData packetData = new PacketData();
      packetData.setErrorCode(1004);
      packetData.setErrorMsg("target is empty");
      return packetData;
    }

    data.setData(MessageNano.toByteArray(MessageConverter.buildPullOldRequest(minSeq, maxSeq, count, target, targetType)));
    MyLog.v("sendPullOldWithResponse maxSeq=" + maxSeq + ", minSeq=" + minSeq +
        ", target=" + target + ", targetType=" + targetType + ", count=" + count);
    // Only a positive maxSeq is sent; otherwise a local 1004 packet naming the command is
    // returned, so callers see an error instead of a null reply.
    if (maxSeq > 0) {
      return KwaiSignalManager.getInstance(name).sendSync(data.getCommand(), data.getData());
    }
    PacketData packetData = new PacketData();
    packetData.setErrorCode(1004);
    packetData.setErrorMsg("command is " + data.getCommand() + "param maxSeq must >0");
    return packetData;
  }

  public final PacketData sendPullAroundRequest(long seq, int count, String target, int targetType) {
    PacketData data = new PacketData();
    String command = null;
    // For target types other than 0, 4 and 5 the command stays null and is passed to sendSync as
    // is.
    switch (targetType) {
      case 5:
        command = "Message.Channel.PullAround";
        break;
      case 4:
        command = "Message.Group.PullAround";
        break;
      case 0:
        command = "Message.PullAround";
        break;
      default:
        break;
    }
    PullAroundRequest request = new PullAroundRequest();
    request.seq = seq;
    request.count = count;
    request.target = target;
    data.setData(MessageNano.toByteArray(request));
    return KwaiSignalManager.getInstance(name).sendSync(command, data.getData());
  }

  public final PacketData sendMessageRequest(KwaiMsg message, int targetType, int type) {
    // A null message, an empty target or a non-positive client seq gives null; sendMessageInternal
    // maps that null to a wrong-body error.
    if (message == null || TextUtils.isEmpty(message.getTarget()) || message.getClientSeq() <= 0) {
      return null;
    }
    String cmd = null;
    switch (targetType) {
      case 5:
        cmd = "Message.Channel.Send";
        break;
      case 4:
        cmd = "Message.Group.Send";
        break;
      case 0:
        cmd = "Message.Send";
        break;
      default:
        break;
    }
    PacketData data = new PacketData();
    // The message is converted into a ForwardItem for its target type before being serialized.
    ForwardItem item = MessageUtils.toProto(message, targetType);
    data.setCommand(cmd);
    data.setData(MessageNano.toByteArray(item));
    MyLog.v("sendKwaiMessageWithResponse clientSeq=" + message.getClientSeq()
        + ", target=" + message.getTarget() + ", targetType=" + targetType);
    return KwaiSignalManager.getInstance(name)
        .sendSync(data.getCommand(), data.getData());
  }

  public final PacketData sendDeleteRequest(String target, int chatType, List<Long> seqs) {
    String command;
    DeleteRequest payload = new DeleteRequest();
    // Each supported chat type sets both the command and the payload type; any other type gets a
    // local 1004 packet, which deleteMessage raises as an exception.
    switch (chatType) {
      case 0:
        command = "Message.Delete";
        payload.targetType = 0;
        break;
      case 4:
        command = "Message.Group.Delete";
        payload.targetType = 4;
        break;
      case 5:
        command = "Message.Channel.Delete";
        payload.targetType = 5;
        break;
      default:
        return buildErrorPacket(1004, "targetType not support");
    }

    // Seqs are copied into a long array in list order for the protobuf-nano field.
    long[] deleteSeq = new long[seqs.size()];
    for (int index = 0; index < deleteSeq.length; index++) {
      deleteSeq[index] = seqs.get(index);
    }

    payload.target = target;
    payload.seqs = deleteSeq;
    byte[] requestData = MessageNano.toByteArray(payload);
    return KwaiSignalManager.getInstance(name).sendSync(command, requestData);
  }

  /**
   * Builds a packet that is never sent, so callers can treat a local rejection like a server error
   * by reading its code and message.
   */
  public final PacketData buildErrorPacket(int code, String message) {
    PacketData packetData = new PacketData();
    packetData.setErrorCode(code);
    packetData.setErrorMsg(message);
    return packetData;
  }

  /**
   * Sends Session.Create with the conversation key and turns the reply into a Result2 through
   * sendRequest.
   */
  public final Result2<SessionCreateResponse> createSession(@NonNull String target, int targetType) {
    SessionCreateRequest request = new SessionCreateRequest();
    ConversationKey key = new ConversationKey();
    key.target = target;
    key.targetType = targetType;
    request.key = key;

    PacketData response = KwaiSignalManager.getInstance(name)
        .sendSync("Session.Create", MessageNano.toByteArray(request));

    return sendRequest(response, SessionCreateResponse.class);
  }

  /**
   * Carries the mapped messages and the updated conversation from the first stage of
   * convertAndSaveConversation to the second.
   */
  private static class ConversionHolder {
    public List<KwaiMsg> messages;
    public KwaiConversation conversation;

    public ConversionHolder() {}
  }

}
