/*
 * Routes EventBus result events to the listeners registered on one per-target client. Most
 * handlers first drop events for other targets through isMatchingTarget. They then regroup the
 * payload (conversations by category or position, group ids by count, resend packets by type) and
 * call the change, group, push, cache or send listeners. Conversation handlers then ask
 * ConversationManager to refresh aggregate sessions. Instances come from a shared dispatcher and
 * receive nothing until registerEventBus runs. Two pieces of state are static and shared by every
 * instance: the pending resend timers and the send-state listener set that SendStateForwarder
 * broadcasts to.
 */
package app.signal.group;

import android.annotation.SuppressLint;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

import androidx.annotation.NonNull;
import app.proto.message.ResendRequest;
import app.proto.client.ClientInfoMessage;
import app.proto.message.nano.ConversationKey;
import app.chat.signal.link.event.SendStateListener;
import app.im.ConversationRecord;
import app.im.SyncCallback;
import group.GroupObservables;
import group.GroupSignal;
import im.userstatus.OnlineStatusManager;
import app.im.internal.callback.CallbackListener;
import app.im.internal.callback.ChangeListener;
import app.im.internal.callback.GroupListener;
import app.im.internal.callback.MessageSendListener;
import app.im.internal.callback.ResendListener;
import app.im.internal.conversation.ConversationManager;
import im.database.ImDatabase;
import im.result.ConversationListResult;
import im.result.GroupInfoListResult;
import im.result.IndexVersionPair;
import im.result.ItemsResult;
import im.result.MessageListResult;
import app.im.internal.event.PayloadResult;
import im.result.ResendEvent;
import im.result.ResultBase;
import im.result.SourceTargetResult;
import im.result.StatusResult;
import im.result.StringListResult;
import im.result.TextCodeResult;
import app.group.request.MessagesCallback;
import app.group.request.PushListener;
import app.im.internal.listener.RefreshListener;
import app.group.request.TimeCallback;
import app.im.internal.log.ConversationLogger;
import app.message.model.ConversationEntry;
import app.message.core.CollectionUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance serves one target key. Its listener fields are plain references a caller sets, and
 * each handler checks for null before calling them.
 */
public class GroupSignalClient {
    /**
     * Shared dispatcher that builds instances through SignalClientFactory, looked up by target
     * string.
     */
    public static BizDispatcher<GroupSignalClient> dispatcher
            = new SignalClientFactory();
    /**
     * Delayed progress callbacks keyed by buildCacheKey output. The map is static, so every
     * instance shares it, and onEvent(ResendEvent) empties it before adding, leaving at most one
     * entry.
     */
    public static Map<String, Runnable> pendingRunnables = new ConcurrentHashMap<>();
    /**
     * Push subscribers. The copy-on-write set ignores duplicates and lets handlers iterate while
     * others add.
     */
    public Set<PushListener> subscribers;
    public final String targetId;
    /**
     * Created lazily by addChangeListener and null until then, which the handlers check.
     */
    public List<ChangeListener> changeListeners;
    public MessagesCallback cacheListener;
    public RefreshListener refreshListener;
    public TimeCallback readStateListener;
    public CallbackListener callbackListener;
    public List<GroupListener> groupListeners = new CopyOnWriteArrayList<>();
    public SyncCallback statusListener;
    public ResendListener resendListener;
    public MessageSendListener messageSendListener;
    /**
     * True for a conversation whose category is not 0.
     */
    public static final Predicate<KwaiConversation> hasCategory =
            kwaiConversation -> kwaiConversation.getCategory() != 0;

    /**
     * 全局收发包状态的监听
     */
    static final class ListenerHolder {
        /**
         * Guarded by synchronizing on the set itself, both here and in SendStateForwarder.
         */
        public static final Set<SendStateListener> sendStateListeners = new HashSet<>(4);
        /**
         * The single forwarder handed out by getSendStateListener, which relays each state change
         * to the set above.
         */
        public static final SendStateListener broadcastListener = new SendStateForwarder();
    }

    public GroupSignalClient(String targetId) {
        this.targetId = targetId;
        subscribers = new CopyOnWriteArraySet<>();
    }

    /**
     * Looks up the instance for a null key through the shared dispatcher.
     */
    public static GroupSignalClient getInstance() {
        return dispatcher.get(null);
    }

    public static GroupSignalClient getInstanceByTarget(String target) {
        return dispatcher.get(target);
    }

    /**
     * Static accessor used by GroupMemberCallback. It returns the live field typed as a raw List.
     */
    public static List getGroupListeners(GroupSignalClient client) {
        return client.groupListeners;
    }

    /**
     * Connection state and the foreground and send flags below are read from and written to the
     * shared KwaiSignalManager, not stored per instance.
     */
    public int getConnectState() {
        return KwaiSignalManager.getInstance().getKwaiLinkCurrentConnectState();
    }

    public SyncCallback getStatusListener() {
        return statusListener;
    }

    public SendStateListener getSendStateListener() {
        return ListenerHolder.broadcastListener;
    }

    public boolean isAppForeground() {
        return KwaiSignalManager.getInstance().mAppForegroundStatus;
    }

    public boolean isSendAvailable() {
        return KwaiSignalManager.getInstance().isSendAvailableState();
    }

    /**
     * Must run before any handler here can receive events. The isRegistered check keeps a second
     * call from registering twice, which EventBus rejects.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void clearChangeListeners() {
        if (changeListeners != null) {
            changeListeners.clear();
        }
    }

    public void removeChangeListener(ChangeListener loadPositionListener) {
        if (changeListeners != null) {
            changeListeners.remove(loadPositionListener);
        }
    }

    public void resetConnection() {
        KwaiSignalManager.getInstance().getKwaiLinkClient().resetKwaiLink();
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Null listeners are ignored despite the annotation. The set lock is held so an add does not
     * overlap a broadcast in SendStateForwarder.
     */
    public void addSendStateListener(@NonNull SendStateListener listener) {
        if (listener != null) {
            synchronized (ListenerHolder.sendStateListeners) {
                ListenerHolder.sendStateListeners.add(listener);
            }
        }
    }

    public void setAppForeground(boolean foreground) {
        KwaiSignalManager.getInstance().setAppForegroundStatus(foreground);
    }

    public void setStatusListener(SyncCallback listener) {
        statusListener = listener;
    }

    /**
     * Adds only when the listener is not already present by equals, so adding one listener twice
     * still gives one callback per event.
     */
    public void addChangeListener(ChangeListener loadPositionListener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>(2);
        }

        if (!changeListeners.contains(loadPositionListener)) {
            changeListeners.add(loadPositionListener);
        }

    }

    public void setCacheListener(MessagesCallback cacheListener) {
        this.cacheListener = cacheListener;
    }

    public void setCallbackListener(CallbackListener listener) {
        callbackListener = listener;
    }

    public void setMessageSendListener(MessageSendListener messageSendListener) {
        this.messageSendListener = messageSendListener;
    }

    public void setResendListener(ResendListener resendListener) {
        this.resendListener = resendListener;
    }

    /**
     * Passing null clears every send-state listener shared by all instances, not only ones this
     * instance added.
     */
    public void removeSendStateListener(SendStateListener sendStateListener) {
        synchronized (ListenerHolder.sendStateListeners) {
            if (sendStateListener != null) {
                ListenerHolder.sendStateListeners.remove(sendStateListener);
            } else {
                ListenerHolder.sendStateListeners.clear();
            }
        }
    }


    public void addSubscriber(PushListener subscriber) {
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
    }


    /**
     * Builds the pending-progress key from target, target type, app id, uid and sequence id. For
     * example, target g1, type 4, app 1, uid 42 and seq 7 give g1_4_1_42_7. Locale.US keeps the
     * digits ASCII.
     */
    public final String buildCacheKey(ConversationKey key, ClientInfoMessage receiveClient, int seqId) {
        return String.format(Locale.US,  "%s_%d_%d_%d_%d", key.target, key.targetType, receiveClient.appId,
                receiveClient.uid, seqId);
    }

    /**
     * Matches when both the event's value and this targetId count as the main business; otherwise
     * only when the two strings are equal.
     */
    public final boolean isMatchingTarget(ResultBase event) {
        if (BizDispatcher.isMainBiz(event.getMessage()) && BizDispatcher.isMainBiz(targetId)) {
            return true;
        } else {
            return TextUtils.equals(event.getMessage(), targetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ConversationListResult event) {
        // Accepts only changes to this target's own conversation table, checked by database name,
        // table name and sub-business.
        if (event.getDatabaseName().equals(ImDatabase.getInstance(targetId).getDbName())
                && event.getTableName().equals(ImDatabase.getInstance(targetId).getConversationDao().getTablename())
                && TextUtils.equals(targetId, event.getSubBiz())) {
            Map<Integer, List<KwaiConversation>> deleted = new HashMap<>();
            Map<Integer, List<KwaiConversation>> added = new HashMap<>();
            List<KwaiConversation> removedConversations = null;
            // Inserted and updated conversations are merged into one per-category map, reported as
            // change type 2. For example, inserted a (category 0) and b (category 5) plus updated
            // c (category 0) give {0:[a,c], 5:[b]}.
            if (event.getInsertedList() != null) {
                for (KwaiConversation conversation : event.getInsertedList()) {
                    List<KwaiConversation> conversations = added.get(conversation.getCategory());
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }
                    conversations.add(conversation);
                    added.put(conversation.getCategory(), conversations);
                }
            }
            if (event.getUpdatedList() != null) {
                for (KwaiConversation conversation : event.getUpdatedList()) {
                    List<KwaiConversation> conversations = added.get(conversation.getCategory());
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }
                    conversations.add(conversation);
                    added.put(conversation.getCategory(), conversations);
                }
            }
            // Deleted conversations are grouped by category the same way and reported as change
            // type 3.
            if (event.getDeletedList() != null) {
                for (KwaiConversation conversation : event.getDeletedList()) {
                    List<KwaiConversation> conversations = deleted.get(conversation.getCategory());
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }
                    conversations.add(conversation);
                    deleted.put(conversation.getCategory(), conversations);
                }
            }
            // Deleted records carry only target, type and category, so lightweight conversations
            // are built from them and sent as one extra type-3 batch.
            if (event.getDeletedRecords() != null) {
                removedConversations = new ArrayList<>();
                for (ConversationRecord record : event.getDeletedRecords()) {
                    removedConversations.add(new KwaiConversation(record.getTarget(), record.getTargetType(),
                            record.getCategory()));
                }
            }
            // Each listener gets deletions, then removed records, then additions, in that order.
            // Within each map the category order follows the HashMap.
            List<ChangeListener> listeners = changeListeners;
            if (listeners != null) {
                for (ChangeListener listener : listeners) {
                    for (Integer category : deleted.keySet()) {
                        List<KwaiConversation> conversations = deleted.get(category);
                        // Logs only when the batch's first conversation belongs to the main
                        // business.
                        if (!CollectionUtils2.isEmpty(conversations)
                                && BizDispatcher.isMainBiz(conversations.get(0).getSubBiz())) {
                            ConversationLogger.log(targetId, conversations.get(0),
                                    "after notifyChange CHANGE_TYPE_DELETE");
                        }
                        listener.onConversationChanged(3, category, conversations);
                    }
                    if (removedConversations != null) {
                        // The whole removed batch is tagged with its first record's category, or
                        // -1 when the list is empty.
                        int category = removedConversations.size() > 0 ? removedConversations.get(0).getCategory() : -1;
                        if (!CollectionUtils2.isEmpty(removedConversations)
                                && BizDispatcher.isMainBiz(removedConversations.get(0).getSubBiz())) {
                            ConversationLogger.log(targetId, removedConversations.get(0),
                                    "after notifyChange CHANGE_TYPE_DELETE");
                        }
                        listener.onConversationChanged(3, category, removedConversations);
                    }
                    for (Integer category : added.keySet()) {
                        List<KwaiConversation> conversations = added.get(category);
                        if (!CollectionUtils2.isEmpty(conversations)
                                && BizDispatcher.isMainBiz(conversations.get(0).getSubBiz())) {
                            ConversationLogger.log(targetId, conversations.get(0),
                                    "after notifyChange CHANGE_TYPE_ADD");
                        }
                        listener.onConversationChanged(2, category, conversations);
                    }
                }
            }
            // Collects the categories to refresh: every deleted and added category, plus the
            // nonzero categories of removed records.
            Set<Integer> categories = new HashSet<>(deleted.keySet());
            for (Integer category : added.keySet()) {
                if (Observable.fromIterable(added.get(category)).any(hasCategory).blockingGet()) {
                    categories.add(category);
                }
            }
            categories.addAll(added.keySet());
            if (!CollectionUtils2.isEmpty(removedConversations)) {
                for (KwaiConversation conversation : removedConversations) {
                    if (conversation != null && conversation.getCategory() != 0) {
                        categories.add(conversation.getCategory());
                    }
                }
            }
            categories.addAll(added.keySet());
            // Runs after every listener has been told, and runs even when no category was
            // collected.
            ConversationManager.getInstance(targetId).refreshAggregateSessions(categories);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(StatusResult event) {
        if (!isMatchingTarget(event)) {
            return;
        }

        if (changeListeners != null) {
            for (ChangeListener listener : changeListeners) {
                // An extra other than 1 skips every listener, so such status events are dropped.
                if (event.getExtra() != 1) {
                    continue;
                }
                listener.onStatusChanged(event.getStatus());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ItemsResult event) {
        if (!isMatchingTarget(event)) {
            return;
        }

        // Nothing happens without at least one change listener, including the session refresh and
        // the refreshListener call below.
        if (changeListeners != null && changeListeners.size() > 0) {
            List<ConversationEntry> items = event.items;
            if (items != null && items.size() > 0) {
                // Each entry goes into two maps: by its position, sent as type 3, and by its
                // conversation's category, sent as type 2. For example, entries x at position 0
                // and y at position 1, both category 5, yield {0:[x], 1:[y]} and {5:[x,y]}.
                Map<Integer, List<KwaiConversation>> refresh = new HashMap<>();
                Map<Integer, List<KwaiConversation>> add = new HashMap<>();

                for (ConversationEntry item : event.items) {
                    List<KwaiConversation> positions = refresh.get(item.position);
                    if (positions == null) {
                        positions = new ArrayList<>();
                    }
                    positions.add(item.conversation);
                    refresh.put(item.position, positions);
                    List<KwaiConversation> categories = add.get(item.conversation.getCategory());
                    if (categories == null) {
                        categories = new ArrayList<>();
                    }
                    categories.add(item.conversation);
                    add.put(item.conversation.getCategory(), categories);
                }
                for (ChangeListener listener : changeListeners) {
                    for (Integer key : refresh.keySet()) {
                        listener.onConversationChanged(3, key, refresh.get(key));
                    }
                    for (Integer key : add.keySet()) {
                        listener.onConversationChanged(2, key, add.get(key));
                    }
                }

                // The refresh and the refreshListener call happen once per event, after every
                // change listener.
                ConversationManager.getInstance(targetId).refreshAggregateSessions(refresh.keySet());
                if (refreshListener != null) {
                    refreshListener.onAction();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PayloadResult event) {
        if (isMatchingTarget(event)) {
            event.getPayload();
            // always ends in a NullPointerException
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SourceTargetResult event) {
        if (!isMatchingTarget(event)) {
            return;

        }
        // Forwards source and target to the single callback listener when one is set.
        if (callbackListener != null && event != null) {
            callbackListener.onResult(event.source, event.target);
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ResendEvent event) {
        if (!isMatchingTarget(event)) {
            return;
        }
        // Events without a conversation key are dropped before any state changes.
        if (event.conversationKey == null) {
            return;
        }
        // Any event with client info marks that uid online for the conversation's target type,
        // before the type is examined.
        if (event.clientInfo != null) {
            OnlineStatusManager.getInstance(targetId).markUserOnline(String.valueOf(event.clientInfo.uid),
                    event.conversationKey.targetType);
        }
        // Types above 1000 go raw to the resend listener with the sender uid and are never parsed.
        // The event ends here even when no listener is set.
        if (event.type > 1000) {
            if (resendListener != null && event.clientInfo != null) {
                resendListener.onResponse(event.payload, event.type, String.valueOf(event.clientInfo.uid));
            }
            return;
        }

        try {
            // The payload is parsed as a resend request; a malformed payload is logged and skipped
            // by the catch below.
            ResendRequest resend = ResendRequest.parseFrom(event.payload
            );
            // Progress is reported only when a send listener is set and the sender is known.
            if (messageSendListener != null && event.clientInfo != null) {

                final String key = buildCacheKey(event.conversationKey, event.clientInfo, resend.seqId);

                // Type 1 reports state 1 at once only when no timer is pending for this key.
                // Repeated type-1 events for the same message therefore restart the timer without
                // reporting state 1 again.
                if ((CollectionUtils2.isEmpty(pendingRunnables) || !pendingRunnables.containsKey(key)) && event.type == 1) {
                    messageSendListener.onProgress(String.valueOf(event.clientInfo.uid), resend.seqId, 1);
                }
                // Every pending timer, for any key and any instance, is cancelled and the map
                // emptied. The values are copied first so the map is not iterated while it is
                // cleared.
                List<Runnable> callbacks = new ArrayList<>(pendingRunnables.values());
                for (Runnable runnable : callbacks) {
                    if (runnable != null) {
                        Utils.removeUiThreadCallbacks(runnable);
                    }
                }
                pendingRunnables.clear();

                // Type 1 schedules state 2 after the request's interval. For example,
                // intervalSeconds 5 gives 5000 ms, and the long cast keeps large intervals from
                // overflowing int. The runnable removes its own key when it fires.
                if (event.type == 1) {
                    Runnable r = () -> {
                        messageSendListener.onProgress(String.valueOf(event.clientInfo.uid),
                                resend.seqId, 2);
                        pendingRunnables.remove(key);
                    };
                    pendingRunnables.put(key, r);
                    Utils.runOnUiThreadDelay(r, key, (long) resend.intervalSeconds * 1000);
                } else if (event.type == 2) {

                    // Type 2 reports state 2 at once. Because the timers were already cleared
                    // above, no delayed state 2 follows.
                    messageSendListener.onProgress(String.valueOf(event.clientInfo.uid),
                            resend.seqId, 2);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressLint("CheckResult")
    public void onEvent(StringListResult event) {
        if (!isMatchingTarget(event)) {
            return;

        }

        // The count selects the action: 1, 3 or 4 fetch info for every listed group, 2 loads
        // members of the first group only, and any other count does nothing.
        if (groupListeners != null && !CollectionUtils2.isEmpty(event.getValues())) {
            if (event.getCount() != 1 && event.getCount() != 3 && event.getCount() != 4) {
                if (event.getCount() == 2) {
                    String groupId = event.getValues().get(0);
                    // Member results arrive through GroupMemberCallback, which forwards them to
                    // this instance's group listeners.
                    GroupSignal.get(targetId).loadMembers(groupId, new GroupMemberCallback(this,
                            groupId));
                }
            } else {
                // Errors from the fetch are swallowed by the empty consumer.
                GroupObservables.get(targetId).fetchGroupInfos(event.getValues()).subscribe(groupInfos -> {
                    // For each non-null listener and non-empty result, every non-null info is
                    // pushed to GroupSignal first, then the listener gets the full list. With two
                    // listeners, each info is pushed twice.
                    for (GroupListener groupListener : groupListeners) {
                        if (groupInfos != null && groupInfos.size() > 0 && groupListener != null) {
                            for (KwaiGroupInfo groupInfo : groupInfos) {
                                if (groupInfo != null) {
                                    GroupSignal.get(targetId).notifyGroupInfo(groupInfo);
                                }
                            }

                            groupListener.onGroupInfosChanged(groupInfos);
                        }
                    }
                }, Functions.emptyConsumer());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MessageListResult event) {
        if (!isMatchingTarget(event)) {
            return;
        }

        // Message lists go to the single cache listener together with their type.
        if (cacheListener != null) {
            cacheListener.onMessages(event.getType(), event.getMessages());
        }

    }


    /**
     * Runs on an EventBus background thread. With no target check, every registered instance
     * forwards the version to its read-state listener.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(IndexVersionPair event) {
        if (readStateListener != null) {
            readStateListener.onTime(event.version);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TextCodeResult event) {
        if (!isMatchingTarget(event)) {
            return;

        }
        // Every subscriber receives text, code and timestamp. The copy-on-write set lets listeners
        // be added during delivery.
        for (PushListener subscriber : subscribers) {
            subscriber.onEvent(event.text, event.code, event.timestamp);
        }

    }

    /**
     * Also handled on a background thread; a null info list reaches no subscriber.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(GroupInfoListResult event) {
        if (!isMatchingTarget(event)) {
            return;

        }

        if (event.groupInfos != null) {
            for (PushListener subscriber : subscribers) {
                subscriber.onPushPackets(event.groupInfos);
            }
        }
    }

}
