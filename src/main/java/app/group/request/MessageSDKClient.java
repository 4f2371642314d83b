/*
 * Static entry point that sets up the messaging link, logs users and sub-bizs in and out, keeps
 * their session sync running and queries online status; each instance caches one biz's client
 * config. The expected order is initClient, which marks the client initialized, then
 * connectClient, which checkInit guards, then login2 for each sub-biz; logout and logoffClient
 * undo these steps. Shared static state ties the steps together: activeSubBizs lists the logged-in
 * sub-bizs that the sync methods walk, pendingTasks queues work that runPendingTasks drains, and
 * pendingSync holds at most one delayed sync timer. Config is read lazily from per-biz preferences
 * and refreshed from the server by version.
 */
package app.group.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.IMClientAppInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.StringUtils;
import com.kwai.middleware.azeroth.async.Async;

import sdk.client.link.base.connection.manager.ConnectionManager;
import sdk.client.link.base.connection.manager.SignalCallback;
import app.chat.signal.link.event.SendStateListener;
import app.misc.util.KeyValueStore;
import app.im.ErrorCallback;
import app.im.GroupRequestClient;
import app.im.Listener;
import app.im.SuccessCallback;
import app.im.SyncCallback;
import group.GroupObservables;
import group.GroupSignal;
import app.message.core.LogErrorConsumer;
import app.im.internal.callback.ChangeListener;
import app.im.internal.callback.CallbackListener;
import app.im.internal.callback.MessageSendListener;
import app.group.request.MessagesCallback;
import app.im.internal.callback.ResendListener;
import app.signal.group.GroupSignalClient;
import conversation.manager.ClientSeqTracker;
import app.im.internal.conversation.ConversationManager;
import conversation.manager.ConversationSession;
import conversation.manager.MsgSeqStore;
import app.message.core.CollectionUtils2;
import app.message.core.SendQueueManager;
import app.message.core.ThreadPools;
import im.userstatus.StatusQueryResult;
import app.proto.client.ClientInfoMessage;
import sdk.proto.im.service.basic.nano.ClientConfig;
import sdk.proto.im.service.basic.nano.ConfigRequest;
import sdk.proto.im.service.basic.nano.ConfigResponse;
import sdk.proto.im.service.basic.nano.NetworkQualityConfig;
import sdk.proto.im.service.basic.nano.SampleRateConfig;
import sdk.proto.im.service.basic.nano.SubBizAggregationConfig;
import sdk.proto.im.service.profile.nano.OnlineInfoResponse;
import sdk.proto.im.service.profile.nano.OnlineTimeRequest;
import sdk.proto.im.service.profile.nano.UserOnlineInfo;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class MessageSDKClient extends GroupRequestClient {

    /**
     * FIFO queue of deferred work; runPendingTasks drains it while holding this queue's monitor.
     */
    public static final Queue<Runnable> pendingTasks = new LinkedList();
    /**
     * Handle of the single delayed sync timer; when it is null or disposed, schedulePendingSync
     * may start a new one.
     */
    public static Disposable pendingSync;
    public static String sessionId = "";
    /**
     * One listener shared by all sub-bizs: each setGroupCallback call replaces it, and
     * fetchUserGroupList reads it when the sync emits.
     */
    public static Listener groupCallback;
    /**
     * Volatile so that checkInit on any thread sees the flag once initClient sets it.
     */
    public static volatile boolean initialized = false;
    /**
     * Resolves a MessageSDKClient per biz key; getClient and getDefaultClient both go through it.
     */
    public static final BizDispatcher<MessageSDKClient> clients = new MessageClientDispatcher();
    public static final Map<String, SendStateListener> listenersByBiz = new ConcurrentHashMap<>(4);
    /**
     * Normalized names of logged-in sub-bizs; the sync methods iterate over copies of it.
     */
    public static final Set<String> activeSubBizs = Collections.synchronizedSet(new HashSet<String>());
    public static final Set<String> pendingSessions = Collections.synchronizedSet(new HashSet());
    public static final Set<String> processedIds = Collections.synchronizedSet(new HashSet());
    /**
     * Registered with the group signal client by initClient and connectClient, and removed by
     * logoffClient.
     */
    public static final SendStateListener defaultListener = new app.group.request.SendStateListener();
    /**
     * Per-instance config cache, null until getConfig, loadConfig or saveConfig fills it.
     */
    public ClientConfig clientConfig;

    /**
     * Tears down the main sub-biz before the asynchronous logoff. It leaves activeSubBizs so later
     * syncs skip it, and the link event listener and default send-state listener are detached. The
     * callback may be null; otherwise it gets onSuccess, or onError with code -1, once logoff
     * reports.
     */
    public static void logoffClient(SuccessCallback callback) {
        activeSubBizs.remove(BizDispatcher.getStringOrMain(null));
        KwaiSignalManager.getInstance().setKwaiLinkEventListener(null);
        removeSendStateListener(defaultListener);
        KwaiSignalManager.getInstance().logoff((success) -> {
            if (callback != null) {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onError(-1, "logoff error");
                }
            }

        });
    }

    public MessageSDKClient(String biz) {
        super(biz);
    }

    /**
     * Marks the sub-biz active under its normalized name, registers its conversation manager and
     * event bus, and routes its push packets to its conversation session. It then runs the
     * filtered sync over every active sub-biz, and separately runs the login- and
     * connection-checked sync for this one.
     */
    public static void login2(String subBiz) {
        MyLog.d("MessageSDKClient", "login with subBiz : " + BizDispatcher.getStringOrMain(subBiz));
        activeSubBizs.add(BizDispatcher.getStringOrMain(subBiz));
        startSubBiz(subBiz);
        // Keyed by the raw subBiz, while activeSubBizs stores the normalized name.
        KwaiSignalManager.getInstance(subBiz).setPushPacketListener((packet) -> {
            ConversationSession.getInstance(subBiz).handlePushPackets(packet);
        });
        syncSubBizSessions();
        handleSyncSession(Observable.just(subBiz));
    }

    /**
     * The callback is global and is replaced on each call, while the status listener is attached
     * to this sub-biz's group signal client only.
     */
    public static void setGroupCallback(String subBiz, Listener listener) {
        groupCallback = listener;
        GroupSignalClient.getInstanceByTarget(subBiz).setStatusListener(new ClientStateListener());
    }

    public static Listener getGroupCallback() {
        return groupCallback;
    }

    public static void syncUserGroup(String targetId) {
        fetchUserGroupList(targetId);
    }

    /**
     * Each emitted record is handled on the default scheduler and notifies the current
     * groupCallback through onCancel, if one is set. Errors go to the default group signal
     * observer with no error callback.
     */
    @SuppressLint({"CheckResult"})
    public static void fetchUserGroupList(String targetId) {
        long s = System.currentTimeMillis();
        GroupObservables.get(targetId).syncUserGroups(false).observeOn(ThreadPools.defaultScheduler).subscribe((record) -> {
            MyLog.v("MessageSDKClient", "syncUserGroup end");
            Listener callback = groupCallback;
            if (callback != null) {
                callback.onCancel();
            }

        }, GroupSignal.getDefault().createObserver((ErrorCallback)null));
        // The cost spans from the start until subscribe returns; anything handled later on the
        // default scheduler falls outside it.
        Log.e("MessageSDKClient", "syncUserGroupList --> cost=" + (System.currentTimeMillis() - s));
    }

    /**
     * Reports 0 whenever sending is unavailable, whatever the link state; otherwise it passes the
     * group signal client's state through.
     */
    public static final int getConnectState() {
        return !GroupSignalClient.getInstance().isSendAvailable() ? 0 : GroupSignalClient.getInstance().getConnectState();
    }

    /**
     * Forwards the state to the group signal client and the send queue first. Switching to the
     * foreground then syncs every active sub-biz unless the default client's config disables it,
     * and getConfig may load that config from preferences during this call.
     */
    public static final void setAppForeground(boolean isForeground) {
        MyLog.v("MessageSDKClient setAppForegroundStatus:" + isForeground);
        GroupSignalClient.getInstance().setAppForeground(isForeground);
        SendQueueManager.onAppStateChanged();
        if (isForeground && !getClient((String)null).getConfig().disableSyncSessionWhenAppSwitchToForeground) {
            syncAllSubBizSessions();
        }

    }

    /**
     * Requires initClient to have run, or checkInit throws. When the user id differs from the one
     * the signal manager holds, stored sequence data is cleared and the old user is logged off
     * before the new login. The id must parse as a positive long: a non-numeric id throws
     * NumberFormatException and 0 or less throws IllegalArgumentException, both after sessionId
     * and the sid are already set.
     */
    public static final void connectClient(String appUserId, String sessionKey, String password, String extra) {
        MyLog.e("MessageSDKClientconnect uid = " + appUserId);
        checkInit();
        sessionId = sessionKey;
        KwaiSignalManager.getInstance().getClientAppInfo().setSid(sessionKey);
        if (!TextUtils.equals(appUserId, KwaiSignalManager.getInstance().getClientUserInfo().getUserId())) {
            MsgSeqStore.clearAll();
            KwaiSignalManager.getInstance().getClientUserInfo().logoff();
        }

        if (Long.parseLong(appUserId) <= 0L) {
            throw new IllegalArgumentException("Ary you kidding me ? appUserId <= 0");
        } else {
            // Login, listener registration, connection start and the release task run in this
            // order, and only once the id has passed the check.
            KwaiSignalManager.getInstance().login(appUserId, password, extra, false, GroupSignalClient.getInstance().getSendStateListener());
            addSendStateListener(defaultListener);
            ConnectionManager.getInstance().start();
            ThreadPools.cacheScheduler.scheduleDirect(new ReleaseTask());
        }
    }

    /**
     * Coalesces delayed syncs: while a timer is pending, later calls are ignored, even for another
     * biz. Example: a call for biz A with 3000 ms followed 1 s later by one for biz B leaves only
     * A's sync, firing at about 3000 ms; after it fires the handle is disposed and a new call can
     * schedule again. Timer errors are only logged.
     */
    @SuppressLint({"CheckResult"})
    public static void schedulePendingSync(final String biz, final long clientSyncMinIntervalMs) {
        if (pendingSync == null || pendingSync.isDisposed()) {
            pendingSync = Observable.timer(clientSyncMinIntervalMs, TimeUnit.MILLISECONDS).subscribe((i) -> {
                MyLog.d("MessageSDKClient", "start pending async session after clientSyncMinIntervalMs=" + clientSyncMinIntervalMs);
                ConversationSession.getInstance(biz).syncSession();
            }, new LogErrorConsumer());
        }

    }

    /**
     * Throws IllegalArgumentException for a null context or appInfo. It wires the connection
     * callback and the send-available listener before setting initialized, so checkInit only
     * passes once that wiring is done.
     */
    public static final void initClient(Context context, IMClientAppInfo appInfo, SignalCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("Ary you kidding me ? context is null");
        } else if (appInfo == null) {
            throw new IllegalArgumentException("Ary you kidding me ? appInfo is null");
        } else {
            ConnectionManager.getInstance().setCallback(callback);
            KwaiSignalManager.getInstance().setSendAvailableStateChangeListener(GroupSignalClient.getInstance().getSendStateListener());
            addSendStateListener(defaultListener);
            initialized = true;
        }
    }


    public static void removeSendStateListener(SendStateListener listener) {
        GroupSignalClient.getInstance().removeSendStateListener(listener);
    }

    public static void addSendStateListener(SendStateListener listener) {
        GroupSignalClient.getInstance().addSendStateListener(listener);
    }

    /**
     * A zero app id is only logged, and the queue is drained anyway. Tasks are removed in FIFO
     * order and each is handed to Async.execute, so this method does not wait for them to run; a
     * task queued after the loop ends waits for the next call.
     */
    public static void runPendingTasks() {
        if (KwaiSignalManager.getInstance().getClientAppInfo().getAppId() == 0) {
            MyLog.w("MessageSDKClient", "appId still empty after SendAvailable.");
        }

        synchronized(pendingTasks) {
            while(!pendingTasks.isEmpty()) {
                Async.execute(pendingTasks.remove());
            }

        }
    }

    /**
     * Sends every active sub-biz, without the pending filter, through the login and connection
     * check in handleSyncSession.
     */
    @SuppressLint({"CheckResult"})
    public static void syncAllSubBizSessions() {
        handleSyncSession(Observable.fromIterable(snapshotActiveSubBizs()));
    }

    /**
     * Copies while holding the set's lock because iterating a synchronized set is not atomic. The
     * sync streams then iterate the copy, so concurrent login2 or logout calls cannot disturb
     * them.
     */
    private static List<String> snapshotActiveSubBizs() {
        synchronized(activeSubBizs) {
            return new ArrayList<>(activeSubBizs);
        }
    }

    /**
     * Unlike syncAllSubBizSessions, this keeps only the sub-bizs that SyncPendingFilter accepts
     * and hands each to InitConfigObserver on the sync scheduler. Emitted values are discarded and
     * errors are logged.
     */
    @SuppressLint({"CheckResult"})
    public static void syncSubBizSessions() {
        Observable.fromIterable(snapshotActiveSubBizs()).filter(new SyncPendingFilter()).doOnEach(new InitConfigObserver()).subscribeOn(ThreadPools.imSyncScheduler).subscribe(Functions.emptyConsumer(), new LogErrorConsumer());
    }

    public static void requestSync() {
        syncSubBizSessions();
    }

    public static void requestSyncAll() {
        syncAllSubBizSessions();
    }

    public static void flushPending() {
        runPendingTasks();
    }

    public static Set getPendingSessions() {
        return pendingSessions;
    }

    public static Disposable getPendingSync() {
        return pendingSync;
    }

    /**
     * Replaces the handle without disposing the previous one, and returns the handle passed in.
     */
    public static Disposable setPendingSync(Disposable disposable) {
        pendingSync = disposable;
        return disposable;
    }

    public static final boolean checkSyncTime(final long expectMs) {
        return ClientSeqTracker.getInstance().check(expectMs);
    }

    public static final void clearSyncTime(final long expectMs) {
        ClientSeqTracker.getInstance().clear(expectMs);
    }

    // Syncs sessions only for logged-in users whose link is connected (state 2).
    @SuppressLint({"CheckResult"})
    public static void handleSyncSession(Observable<String> observable) {
        // The timing bracket ends once the subscription is set up; because of subscribeOn, the
        // filter and the observer run later on the sync scheduler.
        int detailId = MyLog.psd("handleSyncSession");
        // The filter reads the default signal manager's user and link state, so every sub-biz in
        // one stream passes or fails together.
        observable.filter((subBiz) -> {
            MyLog.d("MessageSDKClient", "start filter, boolean = " + KwaiSignalManager.getInstance().getClientUserInfo().getUserId());
            MyLog.d("MessageSDKClient", "start filter, status = " + KwaiSignalManager.getInstance().getKwaiLinkClient().getKwaiLinkConnectState());
            return !TextUtils.isEmpty(KwaiSignalManager.getInstance().getClientUserInfo().getUserId()) && KwaiSignalManager.getInstance().getKwaiLinkClient().getKwaiLinkConnectState() == 2;
        }).subscribeOn(ThreadPools.imSyncScheduler).subscribe(new UserGroupSyncObserver());
        MyLog.ped(detailId);
    }

    public static final void resetNetworkState() {
        GroupSignalClient.getInstance().resetConnection();
    }

    /**
     * Loads from this client's preferences on first use. Because loadConfig always assigns a fresh
     * object, the result is non-null afterwards; later updates replace the cached object through
     * saveConfig or loadConfig.
     */
    @androidx.annotation.NonNull
    public ClientConfig getConfig() {
        if (this.clientConfig == null) {
            this.loadConfig(this.getPreferences());
        }

        return this.clientConfig;
    }

    /**
     * Reads only the cached config and never triggers a load, so it returns 1.0 until config is
     * loaded, or when there is no sample-rate section.
     */
    public float getCommandSampleRatio() {
        if (this.clientConfig != null) {
            SampleRateConfig sampleRatios = this.clientConfig.sampleRateConfig;
            if (sampleRatios != null) {
                return (float)sampleRatios.commandDataReportSampleRate;
            }
        }

        return 1.0F;
    }

    public static MessageSDKClient getDefaultClient() {
        return getClient((String)null);
    }

    public static MessageSDKClient getClient(String biz) {
        return clients.get(biz);
    }

    /**
     * Treats stored values of zero or less as unset. Example: a stored
     * CHANNEL_USER_HEARTBEAT_INTERVAL of 0 yields 180, while USER_STATUS_INTERVAL has default 0
     * and so stays 0.
     */
    public static int getIntOrDefault(SharedPreferences prefs, String key, int defaultValue) {
        int result = prefs.getInt(key, defaultValue);
        return result <= 0 ? defaultValue : result;
    }

    /**
     * Returns null without a network, so the caller skips the update. Otherwise it blocks in
     * sendSync on the given biz's signal manager and returns the response packet.
     */
    public static PacketData sendConfigRequest(String biz, int localVersion) {
        if (!NetworkUtils.hasNetwork(GlobalData.app())) {
            return null;
        } else {
            ConfigRequest request = new ConfigRequest();
            request.version = localVersion;
            PacketData packet = new PacketData();
            packet.setCommand("Basic.ClientConfigGet");
            packet.setData(MessageNano.toByteArray(request));
            return KwaiSignalManager.getInstance(biz).sendSync(packet.getCommand(), packet.getData());
        }
    }

    /**
     * The file name joins the environment prefix, a fixed marker and the client name, so each biz
     * and environment keeps its own config.
     */
    public final SharedPreferences getPreferences() {
        String prefFileName = KwaiSignalManager.getInstance().getClientUserInfo().getEnvPrefix() + "IMSDK_PREFERENCE" + this.name;
        return KeyValueStore.getPrefs(KwaiSignalManager.getInstance().getApplication(), prefFileName, 0);
    }

    /**
     * Rebuilds the whole config from preferences, using defaults for missing keys. Keys read
     * through getIntOrDefault also replace stored values of zero or less, while keys read with
     * plain getInt keep them; a stored MAX_PRELOAD_MESSAGE_COUNT of 0 stays 0. The master sub-biz
     * defaults to the main name.
     */
    public final void loadConfig(SharedPreferences sp) {
        this.clientConfig = new ClientConfig();
        this.clientConfig.userStatusInterval = getIntOrDefault(sp, "USER_STATUS_INTERVAL", 0);
        this.clientConfig.channelUserHeartbeatInterval = getIntOrDefault(sp, "CHANNEL_USER_HEARTBEAT_INTERVAL", 180);
        this.clientConfig.networkQualityConfig = new NetworkQualityConfig();
        this.clientConfig.networkQualityConfig.detectInterval = getIntOrDefault(sp, "DETECT_NETWORK_QUALITY_INTERVAL", 3);
        this.clientConfig.inputtingTipDisplayInterval = getIntOrDefault(sp, "INPUTTING_TIP_DISPLAY_INTERVAL", 3);
        this.clientConfig.fileResourceHost = sp.getString("FILE_RESOURCE_HOST", null);
        this.clientConfig.uploadByKtpThreshold = sp.getInt("UPLOAD_BY_KTP_THRESHOLD", 0);
        this.clientConfig.ktpUploadDomain = sp.getString("KTP_UPLOAD_DOMAIN", null);
        this.clientConfig.clientSyncMinMs = sp.getInt("CLIENT_SYNC_MIN_MS", 0);
        this.clientConfig.downloadFileMaxLenPerRequest = sp.getInt("DOWNLOAD_FILE_MAX_LEN_PER_REQUEST", 10485760);
        this.clientConfig.sampleRateConfig = new SampleRateConfig();
        this.clientConfig.sampleRateConfig.commandDataReportSampleRate = sp.getFloat("CMD_DATA_REPORT_SAMPLE_RATE", 1.0F);
        this.clientConfig.sampleRateConfig.networkFlowCostReportSampleRate = sp.getFloat("NETWORK_FLOW_COST_REPORT_SAMPLE_RATE", 1.0F);
        this.clientConfig.subBizAggregationConfig = new SubBizAggregationConfig();
        this.clientConfig.subBizAggregationConfig.categoryId = sp.getInt("SUB_BIZ_AGGREGATION_CONFIG_CATEGORY_ID", 0);
        this.clientConfig.subBizAggregationConfig.masterSubBiz = sp.getString("SUB_BIZ_AGGREGATION_CONFIG_MASTER_SUB_BIZ", BizDispatcher.getStringOrMain(null));
        this.clientConfig.subBizAggregationConfig.needAggregate = sp.getBoolean("SUB_BIZ_AGGREGATION_CONFIG_NEED_AGGREGATE", false);
        this.clientConfig.countVisibleMessageThreshold = getIntOrDefault(sp, "COUNT_VISIBLE_MESSAGE_THRESHOLD", 100);
        this.clientConfig.disableSyncSessionWhenAppSwitchToForeground = sp.getBoolean("DISABLE_SYNC_SESSION_WHEN_APP_SWITCH_TO_FOREGROUND", false);
        this.clientConfig.maxPreloadMessageCount = sp.getInt("MAX_PRELOAD_MESSAGE_COUNT", 20);
        this.clientConfig.maxPreloadSessionCount = sp.getInt("MAX_PRELOAD_SESSION_COUNT", 20);
    }

    /**
     * Sends the stored VERSION with the request. A newer server version is saved and cached;
     * otherwise the cached config is reloaded from preferences. Example: local 3 and server 4
     * saves version 4, while server 3 or lower reloads. With no network or no response data
     * nothing changes, and a parse failure is printed with the config left as it was.
     */
    public final void fetchRemoteConfig() {
        SharedPreferences sp = this.getPreferences();
        int localVersion = sp.getInt("VERSION", 0);
        Log.d("MessageSDKClient", "local sp version:" + localVersion);
        PacketData response = sendConfigRequest(this.name, localVersion);
        if (response != null && response.getData() != null) {
            try {
                ConfigResponse configResponse = ConfigResponse.parseFrom(response.getData());
                Log.d("MessageSDKClient", "fetch update version:" + configResponse.version);
                if (configResponse.version > localVersion) {
                    this.saveConfig(sp, configResponse.clientConfig, configResponse.version);
                } else {
                    this.loadConfig(sp);
                }

                if (this.clientConfig != null && this.clientConfig.sampleRateConfig != null) {
                    // Runs after either branch, so a reload also pushes the current sample rates
                    // into the link client.
                    KwaiSignalManager.getInstance().getKwaiLinkClient().setCommandSampleRatio((float)this.clientConfig.sampleRateConfig.commandDataReportSampleRate);
                    KwaiSignalManager.getInstance().getKwaiLinkClient().setNetworkFlowCostSampleRate((float)this.clientConfig.sampleRateConfig.networkFlowCostReportSampleRate);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }

        }
    }

    public static void fetchConfigFor(MessageSDKClient client) {
        client.fetchRemoteConfig();
    }

    /**
     * Caches the server object as it is and writes its fields plus the version through one editor,
     * applied asynchronously. The file host is stored only when it passes the domain check, and
     * the upload domain only when non-empty; otherwise the previously stored value stays and
     * loadConfig keeps returning it. The sample-rate and aggregation sections are written only
     * when present.
     */
    public final void saveConfig(SharedPreferences sp, ClientConfig config, int version) {
        this.clientConfig = config;
        SharedPreferences.Editor editor = sp.edit().putInt("USER_STATUS_INTERVAL", config.userStatusInterval).putInt("CHANNEL_USER_HEARTBEAT_INTERVAL", config.channelUserHeartbeatInterval).putInt("DETECT_NETWORK_QUALITY_INTERVAL", config.networkQualityConfig.detectInterval).putInt("INPUTTING_TIP_DISPLAY_INTERVAL", config.inputtingTipDisplayInterval).putInt("UPLOAD_BY_KTP_THRESHOLD", config.uploadByKtpThreshold).putInt("VERSION", version).putInt("CLIENT_SYNC_MIN_MS", config.clientSyncMinMs).putInt("DOWNLOAD_FILE_MAX_LEN_PER_REQUEST", config.downloadFileMaxLenPerRequest).putInt("COUNT_VISIBLE_MESSAGE_THRESHOLD", config.countVisibleMessageThreshold).putBoolean("DISABLE_SYNC_SESSION_WHEN_APP_SWITCH_TO_FOREGROUND", config.disableSyncSessionWhenAppSwitchToForeground).putInt("MAX_PRELOAD_MESSAGE_COUNT", config.maxPreloadMessageCount).putInt("MAX_PRELOAD_SESSION_COUNT", config.maxPreloadSessionCount);
        if (StringUtils.validDomain(config.fileResourceHost, true)) {
            editor.putString("FILE_RESOURCE_HOST", config.fileResourceHost);
        }

        if (!TextUtils.isEmpty(config.ktpUploadDomain)) {
            editor.putString("KTP_UPLOAD_DOMAIN", config.ktpUploadDomain);
        }

        SampleRateConfig sampleRates = config.sampleRateConfig;
        if (sampleRates != null) {
            editor.putFloat("CMD_DATA_REPORT_SAMPLE_RATE", (float)sampleRates.commandDataReportSampleRate);
            editor.putFloat("NETWORK_FLOW_COST_REPORT_SAMPLE_RATE", (float)sampleRates.networkFlowCostReportSampleRate);
        }

        SubBizAggregationConfig subBizAggregationConfig = config.subBizAggregationConfig;
        if (subBizAggregationConfig != null) {
            editor.putBoolean("SUB_BIZ_AGGREGATION_CONFIG_NEED_AGGREGATE", subBizAggregationConfig.needAggregate);
            editor.putInt("SUB_BIZ_AGGREGATION_CONFIG_CATEGORY_ID", subBizAggregationConfig.categoryId);
            editor.putString("SUB_BIZ_AGGREGATION_CONFIG_MASTER_SUB_BIZ", subBizAggregationConfig.masterSubBiz);
        }

        editor.apply();
        Log.d("MessageSDKClient", "updated config:" + config + ": ver. " + version);
    }

    // Lists of more than 50 ids are queried in chunks of 50.
    public static StatusQueryResult queryOnlineStatus(List<String> appUserIds) {
        int errorCode;
        List<UserOnlineInfo> onlineInfoList;
        // Single request: a null response gives code 1007, and a response error passes its code
        // through, including 1004 for an empty or all-invalid id list. A parse failure still
        // returns 0 with whatever items were read before it.
        if (appUserIds.size() <= 50) {
            PacketData response = sendOnlineTimeQuery(appUserIds);
            if (response != null && response.getData() != null && response.getErrorCode() == 0) {
                onlineInfoList = new ArrayList();

                try {
                    OnlineInfoResponse infoResponse = OnlineInfoResponse.parseFrom(response.getData());
                    UserOnlineInfo[] infos = infoResponse.onlineInfos;
                    int length = infos.length;

                    for(int index = 0; index < length; ++index) {
                        UserOnlineInfo item = infos[index];
                        if (item != null) {
                            MyLog.d("MessageSDKClient" + item.toString());
                            onlineInfoList.add(item);
                        }
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    MyLog.e(e);
                }

                return new StatusQueryResult(0, onlineInfoList);
            } else {
                return new StatusQueryResult(response != null ? response.getErrorCode() : 1007, null);
            }
        } else {
            // Failing chunks are skipped and any successful chunk sets the code to 0, so 1007
            // comes back only when every chunk fails. Example: 120 ids make chunks of 50, 50 and
            // 20; if only the third fails, the result is 0 with the entries from the first two
            // chunks.
            onlineInfoList = new ArrayList();
            List<List<String>> lists = CollectionUtils2.partition(appUserIds, 50);
            errorCode = 1007;

            Iterator<List<String>> iterator = lists.iterator();

            while(true) {
                PacketData response;
                do {
                    if (!iterator.hasNext()) {
                        return new StatusQueryResult(errorCode, onlineInfoList);
                    }

                    List<String> idGroup = iterator.next();
                    response = sendOnlineTimeQuery(idGroup);
                } while(response == null || response.getData() == null || response.getErrorCode() != 0);

                // Set before parsing, so a chunk whose data fails to parse still counts as a
                // success.
                errorCode = 0;

                try {
                    OnlineInfoResponse infoResponse = OnlineInfoResponse.parseFrom(response.getData());
                    UserOnlineInfo[] infos = infoResponse.onlineInfos;
                    int length = infos.length;

                    for(int index = 0; index < length; ++index) {
                        UserOnlineInfo item = infos[index];
                        if (item != null) {
                            MyLog.d("MessageSDKClient" + item.toString());
                            onlineInfoList.add(item);
                        }
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    MyLog.e(e);
                }
            }
        }
    }

    /**
     * Ids that are empty or not numeric are skipped, with the parse error logged, and each kept id
     * is paired with the default app id. An empty input, or one with no usable id, yields a local
     * packet with error code 1004 and sends no request.
     */
    public static PacketData sendOnlineTimeQuery(List<String> userList) {
        if (CollectionUtils2.isEmpty((Collection)userList)) {
            PacketData data = new PacketData();
            data.setErrorCode(1004);
            return data;
        } else {
            List<ClientInfoMessage> infos = new ArrayList();
            Iterator<String> iterator = userList.iterator();

            while(iterator.hasNext()) {
                String id = iterator.next();
                if (!TextUtils.isEmpty(id)) {
                    try {
                        ClientInfoMessage info = new ClientInfoMessage();
                        info.uid = Long.parseLong(id);
                        info.appId = KwaiSignalManager.getInstance().getClientAppInfo().getAppId();
                        infos.add(info);
                    } catch (NumberFormatException e) {
                        MyLog.e(e);
                    }
                }
            }

            if (CollectionUtils2.isEmpty((Collection)infos)) {
                PacketData emptyResponse = new PacketData();
                emptyResponse.setErrorCode(1004);
                return emptyResponse;
            } else {
                return sendBatchOnlineTime(infos);
            }
        }
    }

    /**
     * Returns null when there is no network; otherwise sends all infos in one blocking request on
     * the default signal manager.
     */
    public static PacketData sendBatchOnlineTime(List<ClientInfoMessage> infos) {
        if (!NetworkUtils.hasNetwork(GlobalData.app())) {
            return null;
        } else {
            OnlineTimeRequest request = new OnlineTimeRequest();
            request.users = infos.toArray(new ClientInfoMessage[infos.size()]);
            PacketData packet = new PacketData();
            packet.setCommand("Profile.BatchOnlineTime");
            packet.setData(MessageNano.toByteArray(request));
            return KwaiSignalManager.getInstance().sendSync(packet.getCommand(), packet.getData());
        }
    }

    /**
     * Synchronized on the class, so concurrent starts register one sub-biz at a time.
     */
    public static final synchronized void startSubBiz(String subBiz) {
        ConversationManager.getInstance(subBiz).register();
        GroupSignalClient.getInstanceByTarget(subBiz).registerEventBus();
    }

    /**
     * Undoes startSubBiz for the same sub-biz.
     */
    public static final void stopSubBiz(String subBiz) {
        ConversationManager.getInstance(subBiz).unregister();
        GroupSignalClient.getInstanceByTarget(subBiz).unregisterEventBus();
    }

    public static void clearEventListener(String subBiz) {
        GroupSignalClient.getInstanceByTarget(subBiz).setCallbackListener((CallbackListener)null);
    }

    public static void resetSubBizState(String subBiz) {
        GroupSignalClient.getInstanceByTarget(subBiz).clearChangeListeners();
    }

    public static void clearSyncListener(String subBiz) {
        GroupSignalClient.getInstanceByTarget(subBiz).setCacheListener((MessagesCallback)null);
    }

    /**
     * Normalizes the name first, so a null subBiz logs out the main one. Removing it from
     * activeSubBizs comes first, so syncs started afterwards skip it; then its listeners are
     * cleared, its registration is undone, its sequence data is cleared and its session is
     * released.
     */
    public static void logout(String subBiz) {
        String retSubBiz = BizDispatcher.getStringOrMain(subBiz);
        activeSubBizs.remove(retSubBiz);
        clearEventListener(retSubBiz);
        clearSyncListener(retSubBiz);
        resetSubBizState(retSubBiz);
        stopSubBiz(retSubBiz);
        MsgSeqStore.getInstance(retSubBiz).clear();
        ConversationSession.getInstance(retSubBiz).release();
        GroupSignalClient.getInstanceByTarget(retSubBiz).setStatusListener((SyncCallback)null);
    }

    /**
     * Called by connectClient; throws IllegalArgumentException until initClient has set the flag.
     */
    public static final void checkInit() {
        if (!initialized) {
            throw new IllegalArgumentException("Not inited, have your call 'MessageSDKClient.init()' in your App ? ");
        }
    }

    /**
     * Adds a subscriber rather than replacing one, so several push listeners can coexist.
     */
    public static void setPushListener(String subBiz, PushListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).addSubscriber(listener);
    }

    /**
     * Replaces the sub-biz's single cache listener; clearSyncListener sets it back to null.
     */
    public static void setUserListener(String subBiz, final MessagesCallback listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).setCacheListener(listener);
    }

    /**
     * Replaces the single callback listener; clearEventListener clears it.
     */
    public static void setStatusListener(String subBiz, CallbackListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).setCallbackListener(listener);
    }

    /**
     * Adds to the change listeners, which removeChannelListener removes one at a time and
     * resetSubBizState clears together.
     */
    public static void setChannelListener(String subBiz, final ChangeListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).addChangeListener(listener);
    }

    public static void removeChannelListener(String subBiz, ChangeListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).removeChangeListener(listener);
    }

    /**
     * Replaces the sub-biz's send listener; setGroupListener does the same for the resend
     * listener.
     */
    public static void setMessageListener(String subBiz, MessageSendListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).setMessageSendListener(listener);
    }

    public static void setGroupListener(String subBiz, ResendListener listener) {
        GroupSignalClient.getInstanceByTarget(subBiz).setResendListener(listener);
    }
}
