// Stands in for the IM signal SDK's manager (the long link to the messaging server, which can't be
// had here): one manager a biz (the default one under ""); it keeps the application, the app info,
// the signed-in user, the link's state and the listeners the app's IM code sets, and calls those
// listeners when that state changes. The messaging server is played in this process: a signed-in
// user's link connects to it at once; it takes the messages sent to a user, a group or a channel
// (Message.Send, Message.Group.Send, Message.Channel.Send), keeps each conversation's messages in
// memory in order with their server seq and time, and answers the sender with them; it answers the
// pulls of a conversation's newer (Message.PullNew ...) and older (Message.PullOld ...) messages.
// It keeps each user's sessions (conversation list): a message sent starts the session for the
// sender and, in a chat of two, for the receiver (unless it is sent with notCreateSession); Session.Create starts one and answers its state
// and latest messages; Message.SessionRemove ends it. Other commands are not served (an error answer); a packet sent while the link is not connected
// is answered with ERROR_NOT_CONNECTED, as a client with no link answers.
package com.kwai.chat.sdk.signal;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.kwailink.data.PacketData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.signal.link.event.LinkEventCallback;
import app.chat.signal.link.event.SendStateListener;
import app.proto.message.nano.ForwardItem;
import app.proto.message.nano.ForwardMsgItem;
import app.proto.message.nano.PullMessageResponse;
import app.proto.message.nano.PullNewRequest;
import app.proto.message.nano.PullOldRequest;
import app.proto.message.nano.ImSendResult;
import app.proto.message.nano.SessionCreateRequest;
import app.proto.message.nano.SessionCreateResponse;
import app.proto.message.nano.SessionRemoveRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public class KwaiSignalManager {
    /** The answer's error code to a packet sent while the link is not connected. */
    public static final int ERROR_NOT_CONNECTED = 1002;
    public static final int DEFAULT_TIMEOUT_MS = 15000;
    /** The answer's error code to a command the stand-in server does not serve. */
    public static final int ERROR_NOT_SERVED = 1008;
    /** The answer's error code to a packet whose payload does not parse. */
    public static final int ERROR_BAD_PACKET = 1009;

    /** The server's messages, per conversation (see conversationKey), in seq order. */
    private static final Map<String, List<ForwardItem>> SERVER_MESSAGES = new HashMap<>();
    /** Per user and conversation: the seq up to which the user removed the messages. */
    private static final Map<String, Long> REMOVED_UP_TO = new HashMap<>();
    /** Each user's sessions: user -> (user's target key -> time the session last changed). */
    private static final Map<String, Map<String, Long>> SESSIONS = new HashMap<>();
    /** The latest messages a created session's answer carries. */
    private static final int SESSION_LATEST = 10;

    private static final Map<String, KwaiSignalManager> INSTANCES = new ConcurrentHashMap<>();
    private static final KwaiSignalManager INSTANCE = new KwaiSignalManager("");
    // The link and the signed-in user are one for the process, shared by every biz's manager.
    private static final ClientUserInfo CLIENT_USER_INFO = new ClientUserInfo();
    private static final KwaiLinkClient LINK_CLIENT = new KwaiLinkClient();

    static {
        INSTANCES.put("", INSTANCE);
    }

    private final String biz;
    private volatile IMClientAppInfo clientAppInfo = new IMClientAppInfo(0, null, null);
    private volatile Context application;
    public volatile boolean mAppForegroundStatus;
    private volatile LinkEventCallback linkEventListener;
    private volatile SendStateListener sendAvailableStateChangeListener;
    private volatile PushPacketListener pushPacketListener;
    private final Map<String, CopyOnWriteArrayList<KwaiSignalListener>> signalListeners = new ConcurrentHashMap<>();

    private KwaiSignalManager(String biz) {
        this.biz = biz;
    }

    public static KwaiSignalManager getInstance() {
        return INSTANCE;
    }

    /** The manager of one biz (null or empty: the default one); the others share its app info. */
    public static KwaiSignalManager getInstance(String biz) {
        if (TextUtils.isEmpty(biz)) {
            return INSTANCE;
        }
        KwaiSignalManager manager = INSTANCES.get(biz);
        if (manager == null) {
            manager = new KwaiSignalManager(biz);
            manager.application = INSTANCE.application;
            manager.clientAppInfo = INSTANCE.clientAppInfo;
            KwaiSignalManager prev = ((ConcurrentHashMap<String, KwaiSignalManager>) INSTANCES).putIfAbsent(biz, manager);
            if (prev != null) {
                manager = prev;
            }
        }
        return manager;
    }

    public void init(Context context, IMClientAppInfo appInfo, boolean enableLink) {
        this.application = context == null ? null : context.getApplicationContext();
        GlobalData.setApp(context);
        if (appInfo != null) {
            this.clientAppInfo = appInfo;
        }
    }

    public Context getApplication() {
        return application;
    }

    public IMClientAppInfo getClientAppInfo() {
        return clientAppInfo;
    }

    public ClientUserInfo getClientUserInfo() {
        return CLIENT_USER_INFO;
    }

    public KwaiLinkClient getKwaiLinkClient() {
        return LINK_CLIENT;
    }

    public int getKwaiLinkCurrentConnectState() {
        return LINK_CLIENT.getKwaiLinkConnectState();
    }

    /** The link can send only while it is connected and a user is signed in. */
    public boolean isSendAvailableState() {
        return LINK_CLIENT.getKwaiLinkConnectState() == KwaiLinkClient.STATE_CONNECTED && CLIENT_USER_INFO.isLogin();
    }

    /**
     * Signs the user in on the link: keeps the user id and token, and tells the listener whether
     * sending is available (it is not until the link connects).
     */
    public void login(String userId, String serviceToken, String security, boolean anonymous, SendStateListener listener) {
        CLIENT_USER_INFO.setUserId(userId);
        CLIENT_USER_INFO.setServiceToken(serviceToken);
        CLIENT_USER_INFO.setSecurity(security);
        boolean wasAvailable = isSendAvailableState();
        // The server is in this process, so a signed-in user's link connects at once.
        if (CLIENT_USER_INFO.isLogin()) {
            LINK_CLIENT.setKwaiLinkConnectState(KwaiLinkClient.STATE_CONNECTED);
        }
        if (listener != null) {
            this.sendAvailableStateChangeListener = listener;
            if (wasAvailable != isSendAvailableState()) {
                listener.onSendAvailableStateChanged(isSendAvailableState());
            }
            listener.onSendAvailableStateUpdated(isSendAvailableState());
        }
    }

    /** Signs the user out and drops the link; tells the callback it went through. */
    public void logoff(LogoffCallback callback) {
        boolean wasAvailable = isSendAvailableState();
        CLIENT_USER_INFO.logoff();
        LINK_CLIENT.resetKwaiLink();
        SendStateListener listener = sendAvailableStateChangeListener;
        if (listener != null && wasAvailable) {
            listener.onSendAvailableStateChanged(false);
        }
        if (callback != null) {
            callback.onLogoff(true);
        }
    }

    public void setAppForegroundStatus(boolean foreground) {
        this.mAppForegroundStatus = foreground;
    }

    public void setKwaiLinkEventListener(LinkEventCallback listener) {
        this.linkEventListener = listener;
    }

    public LinkEventCallback getKwaiLinkEventListener() {
        return linkEventListener;
    }

    public void setSendAvailableStateChangeListener(SendStateListener listener) {
        this.sendAvailableStateChangeListener = listener;
    }

    public void setPushPacketListener(PushPacketListener listener) {
        this.pushPacketListener = listener;
    }

    /** Hands a packet the server pushed for this biz to its listener. */
    public void dispatchPushPacket(PacketData packet) {
        PushPacketListener listener = pushPacketListener;
        if (listener != null && packet != null) {
            listener.onPushPacket(packet);
        }
    }

    public void registerSignalListener(KwaiSignalListener listener, String... signalNames) {
        if (listener == null || signalNames == null) {
            return;
        }
        for (String name : signalNames) {
            CopyOnWriteArrayList<KwaiSignalListener> list = signalListeners.get(name);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<KwaiSignalListener> prev =
                        ((ConcurrentHashMap<String, CopyOnWriteArrayList<KwaiSignalListener>>) signalListeners).putIfAbsent(name, list);
                if (prev != null) {
                    list = prev;
                }
            }
            list.addIfAbsent(listener);
        }
    }

    public void unregisterSignalListener(KwaiSignalListener listener) {
        for (CopyOnWriteArrayList<KwaiSignalListener> list : signalListeners.values()) {
            list.remove(listener);
        }
    }

    /** Hands a signal the server pushed to the listeners registered for its name. */
    public void dispatchSignal(String target, String signalName, byte[] extra) {
        CopyOnWriteArrayList<KwaiSignalListener> list = signalListeners.get(signalName);
        if (list == null) {
            return;
        }
        for (KwaiSignalListener listener : list) {
            listener.onSignalReceive(target, signalName, extra);
        }
    }

    public PacketData sendSync(String command, byte[] data) {
        return sendSync(command, data, DEFAULT_TIMEOUT_MS);
    }

    /**
     * Sends one packet and waits for its answer. Without a connected link the answer is the
     * not-connected error, carrying the command it was sent for; else the stand-in server answers.
     */
    public PacketData sendSync(String command, byte[] data, int timeoutMs) {
        PacketData answer = new PacketData();
        answer.setCommand(command);
        if (!isSendAvailableState()) {
            answer.setErrorCode(ERROR_NOT_CONNECTED);
            answer.setErrorMsg("link not connected (" + (TextUtils.isEmpty(biz) ? "main" : biz) + ")");
            return answer;
        }
        if ("Message.Send".equals(command) || "Message.Group.Send".equals(command)
                || "Message.Channel.Send".equals(command)) {
            int targetType = "Message.Send".equals(command) ? 0 : "Message.Group.Send".equals(command) ? 4 : 5;
            return serveSend(answer, targetType, data);
        }
        if ("Message.PullNew".equals(command) || "Message.Group.PullNew".equals(command)
                || "Message.Channel.PullNew".equals(command)
                || "Message.PullOld".equals(command) || "Message.Group.PullOld".equals(command)
                || "Message.Channel.PullOld".equals(command)) {
            int targetType = command.startsWith("Message.Group.") ? 4 : command.startsWith("Message.Channel.") ? 5 : 0;
            return servePull(answer, targetType, command.endsWith("PullNew"), data);
        }
        if ("Message.SessionRemove".equals(command)) {
            return serveSessionRemove(answer, data);
        }
        if ("Session.Create".equals(command)) {
            return serveSessionCreate(answer, data);
        }
        answer.setErrorCode(ERROR_NOT_SERVED);
        answer.setErrorMsg("not served by the stand-in messaging server: " + command);
        return answer;
    }

    /**
     * A page of a conversation's messages: newer ones (seq above minSeq, oldest first) or older
     * ones (seq above minSeq and below maxSeq, the newest count of them, oldest first); hasMore
     * when the range holds more than count.
     */
    private PacketData servePull(PacketData answer, int targetType, boolean newer, byte[] data) {
        long minSeq;
        long maxSeq;
        int count;
        String target;
        try {
            if (newer) {
                PullNewRequest request = PullNewRequest.parseFrom(data == null ? new byte[0] : data);
                minSeq = request.minSeq;
                maxSeq = Long.MAX_VALUE;
                count = request.count;
                target = request.target;
            } else {
                PullOldRequest request = PullOldRequest.parseFrom(data == null ? new byte[0] : data);
                minSeq = request.minSeq;
                maxSeq = request.maxSeq <= 0 ? Long.MAX_VALUE : request.maxSeq - 1;
                count = request.count;
                target = request.target;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("bad pull packet: " + e.getMessage());
            return answer;
        }
        List<ForwardItem> range = new ArrayList<>();
        long removedUpTo = removedUpTo(target, targetType);
        for (ForwardItem item : getServerMessages(target, targetType)) {
            if (item.seq > minSeq && item.seq <= maxSeq && item.seq > removedUpTo) {
                range.add(item);
            }
        }
        int limit = count <= 0 ? range.size() : Math.min(count, range.size());
        List<ForwardItem> page = newer ? range.subList(0, limit) : range.subList(range.size() - limit, range.size());
        PullMessageResponse result = new PullMessageResponse();
        result.items = page.toArray(new ForwardItem[0]);
        result.hasMore = range.size() > limit;
        answer.setErrorCode(0);
        answer.setData(MessageNano.toByteArray(result));
        return answer;
    }

    /**
     * A message sent to a user (targetType 0), group (4) or channel (5): the server gives it the
     * conversation's next seq and its time, keeps it, and answers the sender's client seq with them.
     */
    private PacketData serveSend(PacketData answer, int targetType, byte[] data) {
        ForwardItem item;
        try {
            item = ForwardItem.parseFrom(data == null ? new byte[0] : data);
        } catch (InvalidProtocolBufferNanoException e) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("bad message packet: " + e.getMessage());
            return answer;
        }
        if (TextUtils.isEmpty(item.target)) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("message without target");
            return answer;
        }
        String sender = CLIENT_USER_INFO.getUserId();
        ForwardMsgItem result = new ForwardMsgItem();
        synchronized (SERVER_MESSAGES) {
            String key = conversationKey(sender, item.target, targetType);
            List<ForwardItem> messages = SERVER_MESSAGES.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                SERVER_MESSAGES.put(key, messages);
            }
            item.seq = messages.size() + 1;
            item.sentTime = System.currentTimeMillis();
            messages.add(item);
            // A message sent with notCreateSession goes into no one's conversation list.
            if (!item.notCreateSession) {
                touchSession(sender, item.target, targetType, item.sentTime);
                if (targetType == 0 && sender != null) {
                    touchSession(item.target, sender, targetType, item.sentTime);
                }
            }
            result.firstSeq = item.clientSeq;
            result.lastSeq = item.seq;
            result.version = item.sentTime;
        }
        answer.setErrorCode(0);
        answer.setData(MessageNano.toByteArray(result));
        return answer;
    }

    /**
     * The signed-in user removes a conversation from their list; without keepMessages its messages
     * so far are gone for them (the other side keeps theirs).
     */
    private PacketData serveSessionRemove(PacketData answer, byte[] data) {
        SessionRemoveRequest request;
        try {
            request = SessionRemoveRequest.parseFrom(data == null ? new byte[0] : data);
        } catch (InvalidProtocolBufferNanoException e) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("bad session remove packet: " + e.getMessage());
            return answer;
        }
        if (TextUtils.isEmpty(request.target)) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("session remove without target");
            return answer;
        }
        if (!request.keepMessages) {
            String user = CLIENT_USER_INFO.getUserId();
            synchronized (SERVER_MESSAGES) {
                List<ForwardItem> messages =
                        SERVER_MESSAGES.get(conversationKey(user, request.target, request.targetType));
                long last = messages == null || messages.isEmpty() ? 0L : messages.get(messages.size() - 1).seq;
                REMOVED_UP_TO.put(user + "|" + conversationKey(user, request.target, request.targetType), last);
            }
        }
        synchronized (SERVER_MESSAGES) {
            Map<String, Long> sessions = SESSIONS.get(CLIENT_USER_INFO.getUserId());
            if (sessions != null) {
                sessions.remove(request.targetType + ":" + request.target);
            }
        }
        answer.setErrorCode(0);
        return answer;
    }

    /**
     * The signed-in user opens a session with a target (kept in their list from now on) and gets
     * its state: when it last changed, its latest messages (those the user has not removed), and
     * as unread the other side's messages after the user's own last one (the server keeps no read
     * marks).
     */
    private PacketData serveSessionCreate(PacketData answer, byte[] data) {
        SessionCreateRequest request;
        try {
            request = SessionCreateRequest.parseFrom(data == null ? new byte[0] : data);
        } catch (InvalidProtocolBufferNanoException e) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("bad session create packet: " + e.getMessage());
            return answer;
        }
        if (request.key == null || TextUtils.isEmpty(request.key.target)) {
            answer.setErrorCode(ERROR_BAD_PACKET);
            answer.setErrorMsg("session create without target");
            return answer;
        }
        String user = CLIENT_USER_INFO.getUserId();
        String target = request.key.target;
        int targetType = request.key.targetType;
        ImSendResult result = new ImSendResult();
        synchronized (SERVER_MESSAGES) {
            long removedUpTo = removedUpTo(target, targetType);
            List<ForwardItem> kept = new ArrayList<>();
            for (ForwardItem item : getServerMessages(target, targetType)) {
                if (item.seq > removedUpTo) {
                    kept.add(item);
                }
            }
            int unread = 0;
            for (ForwardItem item : kept) {
                boolean mine = item.fromUser != null && user != null && user.equals(String.valueOf(item.fromUser.uid));
                unread = mine ? 0 : unread + 1;
            }
            Long changed = sessionTime(user, target, targetType);
            long updated = changed != null ? changed
                    : kept.isEmpty() ? System.currentTimeMillis() : kept.get(kept.size() - 1).sentTime;
            touchSession(user, target, targetType, updated);
            result.items = kept.subList(Math.max(0, kept.size() - SESSION_LATEST), kept.size())
                    .toArray(new ForwardItem[0]);
            result.updatedTime = updated;
            result.unreadCount = unread;
        }
        SessionCreateResponse response = new SessionCreateResponse();
        response.result = result;
        answer.setErrorCode(0);
        answer.setData(MessageNano.toByteArray(response));
        return answer;
    }

    /** Puts the session with the target in the user's list, changed at this time. */
    private static void touchSession(String user, String target, int targetType, long time) {
        if (user == null) {
            return;
        }
        Map<String, Long> sessions = SESSIONS.get(user);
        if (sessions == null) {
            sessions = new HashMap<>();
            SESSIONS.put(user, sessions);
        }
        sessions.put(targetType + ":" + target, time);
    }

    private static Long sessionTime(String user, String target, int targetType) {
        Map<String, Long> sessions = SESSIONS.get(user);
        return sessions == null ? null : sessions.get(targetType + ":" + target);
    }

    private static long removedUpTo(String target, int targetType) {
        String user = CLIENT_USER_INFO.getUserId();
        synchronized (SERVER_MESSAGES) {
            Long seq = REMOVED_UP_TO.get(user + "|" + conversationKey(user, target, targetType));
            return seq == null ? 0L : seq;
        }
    }

    /** A chat of two users is one conversation on the server, whichever of them sends. */
    private static String conversationKey(String sender, String target, int targetType) {
        if (targetType != 0) {
            return targetType + ":" + target;
        }
        String a = sender == null ? "" : sender;
        return a.compareTo(target) < 0 ? "0:" + a + ":" + target : "0:" + target + ":" + a;
    }

    /**
     * The messages the server holds in the signed-in user's conversation with a target (a user,
     * group or channel), oldest first.
     */
    public List<ForwardItem> getServerMessages(String target, int targetType) {
        synchronized (SERVER_MESSAGES) {
            List<ForwardItem> messages =
                    SERVER_MESSAGES.get(conversationKey(CLIENT_USER_INFO.getUserId(), target, targetType));
            return messages == null ? Collections.<ForwardItem>emptyList() : new ArrayList<>(messages);
        }
    }
}
