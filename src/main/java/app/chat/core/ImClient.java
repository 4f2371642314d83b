/*
 * Holds the IM client state for one sub-business. Instances are looked up by sub-business id
 * through the static dispatcher, while the config, context and global listener are static and
 * shared by all of them. init stores the shared config and context and sets up the signal and
 * message SDK clients. onLogin then registers this instance's listeners with MessageSDKClient and
 * starts the conversation manager, and onLogout tears that down. Sending and history loading go
 * through chatManager, which ensureManager points at the target conversation by reusing a cached
 * manager or creating and caching a new one. Resource URL lookups go through observeSelf, which
 * reruns initSession before the resolver is used.
 */
package app.chat.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Pair;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.IMClientAppInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.middleware.azeroth.utils.SystemUtils;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

import app.chat.signal.link.event.SendStateListener;
import app.misc.util.KeyValueStore;
import app.chat.signal.link.report.config.LogUploadConfig;
import app.im.KwaiIMConfig;
import app.im.SignalCodes;
import app.im.SendCallback;
import app.im.ResultCallback2;
import app.im.Listener;
import app.im.ConversationListener;
import app.im.MessageListCallback;
import app.im.EventCallback;
import app.im.SuccessCallback;
import app.im.ConversationTarget;
import app.im.ProgressListener;
import app.im.UserStatusManager;
import bootstrap.ModuleLoader;
import app.imsdk.report.PigeonStatReporter;
import im.util.TieredCache;
import app.status.codes.ResultCodes;
import app.conversation.biz.ConversationBiz;
import app.im.internal.conversation.ConversationManager;
import im.result.EmptyValue;
import im.forward.pipeline.MessageForwarder;
import app.signal.group.GroupSignalClient;
import app.im.internal.callback.CallbackListener;
import app.im.internal.callback.ResendListener;
import app.im.internal.callback.MessageSendListener;
import app.message.model.Result2;
import app.group.request.MessageClient;
import app.group.request.MessageSDKClient;
import app.group.request.MessagesCallback;
import app.group.request.PushListener;
import app.chat.im.core.session.SubBizSession;
import app.chat.im.core.uri.ResourceUri;
import app.message.core.AppLog;
import app.message.core.CollectionUtils2;
import app.message.core.FileResourceHelper;
import app.message.core.MessageUtils;
import app.message.core.Optional2;
import app.message.core.ResultUtils;
import app.message.core.ThreadPools;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ImClient {
  /**
   * Shared by all instances. connect sets it and logout clears it, and postStatusChange posts
   * nothing while it is null.
   */
  public static Listener globalListener;

  /**
   * Assigned by initSession. The URL lookups and refreshConfig read it only after calling
   * initSession.
   */
  public ResourceUrlResolver resourceUrlResolver;

  /**
   * Shared config set by init. Most getters fall back to 0 or false while it is null, but
   * requireConfig throws instead.
   */
  public static KwaiIMConfig globalConfig;
  public static Context context;
  public static final BizDispatcher<ImClient> dispatcher = new MessageManagerDispatcher();
  public static final MessageProcessor messageProcessor = new DefaultMessageProcessor();
  /**
   * TokenCallback sets this to true once a service token arrives. After that, refreshConfig no
   * longer sends the resource config request.
   */
  public final AtomicBoolean tokenReady = new AtomicBoolean(false);
  /**
   * SendAvailableListener resets this to 0 whenever sending becomes available.
   */
  public final AtomicInteger sendCounter = new AtomicInteger(0);

  public final String subBiz;

  /**
   * Chat managers keyed by ResultCodes.buildKey(target, targetType). The cache is cleared on login
   * and logout, and loadPackets evicts a conversation's entry after a successful removal.
   */
  public TieredCache<String, KwaiChatManager> managerCache = new TieredCache<>(5);

  /**
   * Manager of the conversation currently in use. It is volatile, so every thread sees a
   * replacement.
   */
  public volatile KwaiChatManager chatManager;
  /**
   * addMessageListener keeps this free of duplicates, and dispatchMessages chooses what each
   * listener gets from its getCount value.
   */
  public final List<MessageListCallback> messageListeners;
  public final List<ResultCallback2> resultCallbacks;
  public final List<EventCallback> eventCallbacks;
  public final List<SubBizListener> subBizListeners;

  /**
   * These static accessors let helper classes such as TokenCallback and SendAvailableListener
   * reach instance fields.
   */
  public static String getSubBiz(ImClient client) { return client.subBiz; }

  public static AtomicInteger getSendCounter(ImClient client) { return client.sendCounter; }

  public static CallbackListener getCallbackListener(ImClient client) { return client.callbackListener; }

  public static AtomicBoolean getTokenReady(ImClient client) { return client.tokenReady; }

  /**
   * Returns the resolver that initSession assigns, which is null until initSession has completed.
   */
  public static ResourceUrlResolver getSessionHelper(ImClient client) { return client.resourceUrlResolver; }

  public static List<ResultCallback2> getResultCallbacks(ImClient client) { return client.resultCallbacks; }

  public static List<EventCallback> getEventCallbacks(ImClient client) { return client.eventCallbacks; }

  public static List<SubBizListener> getSubBizListeners(ImClient client) { return client.subBizListeners; }

  public static ProgressListener getProgressListener(ImClient client) { return client.progressListener; }

  public static KwaiChatManager getChatManager(ImClient client) { return client.chatManager; }

  /**
   * This listener and the next four are bound to this instance and handed to MessageSDKClient in
   * onLogin.
   */
  public MessagesCallback messagesCallback = new ReceiveListener(this);

  public CallbackListener callbackListener = new ListenerDispatcher(this);

  public MessageSendListener messageSendListener = new ProgressDispatcher(this);

  public ResendListener resendListener = new DataDispatcher(this);

  public PushListener pushListener = new ReceiptListener(this);

  public ProgressListener progressListener;

  /**
   * All listener lists start empty, and the sub-business id stays fixed for the life of the
   * instance.
   */
  public ImClient(String subBizId) {
    this.subBiz = subBizId;
    this.messageListeners = new ArrayList<>();
    this.resultCallbacks = new ArrayList<>();
    this.eventCallbacks = new ArrayList<>();
    this.subBizListeners = new ArrayList<>();
  }

  @SuppressLint("CheckResult")
  public static void updateAll() {
    // Calls reload on each client the dispatcher holds. Each reload runs asynchronously, so this
    // can return before any of them finish.
    for (ImClient manager : dispatcher.all()) {
      manager.reload();
    }
  }

  /**
   * The default client is whatever the dispatcher returns for a null sub-business id.
   */
  public static ImClient getDefault() {return findClient(null);}
  public String getProductName2() { return Azeroth.get().getCommonParams().getProductName(); }


  public String getBizName() {
    return MessageSDKClient.sessionId;
  }

  public String getServiceToken2() {
    return KwaiSignalManager.getInstance().getClientUserInfo().getServiceToken();
  }

  /**
   * Returns the empty string instead of null when the signal manager has no user id. This value
   * feeds the resource config request and each new chat manager.
   */
  public String getUserId4() {
    return TextUtils.isEmpty(KwaiSignalManager.getInstance().getClientUserInfo().getUserId())
        ? ""
        : KwaiSignalManager.getInstance().getClientUserInfo().getUserId();
  }

  public String getUidString() {
    return String.valueOf(KwaiIMConfig.getAppId());
  }

  public String getDeviceIdentifier() {
    return KwaiIMConfig.getDeviceId();
  }

  /**
   * Valid only after init has stored a config whose maxRetry is non-zero. getEnv returns that same
   * field.
   */
  public boolean isConfigValid() {
    return (globalConfig != null && globalConfig.maxRetry != 0);
  }

  public static Listener getGlobalListener() {
    return globalListener;
  }

  /**
   * Returns 0 before init has stored a config.
   */
  public static long getTimeOffset() {
    return (globalConfig != null) ? globalConfig.startTime : 0L;
  }

  /**
   * Submits InitTask to the async pool. onLogin calls this last, after all of its listeners are
   * set.
   */
  public final void runInitTask() {
    Async.submit(new InitTask(this));
  }

  public void onLogin() {
    AppLog.logDebug("login on subBiz: mSubBiz=" + this.subBiz);

    // The previous session's managers are dropped before the new login wires anything up.
    this.chatManager = null;
    this.managerCache.clear();
    GroupSignalClient.getInstanceByTarget(this.subBiz).registerEventBus();
    // Reset comes before start, so the conversation manager begins without state from an earlier
    // session.
    ConversationManager.getInstance(this.subBiz).reset();
    ConversationManager.getInstance(this.subBiz).start();
    // Logs in this sub-business first, then sets its five listeners on MessageSDKClient.
    MessageSDKClient.login2(this.subBiz);
    MessageSDKClient.setPushListener(this.subBiz, this.pushListener);
    MessageSDKClient.setUserListener(this.subBiz, this.messagesCallback);
    MessageSDKClient.setStatusListener(this.subBiz, this.callbackListener);
    MessageSDKClient.setMessageListener(this.subBiz, this.messageSendListener);
    MessageSDKClient.setGroupListener(this.subBiz, this.resendListener);

    runInitTask();
  }

  public void onLogout() {
    AppLog.logDebug("logout on subBiz: mSubBiz=" + this.subBiz);
    // Unregisters the group event bus, drops the managers, resets the session and conversation
    // state and detaches the channel and sync listeners, all before the SDK logout for this
    // sub-business.
    GroupSignalClient.getInstanceByTarget(this.subBiz).unregisterEventBus();
    this.chatManager = null;
    this.managerCache.clear();
    SubBizSession.getInstance(this.subBiz).reset();
    MessageSDKClient.removeChannelListener(this.subBiz, ConversationManager.getInstance(this.subBiz));
    MessageSDKClient.clearSyncListener(this.subBiz);
    ConversationManager.getInstance(this.subBiz).reset();
    MessageSDKClient.logout(this.subBiz);
  }

  @SuppressLint("CheckResult")
  public void refreshConfig() {
    // Runs off the calling thread: it rebuilds the resolver from the shared config, prepares it,
    // then asks for the resource config unless a token has already arrived.
    Async.submit(() -> {
      initSession(globalConfig);
      resourceUrlResolver.prepare();
      // The flag is tested while holding its own lock, and TokenCallback sets it when the result
      // comes back.
      synchronized (tokenReady) {
        // the request runs only until a token has arrived
        if (!tokenReady.get()) {
          // The request carries the resolver's config version and remote flag, the app id, the
          // user id and the device id, and its result goes to TokenCallback.
          FileResourceHelper.checkResourceConfig(subBiz, resourceUrlResolver.getConfigVersion(), getUidString(), "", getUserId4(),
              KwaiIMConfig.getDeviceId(), resourceUrlResolver.isRemoteConfig(), new TokenCallback(this));
        }
      }
    });
  }

  public final void postStatusChange(int state) {
    // With no global listener set, no task is posted to the UI thread.
    if (globalListener == null) return;
    // Posts RetryTask, carrying the new state, to the UI thread.
    Utils.runOnUiThread(new RetryTask(this, state));
  }

  /**
   * Static entry used by the link and send-state listeners. States 0 and 1 report send
   * availability, and 2 to 4 report token and relogin events.
   */
  public static void notifyState(ImClient imClientMain, int state) {
    imClientMain.postStatusChange(state);
  }

  /**
   * The environment value is read from maxRetry, or 0 before init, and logout persists it through
   * saveEnv.
   */
  public int getEnv() {
    if (globalConfig != null)
      return globalConfig.maxRetry;
    return 0;
  }

  /**
   * Throws IllegalStateException with an empty message if init has not run.
   */
  public KwaiIMConfig requireConfig() {
    KwaiIMConfig config = globalConfig;
    if (config == null) {
      throw new IllegalStateException("");
    }
    return config;
  }

  public final void reload() {
    // Runs LoadAndSyncTask through subscribeCallable with no success callback, so it is subject to
    // the 10 second timeout.
    subscribeCallable(new LoadAndSyncTask(this), null);
  }

  public void init(@androidx.annotation.NonNull Context paramContext, KwaiIMConfig config) {
    // Modules are ensured before the config is stored. The config and context are static, so a
    // later init replaces them for every instance.
    ModuleLoader.ensureModules(config);
    globalConfig = config;
    context = paramContext;
    String event = "";

    HashMap<String, String> extensionInfoMap = new HashMap<>();
    extensionInfoMap.put(event, "3.3.3");

    // Maps config fields onto the app info builder. The version name falls back to the common
    // params app version when passportSid is empty. The device name supplier falls back to
    // SystemUtils.getDeviceName when config.deviceIdSupplier is null.
    IMClientAppInfo appInfo = (new IMClientAppInfo.Builder()).setSid(config.sdkVersion).setAppName(config.deviceModel).setAppPackageName(paramContext.getPackageName()).setAppVersionCode(config.platform).setAppVersionName(!TextUtils.isEmpty(config.passportSid) ? config.passportSid : (Azeroth.get().getCommonParams().getAppVersion()))
            .setAppReleaseChannel(config.userAgent).setKwaiDid(KwaiIMConfig.getDeviceId()).setSoftDid(KwaiIMConfig.getDeviceId()).setDeviceId(KwaiIMConfig.getDeviceId()).setLinkLogFileDir(config.logDirPath).setLocale(Azeroth.get().getCommonParams()::getLanguage).setExtensionInfoMap(extensionInfoMap).setEnableCrashTracing(config.debugEnabled).setEnableLinkLog(config.encryptEnabled)
            .setDeviceNameSupplier((Supplier) Optional2.fromNullable(config.deviceIdSupplier).or((Supplier<String>) () -> SystemUtils.getDeviceName(paramContext))).setEnv(config.maxRetry).setEnablePowerSave(config
            .heartbeatEnabled).setEnablePreloadResourceClear(config.syncEnabled).setLinkDefaultServerInfo(config.defaultServerInfo).setServerIpLimitCount(config.serverPort).setBindServiceFlag(config.serverPortOverride).build();


    // Module initialisation runs asynchronously with the shared config, so it may still be running
    // when init returns.
    Async.submit(() -> ModuleLoader.initModules(paramContext, globalConfig));

    // The third argument is true only when connectTimeout equals 1.
    KwaiSignalManager.getInstance().init(paramContext, appInfo, config.connectTimeout == 1);
    MessageSDKClient.initClient(paramContext, appInfo, new LogUploadConfig("", UploadSpeedLimit.LIMIT_NORMAL_S));
    MessageSDKClient.addSendStateListener(config.extraConfig);

    // Gives conversation handling the shared messageProcessor and the allowed types from the
    // config.
    ConversationManager.configure(messageProcessor, config.allowedTypes);

    // Session setup is also asynchronous. initSession would return early on a null context, but
    // context is already set above.
    Async.submit(() -> initSession(config));
    MessageUtils.unreadImpactEnabled = config.compressEnabled;
    KwaiSignalManager.getInstance().setKwaiLinkEventListener(new LinkEventListener(this));
  }

  public final void initSession(KwaiIMConfig config) {
    // With no context, no resolver is built and resourceUrlResolver keeps its previous value.
    if (context == null)
      return;
    ResourceUrlResolver resolver = ResourceUrlResolver.getInstance(this.subBiz);
    resolver.setContext(context);
    // Both flags are false when config is null.
    resolver.setReconnectEnabled((config != null && config.reconnectEnabled));
    resolver.setServerInfoEnabled((config != null && config.serverInfoEnabled));
    resolver.initialize();
    // The field is assigned only after initialize has run on the resolver.
    this.resourceUrlResolver = resolver;
  }

  public static void cleanChannelMessagesFor(ImClient client, String[] channelIds) {
    client.cleanChannelMessages(channelIds);
  }

  public static boolean switchManagerFor(ImClient client, int paramInt, String paramString) {
    return client.switchManager(paramInt, paramString);
  }

  /**
   * Looks up by sub-business id, and null selects the default client.
   */
  public static ImClient findClient(String subBizId) {
    return dispatcher.get(subBizId);
  }

  public static KwaiIMConfig getGlobalConfig() {return globalConfig;}

  @Deprecated
  public void connect(String uid, String token, String ipCountry, String ipIsp, Listener callback) {
    AppLog.logDebug("connect: uid=" + uid);
    globalListener = callback;
    MessageSDKClient.addSendStateListener(new SendAvailableListener(this));
    MessageSDKClient.setGroupCallback(this.subBiz, callback);
    try {
      MessageSDKClient.connectClient(uid, ipCountry, token, ipIsp);
    } catch (Exception exception) {
      AppLog.logDebug(exception.getMessage());
      exception.printStackTrace();
    }
  }

  public void logout(SuccessCallback callback) {
    // Posts an EmptyValue event on the default EventBus, then clears the global listener so that
    // later state changes are not posted.
    AppLog.logDebug("logout: previous uid=" + getUserId4());
    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyValue());
    globalListener = null;
    // On the cache scheduler, the environment is saved only if a config exists, using the signal
    // manager's application context.
    ThreadPools.cacheScheduler.scheduleDirect(() -> {
          if (globalConfig != null) {
            Context context = KwaiSignalManager.getInstance().getApplication();
            saveEnv(context, getEnv());
          }
        }
    );
    MessageSDKClient.removeSendStateListener((SendStateListener)null);
    MessageSDKClient.logout(this.subBiz);
    MessageSDKClient.logoffClient(callback);
  }

  /**
   * Writes and resets the network state only when the stored currentEnv differs, with -1 as the
   * default when nothing is stored. For example, a first run with env 0 stores 0 and resets once,
   * and a repeat call with 0 does nothing.
   */
  public final void saveEnv(Context context, int env) {
    SharedPreferences sharedPreferences = KeyValueStore.getPrefs(context, "", 0);
    if (sharedPreferences.getInt("currentEnv", -1) != env) {
      sharedPreferences.edit().putInt("currentEnv", env).apply();
      MessageSDKClient.resetNetworkState();
    }
  }

  public void addConversationListener(ConversationListener listener) {
    ConversationManager.getInstance(this.subBiz).addListener(listener);
  }

  public static void routeMessagesFor(ImClient client, int type, List<KwaiMsg> msgs) {
    client.routeMessages(type, msgs);
  }

  public final void routeMessages(int type, List<KwaiMsg> list) {
    KwaiMsg msg;
    // The key comes from the first message with a non-empty target. Null messages and empty
    // targets are skipped, and key stays null if no message qualifies.
    Iterator<KwaiMsg> iterator = list.iterator();
    String key = null;
    while (true) {
      if (iterator.hasNext()) {
        msg = iterator.next();
        if (msg == null || TextUtils.isEmpty(msg.getTarget()))
          continue;
        key = ResultCodes.buildKey(msg.getTarget(), msg.getTargetType());
        break;
      }
      break;
    }

    // The whole list goes to one manager: the cached manager for the key if there is one,
    // otherwise the current chatManager. If neither exists, the list is not delivered.
    KwaiChatManager manager = this.managerCache.get(key);
    if (TextUtils.isEmpty(key) || manager == null) {
      if (this.chatManager != null)
        this.chatManager.onMessages(type, list);
    } else {
      manager.onMessages(type, list);
    }
  }

  public void addMessageListener(MessageListCallback listener) {
    if (!this.messageListeners.contains(listener))
      this.messageListeners.add(listener);
  }

  public static void dispatchMessagesFor(ImClient manager, int type, List<KwaiMsg> messages) {
    manager.dispatchMessages(type, messages);
  }

  public final void dispatchMessages(int type, List<KwaiMsg> list) {
    // list1 keeps only non-null messages outside the info type range, for listeners whose count is
    // 0.
    List<KwaiMsg> list1 = new ArrayList<>();
    if (!CollectionUtils2.isEmpty(list)) {
      for (KwaiMsg msg : list) {
        if (msg != null && !ResultCodes.isInfoRange(msg.getMsgType())) {
          list1.add(msg);
        }
      }
    }

    // If every non-null message has a transient type, type is forced to 3. An empty list also ends
    // up with type 3.
    boolean su = true;
    for (KwaiMsg msg : list) {
      if (msg != null && !ResultCodes.isTransient(msg.getMsgType())) {
        su = false;
        break;
      }
    }
    if (su) {
      type = 3;
    }
    // A listener with count 1 gets the full list, count 0 gets the filtered list, and any other
    // count gets nothing.
    for (MessageListCallback listener : this.messageListeners) {
      if (listener != null) {
        if (1 == listener.getCount()) {
          listener.onMessages(type, list);
        } else if (listener.getCount() == 0) {
          listener.onMessages(type, list1);
        }
      }
    }
  }

  public List<KwaiConversation> getCachedConversations(int category) {
    List<KwaiConversation> list = ConversationManager.getInstance(this.subBiz).getConversations(category);
    MyLog.e("KwaiConversationManager getCacheConversationList size=" + CollectionUtils2.size(list) + ", uid" + KwaiSignalManager.getInstance().getClientUserInfo().getUserId());
    return list;
  }

  public List<KwaiConversation> loadConversations(int category) {
    // Loads with Integer.MAX_VALUE as the count, then returns the manager's list, or an empty list
    // instead of null.
    ConversationManager.getInstance(this.subBiz).loadConversations(category, 2147483647);
    return CollectionUtils2.emptyIfNull(ConversationManager.getInstance(this.subBiz).getConversations(category));
  }

  /**
   * Loads up to count conversations and returns the list as is, possibly null. User statuses are
   * fetched only when fields include online_status, and only for conversations with target type 0.
   */
  public List<KwaiConversation> loadConversationsWithStatus(int category, Set<String> fields, int count) {
    ConversationManager.getInstance(this.subBiz).loadConversations(category, count);
    List<KwaiConversation> list = ConversationManager.getInstance(this.subBiz).getConversations(category);
    if (!CollectionUtils2.isEmpty(fields) && fields.contains("online_status")) {
      List<String> targets = new ArrayList<>();
      if (!CollectionUtils2.isEmpty(list))
        for (KwaiConversation conversation : list) {
          if (conversation != null && conversation.getTargetType() == 0)
            targets.add(conversation.getTarget());
        }
      UserStatusManager.getInstance(this.subBiz).fetchUserStatus(targets, true, null);
    }
    return list;
  }

  public List<String> getResourceUrls(ResourceUri uri) {
    // Blocks the caller until observeSelf has rerun initSession and the resolver has mapped the
    // uri.
    return observeSelf().map(manager -> manager.resourceUrlResolver.resolveUrls(uri)).blockingFirst();
  }

  /**
   * Resolves exactly as getResourceUrls does.
   */
  public List<String> listConversationIds(ResourceUri uri) {
    return observeSelf().map(manager -> manager.resourceUrlResolver.resolveUrls(uri)).blockingFirst();
  }

  public final Observable<ImClient> observeSelf() {
    // Every lookup reruns initSession with the shared config before the resolver is used.
    return Observable.just(this).doOnNext(manager -> manager.initSession(globalConfig));
  }

  public List<String> listGroupIds(ResourceUri uri) {
    // Same path as listConversationIds, but it calls resolveUrlsWith and passes
    // ResolveOptions.DEFAULT.
    return observeSelf().map(manager -> manager.resourceUrlResolver.resolveUrlsWith(uri, ResolveOptions.DEFAULT)).blockingFirst();
  }

  @SuppressLint({"CheckResult"})
  public String getMessageKey(KwaiMsg message) {
    return observeSelf()
        .map(manager -> manager.resourceUrlResolver.resolveMessageUrl(message))
        .blockingFirst();
  }

  /**
   * Each check fails through the callback with code -113 and returns false. The checks run in
   * order: null message, empty target, target type rejected by SignalCodes.isSuccessCode, then
   * state 0, which is treated as already sending.
   */
  public final boolean checkMessage(KwaiMsg message, SendCallback sendCallback) {
    if (message == null) {
      sendCallback.onSendFailed(message, -113, "sendMessage with null KwaiMsg");
      return false;
    }
    if (TextUtils.isEmpty(message.getTarget())) {
      sendCallback.onSendFailed(message, -113, "sendMessage without target");
      return false;
    }
    if (!SignalCodes.isSuccessCode(message.getTargetType())) {
      sendCallback.onSendFailed(message, -113, "sendMessage with illegal @TargetType: " + message.getTargetType());
      return false;
    }
    if (message.getMessageState() == 0) {
      MyLog.w("KwaiIMManagerInternal", "msg already in sending progress: cid=" + message.getClientSeq());
      sendCallback.onSendFailed(message, -113, "msg already in sending progress: cid=" + message.getClientSeq());
      return false;
    }
    return true;
  }

  public void sendMessage(KwaiMsg message, SendCallback sendCallback) {
    if (!checkMessage(message, sendCallback)) {
      // The stat report is sent after checkMessage has already notified the callback.
      MessageSDKErrorCode.ERROR error = MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL;
      PigeonStatReporter.reportMessageSendFailed(this.subBiz, message, error.code, error.msg);
      return;
    }
    // Points chatManager at the message's conversation before sending.
    ensureManager(message.getTargetType(), message.getTarget());
    // State 2 messages are forwarded if flagged as forwards and otherwise sent directly. Any other
    // state that passed checkMessage takes the normal send path.
    if (message.getMessageState() == 2) {
      if (message.getForward()) {
        // The start time and the caller's callback are both handed to the wrapping SendCallback.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MessageForwarder.getForwarder(this.subBiz).forward(this.chatManager, new KwaiConversation(message.getTargetType(), message.getTarget()), Collections.singletonList(message), new app.chat.core.SendCallback(this, sendCallback, elapsedRealtime));
      } else {
        this.chatManager.sendMessageDirect(message, sendCallback);
      }
    } else {
      this.chatManager.sendMessage(message, sendCallback);
    }
  }

  public Pair<Boolean, List<KwaiMsg>> loadHistoryPage(ConversationTarget target, long seq, int limit, boolean reverse, List<Integer> types) {
    boolean more;
    List<KwaiMsg> msgs;
    // A limit of zero or less becomes 1.
    if (limit <= 0)
      limit = 1;
    if (reverse) {
      // Reverse pages read below seq, so seq 100 queries with an upper bound of 99. A negative seq
      // uses Long.MAX_VALUE as the bound.
      long seqUb = (seq >= 0L) ? (seq - 1L) : Long.MAX_VALUE;
      msgs = queryCachedMessages(target, seqUb, limit, types);
    } else {
      // Forward pages read above seq, so seq 100 queries from 101, and a negative seq queries from
      // -1. The ascending result is then reversed.
      long seqLb = (seq >= 0L) ? (seq + 1L) : -1L;
      msgs = queryMessages(target, seqLb, limit, types);
      Collections.reverse(msgs);
    }
    if (msgs == null)
      msgs = Collections.emptyList();
    // more is decided before the non-system filter runs. For example, limit 20 with 20 rows gives
    // true even if filtering leaves 15.
    more = (limit <= msgs.size());
    CollectionUtils2.filter(msgs, MessageUtils.nonSystemFilter);
    return new Pair(Boolean.valueOf(more), msgs);
  }

  public Pair<Boolean, List<KwaiMsg>> loadHistory(ConversationTarget target, long seq, int limit, boolean reverse, int type) {
    // When the current manager changed, a sync-after-read for this target is scheduled on the
    // cache scheduler.
    if (ensureManager(target.getTargetType(), target.getTarget())) {
      ThreadPools.cacheScheduler.scheduleDirect(() -> MessageClient.forSubBiz(this.subBiz).syncMessagesAfterRead(target.getTarget(), target.getTargetType(), limit));
    }

    // Type -1 uses the chat manager's own paging, and any other type queries the store for that
    // single type.
    if (type == -1) {
      return this.chatManager.loadMessages(seq, limit, reverse);
    }
    return loadHistoryPage(target, seq, limit, reverse, Collections.singletonList(Integer.valueOf(type)));
  }

  public List<KwaiMsg> queryMessages(ConversationTarget target, long seq, int limit, List<Integer> types) {
    // Each stored message passes through messageProcessor. A null or empty result gives an empty
    // list, never null.
    List<KwaiMsg> arr = MessageClient.forSubBiz(this.subBiz).queryMessagesByTypesAscending(target.getTarget(), target.getTargetType(), types, seq, limit);

    List<KwaiMsg> dst = new ArrayList<>();
    if (arr != null && arr.size() > 0) {
      for (KwaiMsg message : arr) {
        dst.add(messageProcessor.process(message));
      }
    }
    return dst;
  }

  public List<KwaiMsg> queryCachedMessages(ConversationTarget target, long seq, int limit, List<Integer> types) {
    // Same as queryMessages but uses queryMessagesByTypes, which loadHistoryPage calls for reverse
    // pages.
    List<KwaiMsg> arr = MessageClient.forSubBiz(this.subBiz).queryMessagesByTypes(target.getTarget(), target.getTargetType(), types, seq, limit);

    List<KwaiMsg> dst = new ArrayList<>();
    if (arr != null && arr.size() > 0) {
      for (KwaiMsg message : arr) {
        dst.add(messageProcessor.process(message));
      }
    }
    return dst;
  }

  public List<KwaiMsg> getLatestMessages(@androidx.annotation.NonNull ConversationTarget target) {
    // A null target returns an empty list. Otherwise chatManager is switched to the target and its
    // cached messages are returned.
    if (target == null)
      return Collections.emptyList();
    ensureManager(target.getTargetType(), target.getTarget());
    return this.chatManager.getCachedMessages();
  }

  public final void refreshManager(int targetType, String target, boolean force) {
    // Resets the manager only if a matching cached manager was switched to.
    if (switchManager(targetType, target))
      this.chatManager.reset(force);
  }

  public final void cleanChannelMessages(String... channelIds) {
    // Each channel is handled separately, so an exception is logged and the loop continues with
    // the next id.
    for (String channelId : channelIds) {
      try {
        // channel conversations use target type 5
        ConversationBiz.getInstance(this.subBiz).removeConversations(Collections.singletonList(new KwaiConversation(channelId, 5, 0)));
        // The manager is refreshed only when setReadStatus returns true.
        if (MessageClient.forSubBiz(this.subBiz).setReadStatus(channelId, 5, false)) {
          refreshManager(5, channelId, false);
        }
      } catch (Exception exception) {
        MyLog.e("KwaiIMManagerInternal", "error on cleanMsgOnChannelQuit", exception);
      }
    }
  }

  /**
   * Reuses a cached manager only when its type and target match. On a match it becomes chatManager
   * and its state is reset.
   */
  public final boolean switchManager(int type, String target) {
    if (this.managerCache != null) {
      KwaiChatManager cachedManager = this.managerCache.get(ResultCodes.buildKey(target, type));
      if (isSameManager(type, target, cachedManager)) {
        this.chatManager = cachedManager;
        this.chatManager.resetState();
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false if the current manager already matches. Otherwise it switches to a cached
   * manager or creates and caches a new one for the current user, returning true when chatManager
   * changed.
   */
  public final boolean ensureManager(int type, String target) {
    KwaiChatManager previousManager = this.chatManager;
    if (isSameManager(type, target, previousManager))
      return false;
    if (!switchManager(type, target)) {
      this.chatManager = new KwaiChatManager(getUserId4(), this.subBiz, type, target);
      this.managerCache.put(ResultCodes.buildKey(target, type), this.chatManager);
    }
    return (previousManager != this.chatManager);
  }

  public final boolean isSameManager(int type, String target, KwaiChatManager chatManager) {
    return (chatManager != null) && chatManager.getTargetType() == type && TextUtils.equals(chatManager.getTarget(), target);

  }

  public boolean hasFeature(int featureFlag) {
    // False before init.
    return (globalConfig != null && globalConfig.isAllowedType(featureFlag));
  }

  public boolean isInSet(String id) {
    // True only when a config exists, its excludedTypes set is non-null and the set contains the
    // id.
    return (globalConfig != null && globalConfig.excludedTypes != null && globalConfig.excludedTypes.contains(id));
  }

  public Result2<PacketData> loadPackets(KwaiConversation conversation, boolean clear) {
    Result2<PacketData> result = MessageClient.forSubBiz(this.subBiz).removeConversation(conversation.getTarget(), conversation.getTargetType(), conversation.getCategory(), clear);
    // After a successful removal, the current manager is dropped and the cached one evicted, so
    // the next access builds a fresh manager.
    if (ResultUtils.isSuccess(result)) {
      this.chatManager = null;
      this.managerCache.remove(ResultCodes.buildKey(conversation.getTarget(), conversation.getTargetType()));
    }
    return result;
  }

  @SuppressLint("CheckResult")
  public final <T extends MessageNano> void subscribeCallable(Callable<Result2<T>> paramCallable, SuccessCallback paramSuccessCallback) {
    // Runs the callable on the cache scheduler and fails it after 10 seconds. The result or error
    // is delivered on the default scheduler to consumers that hold this client and the optional
    // callback.
    Observable
        .fromCallable(paramCallable)
        .timeout(10000L, TimeUnit.MILLISECONDS)
        .subscribeOn(ThreadPools.cacheScheduler)
        .observeOn(ThreadPools.defaultScheduler)
        .subscribe(new SendResultConsumer(this, paramSuccessCallback), new ErrorResultConsumer(this, paramSuccessCallback));
  }
}
