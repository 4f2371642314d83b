// Stands in for the IM signal SDK's manager (the long link to the messaging server, which can't be
// had here): one manager a biz (the default one under ""); it keeps the application, the app info,
// the signed-in user, the link's state and the listeners the app's IM code sets, and calls those
// listeners when that state changes. No link is opened: a packet sent while the link is not
// connected is answered with ERROR_NOT_CONNECTED, as a client with no link answers.
package com.kwai.chat.sdk.signal;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.kwailink.data.PacketData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.signal.link.event.LinkEventCallback;
import app.chat.signal.link.event.SendStateListener;

public class KwaiSignalManager {
    /** The answer's error code to a packet sent while the link is not connected. */
    public static final int ERROR_NOT_CONNECTED = 1002;
    public static final int DEFAULT_TIMEOUT_MS = 15000;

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
        if (listener != null) {
            this.sendAvailableStateChangeListener = listener;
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
     * Sends one packet and waits for its answer. With no link to a server the answer is the
     * not-connected error, carrying the command it was sent for.
     */
    public PacketData sendSync(String command, byte[] data, int timeoutMs) {
        PacketData answer = new PacketData();
        answer.setCommand(command);
        answer.setErrorCode(ERROR_NOT_CONNECTED);
        answer.setErrorMsg(isSendAvailableState() ? "no messaging server"
                : "link not connected (" + (TextUtils.isEmpty(biz) ? "main" : biz) + ")");
        return answer;
    }
}
