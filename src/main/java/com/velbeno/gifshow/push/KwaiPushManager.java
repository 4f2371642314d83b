/*
 * Singleton that runs push delivery across several provider channels. An app calls init with a
 * PushInitConfig and then onApplicationCreate, after which each enabled channel's PushInitializer
 * is started and its tokens flow through register to the PushApiService. The one instance holds
 * the shared state: the config, the channel-to-initializer map, a worker Handler on its own thread
 * and a main-thread Handler. Token registration, the saving of tokens and register times, and the
 * background-flag setup run on the worker thread, while the lifecycle observer is added back on
 * the main thread. Most methods dereference mInitConfig, so they need init first;
 * registerAllPushToken is instead queued until init runs.
 */
package com.velbeno.gifshow.push;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.velbeno.gifshow.push.api.PushApiService;
import com.velbeno.gifshow.push.api.PushClickListener;
import com.velbeno.gifshow.push.api.PushInitConfig;
import com.velbeno.gifshow.push.api.PushInitializer;
import com.velbeno.gifshow.push.api.PushLogger;
import com.velbeno.gifshow.push.api.PushProcessListener;
import com.velbeno.gifshow.push.api.PushRegisterListener;
import com.velbeno.gifshow.push.api.PushServiceLifecycleCallback;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.gifshow.push.utils.SystemUtil;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class KwaiPushManager {

  /**
   * Initial capacity for mPushInitializerMap, large enough for every channel without a resize.
   */
  public static final int DEFAULT_PUSH_MAP_CAPACITY = 16;

  /**
   * Bound to the "push" HandlerThread created in init; null before init, so anything that posts to
   * it needs init first.
   */
  public Handler mWorkerHandler;
  public Handler mUiHandler;

  public PushInitConfig mInitConfig;
  public Gson mGsonParser;
  public PushSdkLifecycleCallbacks mLifecycleCallbacks;
  public PushApiService mApiService;
  public PushLogger mLogger;

  /**
   * Channels become keys here through putInitializer or registration before init; init only swaps
   * values for keys already present and never adds new channels.
   */
  public final Map<PushChannel, PushInitializer> mPushInitializerMap = new HashMap<>(DEFAULT_PUSH_MAP_CAPACITY);
  public boolean mIsInit = false;
  public NotificationChannel mDefaultNotifyChannel;
  public List<Runnable> mSubjectsOnInit = new LinkedList<>(); // 初始化前的调用需要内部保存

  private KwaiPushManager() {
  }

  /**
   * 调试模式下检查初始化配置
   */
  @SuppressWarnings("unchecked")
  private void checkParams() {
    // The whole check runs only in debug mode, so a release build with mismatched types or missing
    // icons goes through unchecked.
    if (!mInitConfig.isDebug()) {
      return;
    }
    // Stays Object.class unless a direct interface of the listener class is PushProcessListener
    // with a concrete class argument; a lambda or raw implementation leaves it Object, which
    // passes only when getPushMsgDataClass is also Object.class.
    Class subGenericType = Object.class;
    // Only interfaces declared directly on the listener's class are seen, not ones inherited
    // through a superclass.
    Type[] type = mInitConfig.getPushProcessListener().getClass().getGenericInterfaces();
    if (type != null && type.length > 0) {
      for (Type t : type) {
        if (t instanceof ParameterizedType) {
          if (PushProcessListener.class.equals(((ParameterizedType) t).getRawType())) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length > 0 && (args[0] instanceof Class)) {
              subGenericType = (Class) args[0];
            }
          }
        }
      }
    }

    // Example: a listener implementing PushProcessListener<MyData> passes only if
    // getPushMsgDataClass returns MyData.class; otherwise init throws here.
    if (!mInitConfig.getPushMsgDataClass().equals(subGenericType)) {
      throw new IllegalStateException("PushInitConfig的getPushMsgDataClass() " + mInitConfig.getPushMsgDataClass()
              + " 和 getPushProcessListener()泛型的类型 " + subGenericType + " 请保持一致!");
    }

    // 检测icon配置
    Context context = getPushConfig().getContext();
    // A result of 0 for either resource name counts as missing and fails init.
    if (SystemUtil.getNotifyIconResID(context, "notification_icon_small") == 0 ||
        SystemUtil.getNotifyIconResID(context, "notification_icon_large") == 0) {
      throw new IllegalArgumentException("You must add icon for " +
              "notification_icon_small and notification_icon_large");
    }
  }

  private void createNotificationChannel() {
    // Notification channels exist only from API 26; on older devices mDefaultNotifyChannel stays
    // null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel("default_push_sdk_notify_channel",
              mInitConfig.getContext().getString(R.string.app_name),
              NotificationManager.IMPORTANCE_HIGH);
      channel.enableLights(true);
      channel.enableVibration(true);
      channel.setShowBadge(true);
      NotificationManager notificationManager =
          (NotificationManager) mInitConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
        // Cached only when the system service is present, so a null manager leaves the field null
        // and getDefaultNotifyChannel will try again on the next call.
        mDefaultNotifyChannel = channel;
      }
    }
  }

  public static KwaiPushManager getInstance() {
    // The holder class is loaded on first access, so the instance is built lazily, once, with the
    // JVM's class-init locking.
    return KwaiPushManagerHolder.sInstance;
  }

  public PushServiceLifecycleCallback getPushServiceLifecycleCallback() {
    return mInitConfig.getPushServiceLifecycleCallback();
  }

  /**
   * Cancels all of this app's notifications, then lets each enabled channel clear its own;
   * channels for which needInit is false are skipped.
   */
  public void clearAllNotification(Context context) {
    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (mNotificationManager != null) {
      mNotificationManager.cancelAll();
    }

    for (Map.Entry<PushChannel, PushInitializer> entry : mPushInitializerMap.entrySet()) {
      if (!mInitConfig.needInit(entry.getKey())) {
        continue;
      }
      PushInitializer initializer = entry.getValue();
      if (initializer != null) {
        initializer.clearAllNotification(context);
      }
    }
  }

  /**
   * 设置各渠道是否显示透传消息的通知
   */
  public void enableReceiveNotifyMsgBkg(boolean enable) {
    // Runs only when the config returns true for disableShowNotifyOnForeground.
    if (!mInitConfig.disableShowNotifyOnForeground(true)) {
      return;
    }
    if (isDebug()) {
      Log.i("push", "enableReceiveNotifyMsgBkg mEnableShowNotifyMsg: " + enable);
    }

    for (Map.Entry<PushChannel, PushInitializer> entry : mPushInitializerMap.entrySet()) {
      PushChannel channel = entry.getKey();
      if (!mInitConfig.needInit(channel)) {
        continue;
      }
      PushInitializer initializer = entry.getValue();
      if (initializer != null) {
        // Each channel is tried on its own, so one initializer throwing is reported to the logger
        // and the loop goes on to the rest.
        try {
          initializer.enableShowPayloadPushNotify(enable);
        } catch (Throwable throwable) {
          if (isDebug()) {
            Log.i("push", "enableShowPayloadPushNotify " + enable + " failed " + channel, throwable);
          }
          getLogger().onEnableNotifyMsgFailed(channel, enable, throwable);
        }
      }
    }
  }

  public PushApiService getApiService() {
    // Filled by setApiService or by init from the config; init itself throws if neither supplied
    // one.
    if (mApiService == null) {
      throw new IllegalStateException("请添加PushApiService的实现");
    }
    return mApiService;
  }

  public NotificationChannel getDefaultNotifyChannel() {
    // Lazily creates the channel when onApplicationCreate did not, or when it failed for lack of a
    // NotificationManager.
    if (mDefaultNotifyChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel();
    }
    return mDefaultNotifyChannel;
  }

  public PushLogger getLogger() {
    return mLogger;
  }

  public int getMaxPushMessageRecordSize() {
    return mInitConfig.getMaxPushMessageRecordSize();
  }

  public PushPreferenceHelper getPreferenceHelper() {
    return PushPreferenceHelper.getInstance(mInitConfig.getContext());
  }

  public Map<String, String> getProviderMap() {
    Map<String, String> tokenMap = getPreferenceHelper().getPushRegisterProviderTokens();
    // The empty map means callers can iterate or look up without a null check.
    return tokenMap == null ? Collections.emptyMap() : tokenMap;
  }

  /**
   * 获取渠道对应的token
   *
   * @param channel 渠道
   * @return token
   */
  public String getProviderToken(PushChannel channel) {
    // Looks up by the channel's string name; returns null when no token has been saved for it.
    return getProviderMap().get(channel.mName);
  }

  public PushInitConfig getPushConfig() {
    return mInitConfig;
  }

  /**
   * 渠道对应推送sdk可获取的上下文
   *
   * @param channel 推送渠道
   * @return 渠道对应的上下文
   */
  public Context getPushContext(PushChannel channel) {
    return mInitConfig.getPushInitContext(channel);
  }

  private boolean isNecessaryRegisterPush(PushChannel channel) {
    // Register times are keyed by channel name in milliseconds; a missing entry means never
    // registered.
    Long lastRegisterTime = getPreferenceHelper().getLastPushRegisterTime().get(channel.mName);
    // Example: with a 24-hour interval and a last registration 10 hours ago, 36,000,000 ms is not
    // above 86,400,000 ms, so this returns false.
    return lastRegisterTime == null ||
        System.currentTimeMillis() - lastRegisterTime > getPreferenceHelper().getPushRegisterInterval();
  }

  private boolean isProviderTokenChanged(String channelName, String providerToken) {
    // True also when no token is stored for the channel; providerToken must be non-null, which
    // register ensures by checking for empty first.
    return !providerToken.equals(getPreferenceHelper().getPushRegisterProviderTokens().get(channelName));
  }

  /**
   * 进程是否在后台
   */
  public boolean isInBackground() {
    return getPreferenceHelper().getIsBkg();
  }

  private void onRegisterFail(PushChannel pushChannel, String token, String msg) {
    PushRegisterListener listener = mInitConfig.getPushRegisterListener();
    if (listener != null) {
      listener.onFailure(pushChannel, token, msg);
    }
  }

  /**
   * 注册成功，更新本地保存的push id等
   */
  private void onRegisterSuccess(PushChannel pushChannel, String pushId, PushRegisterResponse response) {
    // The saving is posted to the worker thread while the listener below is called right away, so
    // a listener may run before the new token and time are stored.
    mWorkerHandler.post(() -> {
      saveProviderTokens(pushChannel.mName, pushId);
      saveLastPushRegisterTimes(pushChannel.mName, System.currentTimeMillis());
      getPreferenceHelper().save(response);
    });
    PushRegisterListener listener = mInitConfig.getPushRegisterListener();
    if (listener != null) {
      listener.onSuccess(pushChannel, pushId);
    }
  }

  public void init(PushInitConfig initConfig) {
    // mIsInit is set before the rest of setup, so the replay of queued calls further down sees it
    // true.
    mIsInit = true;
    mInitConfig = initConfig;
    mGsonParser = mInitConfig.createPushGsonParser();
    mLogger = mInitConfig.createPushLogger();
    if (mLogger == null) {
      // Falls back to DefaultPushLogger so that getLogger never returns null after init.
      mLogger = new DefaultPushLogger();
    }
    PushProcessor.setProcessListener(mInitConfig.getPushProcessListener());
    checkParams();

    HandlerThread handlerThread = new HandlerThread("push");
    handlerThread.start();
    // The worker handler must exist before queued runnables are replayed, because
    // registerAllPushToken posts to it.
    mWorkerHandler = new Handler(handlerThread.getLooper());
    mUiHandler = new Handler(Looper.getMainLooper());

    AutoInvoker.registerInitializer();
    // Replacing values for existing keys does not change the map's structure, so iterating keySet
    // while putting is allowed here.
    for (PushChannel pushChannel : mPushInitializerMap.keySet()) {
      PushInitializer initializer = mInitConfig.getPushInitializer(pushChannel);
      if (initializer != null) {
        mPushInitializerMap.put(pushChannel, initializer);
      }
    }

    AutoInvoker.registerApiImpl();
    PushApiService pushApiService = mInitConfig.getPushApiService();
    // A service from the config overrides one set earlier through setApiService.
    if (pushApiService != null) {
      mApiService = pushApiService;
    }
    if (mApiService == null) {
      throw new IllegalStateException(
          "Must depends on push-api-retrofit aar, or implements PushInitConfig.getPushApiService()");
    }

    // Deferred calls run in the order they were queued, now that the config and handlers exist.
    for (Runnable runnable : mSubjectsOnInit) {
      runnable.run();
    }

    mLifecycleCallbacks = new PushSdkLifecycleCallbacks();
    SystemUtil.getApplication(mInitConfig.getContext()).registerActivityLifecycleCallbacks(mLifecycleCallbacks);
  }

  public boolean isDebug() {
    return mInitConfig.isDebug();
  }

  public void onApplicationCreate(Application application) {
    // Needs init first because it reads mInitConfig, mWorkerHandler and mLifecycleCallbacks.
    if (!mIsInit) {
      throw new IllegalStateException("must invoke init() before");
    }

    // The push service is started only from the main process; other processes still create the
    // channel and start initializers.
    if (SystemUtil.isInMainProcess(application)) {
      startPushService(application);
    }

    createNotificationChannel();
    // 是否后台，默认是true
    mWorkerHandler.post(() -> {
      // 注册生命周期的回调
      if (SystemUtil.isInMainProcess(mInitConfig.getContext())) {
        // The app is treated as in the background until the lifecycle observer reports otherwise.
        getPreferenceHelper().setIsBkg(true);
      }
      // Lifecycle observers must be added on the main thread, so this hops back from the worker
      // thread.
      mUiHandler.post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecycleCallbacks));
    });

    for (Map.Entry<PushChannel, PushInitializer> entry : mPushInitializerMap.entrySet()) {
      if (mInitConfig.needInit(entry.getKey())) {
        PushInitializer initializer = entry.getValue();
        if (initializer != null) {
          // Each initializer gets the context the config gives for its own channel, not the
          // application context.
          initializer.init(mInitConfig.getPushInitContext(entry.getKey()));
        }
      }
    }
  }

  /**
   * Forwards to the initializer of each enabled channel, in map iteration order.
   */
  public void onHomeActivityCreate(Activity activity) {
    for (Map.Entry<PushChannel, PushInitializer> entry : mPushInitializerMap.entrySet()) {
      if (mInitConfig.needInit(entry.getKey())) {
        PushInitializer initializer = entry.getValue();
        if (initializer != null) {
          initializer.onHomeActivityCreated(activity);
        }
      }
    }
  }

  public void onHomeActivityDestroy(Activity activity) {
    for (Map.Entry<PushChannel, PushInitializer> entry : mPushInitializerMap.entrySet()) {
      if (mInitConfig.needInit(entry.getKey())) {
        PushInitializer initializer = entry.getValue();
        if (initializer != null) {
          initializer.onHomeActivityDestroyed(activity);
        }
      }
    }
  }

  /**
   * 点击打开消息
   */
  public void onPushClicked(Intent intent, PushClickListener pushClickListener) {
    // Silently ignores clicks without an intent, provider name or message id; the message data
    // itself may be null and is still passed on.
    if (intent == null) {
      return;
    }

    PushMessageData pushMessageData = (PushMessageData) intent.getSerializableExtra("PUSH_MSG_DATA");
    String providerName = intent.getStringExtra(PushParams.PROVIDER);
    String msgId = intent.getStringExtra(PushParams.MESSAGE_ID);

    if (TextUtils.isEmpty(providerName) || TextUtils.isEmpty(msgId)) {
      return;
    }

    // An unrecognised provider name becomes UNKNOWN rather than failing.
    PushChannel pushChannel = PushChannel.parsePushChannel(providerName);

    if (isDebug()) {
      Log.i("push", "onPushClicked channel: " + pushChannel + "\ndata: " + pushMessageData);
    }

    getLogger().onClickPush(pushChannel, pushMessageData, intent);

    if (pushClickListener != null) {
      pushClickListener.onPushClick(pushChannel, pushMessageData);
    }

    // Reporting the click needs an API service; getApiService throws if none is set.
    getInstance().getApiService().reportPushClick(pushChannel, pushMessageData);
  }

  /**
   * Returns null when parsing throws JsonSyntaxException; other exceptions propagate.
   */
  public PushMessageData parsePushMsgData(String pushMsgData) {
    try {
      // Decodes into whatever class the config gives, using the Gson built in init.
      return mGsonParser.fromJson(pushMsgData, mInitConfig.getPushMsgDataClass());
    } catch (JsonSyntaxException e) {
      if (getInstance().isDebug()) {
        Log.e("push", "parsePushMsgData fail", e);
      }
      getInstance().getLogger().onParsePushMsgFailed(pushMsgData, e);
    }
    return null;
  }

  public KwaiPushManager putInitializer(PushChannel pushChannel, PushInitializer pushInitializer) {
    // Replaces any initializer already set for the channel and returns this for chaining.
    mPushInitializerMap.put(pushChannel, pushInitializer);
    return this;
  }

  /**
   * push Token 监听
   */
  public void register(PushChannel pushChannel, String pushToken) {
    // Work runs on the worker thread, so this is safe to call from a provider callback thread but
    // needs init first.
    mWorkerHandler.post(() -> {
      register(pushChannel, pushToken, false);
      if (mInitConfig.disableShowNotifyOnForeground(true)) { //外部需要返回true此功能才生效
        // Re-applies notification visibility from the stored background flag after each new token.
        enableReceiveNotifyMsgBkg(isInBackground()); // 根据当前是否在后台设置通知是否可以显示
      }
    });
  }

  public void registerAllPushToken() {
    if (!mIsInit) {
      // Before init the call is queued and replayed by init.
      mSubjectsOnInit.add(this::registerAllPushToken);
      return;
    }
    mWorkerHandler.post(() -> {
      Map<String, String> providerMap = getProviderMap();
      for (Map.Entry<String, String> entry : providerMap.entrySet()) {
        PushChannel channel = PushChannel.parsePushChannel(entry.getKey());
        // Passing true forces registration of each stored token, bypassing the interval and
        // token-change checks and needRegisterToken.
        register(channel, entry.getValue(), true);
      }
    });
  }

  public KwaiPushManager setApiService(PushApiService apiService) {
    mApiService = apiService;
    return this;
  }

  public void startPushService(Context context) {
    Intent pushIntent = new Intent(context, PushSdkService.class);
    try {
      // From API 26, when the app targets above 26, binding with BIND_AUTO_CREATE creates the
      // service, and the connection unbinds as soon as it connects, so the bind only serves to
      // start it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mInitConfig.isAppTargetApiOver26()) {
        Context appContext = context.getApplicationContext();
        appContext.bindService(pushIntent, new ServiceConnection() {
          @Override
          public void onServiceConnected(ComponentName name, IBinder service) {
            appContext.unbindService(this);
          }

          @Override
          public void onServiceDisconnected(ComponentName name) {

          }
        }, Context.BIND_AUTO_CREATE);
      } else {
        context.startService(pushIntent);
      }
    } catch (Exception e) {
      // Any start failure is logged under UNKNOWN rather than thrown.
      getLogger().logThrowable(PushChannel.UNKNOWN, new Exception("startPushService Failed", e));
    }
  }

  private void register(PushChannel pushChannel, String pushToken, boolean isSdkNotifyStatusSwitch) {
    if (isDebug()) {
      Log.i("push", "KwaiPushManager" +
          " register pushChannel: " + pushChannel +
          " , pushToken: " + pushToken +
          " , forceRegister: " + isSdkNotifyStatusSwitch);
    }
    PushRegisterListener listener = mInitConfig.getPushRegisterListener();
    // A listener returning true from onRegister takes over and stops all further handling,
    // including failure callbacks.
    if (listener != null && listener.onRegister(pushChannel, pushToken, isSdkNotifyStatusSwitch)) {
      return;
    }

    // Fails when the channel is disabled, or when this is not a forced call and the config says
    // the token need not be registered.
    if (!mInitConfig.needInit(pushChannel) || !(isSdkNotifyStatusSwitch || mInitConfig.needRegisterToken(pushChannel))) {
      if (listener != null) {
        listener.onFailure(pushChannel, pushToken, "needInit: " + mInitConfig.needInit(pushChannel) +
            " , needRegisterToken: " + mInitConfig.needRegisterToken(pushChannel));
      }
      if (isDebug()) {
        String tip = pushChannel.mName + " token: " + pushToken +
            " , needInit: " + mInitConfig.needInit(pushChannel) +
            " , needRegisterToken: " + mInitConfig.needRegisterToken(pushChannel);
        Log.w("push", tip);
        getLogger().onTokenRegisterCancel(pushChannel, tip);
      }
      return;
    }

    if (pushChannel == null || TextUtils.isEmpty(pushToken)) {
      if (listener != null) {
        listener.onFailure(pushChannel, pushToken, "provider token is null");
      }
      if (isDebug()) {
        String tip = "KwaiPushManager register pushChannel: " + pushChannel + " , pushToken is null";
        Log.w("push", tip);
        getLogger().onTokenRegisterCancel(pushChannel, tip);
      }
      return;
    }

    // Example: not forced, same token "abc" stored, last registration 1 hour ago with a 24-hour
    // interval gives a skip; a different token or an expired interval goes on to the API call.
    if (!isSdkNotifyStatusSwitch && !isNecessaryRegisterPush(pushChannel) && !isProviderTokenChanged(pushChannel.mName, pushToken)) {
      if (isDebug()) {
        String tip = "KwaiPushManager register pushChannel: " + pushChannel
            + " , pushToken: " + pushToken + " is not need register again";
        Log.w("push", tip);
        getLogger().onTokenRegisterCancel(pushChannel, tip);
      }
      return;
    }

    PushApiService.OnRegisterApiListener onRegisterApiListener = new PushApiService.OnRegisterApiListener() {
      @Override
      public void onFailure(Throwable throwable) {
        // Every API failure reaches the listener as "net error", whatever the throwable was.
        onRegisterFail(pushChannel, pushToken, "net error");
        getLogger().onTokenRegisterFailed(pushChannel, throwable);
      }

      @Override
      public void onSuccess(PushRegisterResponse pushRegisterResponse) {
        onRegisterSuccess(pushChannel, pushToken, pushRegisterResponse);
        getLogger().onTokenRegisterSuccess(pushChannel, pushToken);
      }
    };
    getApiService().registerPushToken(pushChannel, pushToken, onRegisterApiListener);
  }

  private void saveLastPushRegisterTimes(String providerName, Long time) {
    // Reads the whole map, updates one entry and writes it back; called only from the worker
    // thread, which keeps these writes in order.
    Map<String, Long> times = getPreferenceHelper().getLastPushRegisterTime();
    times.put(providerName, time);
    getPreferenceHelper().setLastPushRegisterTime(times);
  }

  private void saveProviderTokens(String providerName, String pushId) {
    // Same read-modify-write as above; the saved value is the token passed to register, which
    // isProviderTokenChanged later compares against.
    Map<String, String> tokenMap = getPreferenceHelper().getPushRegisterProviderTokens();
    tokenMap.put(providerName, pushId);
    getPreferenceHelper().setPushRegisterProviderTokens(tokenMap);
  }

  public static class KwaiPushManagerHolder {
    public static final KwaiPushManager sInstance = new KwaiPushManager();
  }

  public Handler getWorkerHandler() {
    return mWorkerHandler;
  }
}
