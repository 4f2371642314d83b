/*
 * Fronts the IM client for one business key. DISPATCHER hands out one KwaiIMManager per key, with
 * null as the default, and each routes its calls to ImClient.findClient(groupKey) or
 * MessageClient.forSubBiz(groupKey). init stores the application context and initializes the
 * client only in the main or message process. setUserId2 fixes the static userId that the static
 * connect later passes to the default client, and disconnect clears it. Loads run the client call
 * on ThreadPools.cacheScheduler and report on ThreadPools.defaultScheduler; getLocalConversations
 * and getLatestMessages answer synchronously on the caller's thread.
 */
package app.im;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.chat.core.CallbackErrorConsumer;
import app.chat.core.CallbackSuccessConsumer;
import app.chat.core.ImClient;
import app.chat.core.MessageSorter;
import app.chat.core.ResultErrorConsumer;
import app.chat.core.ResultSuccessConsumer;
import app.group.request.MessageClient;
import app.group.request.MessageSDKClient;
import app.message.core.LogErrorConsumer;
import app.message.core.LoggingMsgListener;
import app.message.core.Optional2;
import app.message.core.Preconditions2;
import app.message.core.ResultUtils;
import app.message.core.ThreadPools;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

/**
 * KIM Manager.
 */
public class KwaiIMManager {
    /**
     * KwaiIMManagerFactory builds a new manager with the requested key as groupKey when the
     * dispatcher asks for one.
     */
    public static final BizDispatcher<KwaiIMManager> DISPATCHER = new KwaiIMManagerFactory();
    public final String groupKey;
    /**
     * Static, so one user id is shared by every manager: setUserId2 writes it, connect and
     * getUserId3 read it, and disconnect clears it.
     */
    public static String userId;
    /**
     * Static and overwritten by each init call, whichever manager makes it.
     */
    public static Context appContext;
    /**
     * Written only through setState; getState does not return it but asks MessageSDKClient for the
     * connection state.
     */
    public int state = 0;
    /**
     * Set to 1 by start and 0 by stop; volatile so a write on one thread is visible to reads on
     * others.
     */
    public volatile int running = 0;

    public static KwaiIMManager getInstance(String key) {
        return DISPATCHER.get(key);
    }

    /**
     * The default manager is the one stored under the null key; connect and disconnect always act
     * on it.
     */
    public static KwaiIMManager getDefault() {
        return getInstance(null);
    }

    public void setState(int state) {
        this.state = state;
    }

    public KwaiIMManager(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * An empty id is replaced by Azeroth's common-params user id and an error is logged. The final
     * value is also pushed to KwaiSignalManager's client user info, so the signal layer uses the
     * same id.
     */
    public static void setUserId2(@NonNull String userId) {
        KwaiIMManager.userId = userId;

        if (TextUtils.isEmpty(userId)) {
            KwaiIMManager.userId = Azeroth.get().getCommonParams().getUserId();
            MyLog.e("IMSDK connect userId is invalid");
        }

        KwaiSignalManager.getInstance().getClientUserInfo().setUserId(KwaiIMManager.userId);
    }


    /**
     * Logs the client in before marking running, so running becomes 1 only after onLogin returns.
     */
    public void start() {
        ImClient.findClient(groupKey).onLogin();
        running = 1;
    }

    public void stop() {
        ImClient.findClient(groupKey).onLogout();
        running = 0;
    }

    public String getUserId3() {
        return userId;
    }


    /**
     * 初始化IM组件
     *
     * @param config 自定义的配置
     */
    public void init(@NonNull Application app, @NonNull KwaiIMConfig config) {
        BizDispatcher.isMainBiz(groupKey);
        // Stored statically before the process check, so it is set even in processes that skip
        // client init.
        appContext = app;
        final String currentProcessName = SystemUtil.getProcessName(appContext);
        Log.d("KwaiIMManager",
                "init process name=" + currentProcessName + ", timestamp=" + System.currentTimeMillis());
        // Example with package a.b: process a.b or a.b:messagesdk initializes the client, an empty
        // process name does too, and a.b:other does nothing further.
        if (TextUtils.isEmpty(currentProcessName) || isMainProcess(appContext, currentProcessName) || isMessageProcess(appContext, currentProcessName)) {
            Log.d("KwaiIMManager", "initIMSDK process name=" + currentProcessName + ", timestamp=" + System.currentTimeMillis());
            ImClient.findClient(groupKey).init(appContext, config);
            // BackgroundMonitor starts only in the main process, so the message process gets the
            // client without it.
            if (isMainProcess(appContext, currentProcessName)) {
                BackgroundMonitor.getInstance().init(app);
            }
        }
    }

    /**
     * 是否是主进程
     *
     * @param currentProcessName 当前进程名字
     */
    public static boolean isMainProcess(Context context, String currentProcessName) {
        // False for a null context or an empty name; otherwise the process name must equal the
        // package name exactly.
        return context != null && !TextUtils.isEmpty(currentProcessName)
                && currentProcessName.equals(context.getPackageName());
    }

    public final LogErrorConsumer createListener(MessageListener listener) {
        return new ErrorForwardingCallback(this, listener);
    }


    /**
     * 登录IM
     *
     * @param token            授权Token
     * @param sessionIdId      sid
     * @param security         SESSION_SECRET
     * @param connectionListener 连接监听
     */
    public static void connect(String token, String sessionIdId,
                               String security, Listener connectionListener) {
        MyLog.i("IMSDK connect start");
        // Outside the main process the call returns after logging, without starting the default
        // manager or connecting.
        boolean isMainProcess = SystemUtil.isInMainProcess(Azeroth.get().getContext());
        if (!isMainProcess) {
            MyLog.e("IMSDK connect not in main process");
            return;
        }
        // The default manager is started before the credentials are checked, whichever key other
        // calls use.
        KwaiIMManager.getDefault().start();
        // Takes the static userId as set by setUserId2; if that never ran, or disconnect cleared
        // it, null is passed on.
        String useId = userId;
        // Each empty credential falls back to the matching Azeroth passport value with an error
        // log, so connect goes ahead instead of failing.
        if (TextUtils.isEmpty(token)) {
            token = Azeroth.get().getCommonParams().getPassportServiceToken();
            MyLog.e("IMSDK connect token is invalid");
        }

        if (TextUtils.isEmpty(sessionIdId)) {
            sessionIdId = Azeroth.get().getCommonParams().getPassportServiceID();
            MyLog.e("IMSDK connect sid is invalid");
        }

        if (TextUtils.isEmpty(security)) {
            security = Azeroth.get().getCommonParams().getPassportServiceSecurity();
            MyLog.e("IMSDK connect security is invalid");
        }

        ImClient.getDefault().connect(useId, token, sessionIdId, security, connectionListener);
    }



    /**
     * 是否是消息进程
     *
     * @param processName 当前进程名字
     */
    public static boolean isMessageProcess(@NonNull Context context, String processName) {
        // Matches only the package name plus ":messagesdk", e.g. a.b:messagesdk for package a.b; a
        // null context yields false.
        return context != null && TextUtils.equals(processName, context.getPackageName() + ":messagesdk");
    }

    /**
     * 登出IM
     */
    public static void disconnect(final SuccessCallback logoutListener) {
        // Clearing userId first means a later connect without a new setUserId2 passes a null user
        // id.
        userId = null;
        KwaiIMManager.getDefault().stop();
        ImClient.getDefault().logout(logoutListener);
    }

    /**
     * 添加IM对话的监听
     *
     * @param l 会话监听
     */
    public void addConversationListener(ConversationListener l) {
        ImClient.findClient(groupKey).addConversationListener(l);
    }

    /**
     * 添加IM消息监听
     *
     * @param l 消息监听
     */
    public void addMessageListener(MessageListCallback l) {
        ImClient.findClient(groupKey).addMessageListener(l);
    }

    /**
     * 查询IM对话
     *
     * @param type     会话类型 {@link KwaiConversation#getTargetType()}
     * @param callback 数据结果回调
     */
    @SuppressLint("CheckResult")
    public void loadConversations(int type, final ResultCallback<List<KwaiConversation>> callback) {

        // An exception thrown by the client call reaches ResultErrorConsumer. The returned
        // Disposable is dropped, hence the CheckResult suppression, so the load cannot be
        // cancelled.
        Observable.fromCallable(() -> ImClient.findClient(groupKey).loadConversations(type))
                .subscribeOn(ThreadPools.cacheScheduler)
                .observeOn(ThreadPools.defaultScheduler)
                .subscribe(new ResultSuccessConsumer(callback), new ResultErrorConsumer(callback));
    }


    /**
     * 加载对话
     *
     * @param impactedType  会话类型 {@link KwaiConversation#getTargetType()}
     * @param count         加载的对话数量
     * @param statusList    会话状态
     * @param callback      数据结果回调
     */
    @SuppressLint("CheckResult")
    public void loadConversationsWithStatus(int impactedType, int count,
                                            Set<String> statusList, final ResultCallback<List<KwaiConversation>> callback) {

        // The client takes the status set before the count, the reverse of this method's parameter
        // order.
        Observable.fromCallable(
                () -> ImClient.findClient(groupKey).loadConversationsWithStatus(impactedType, statusList, count)
        ).subscribeOn(ThreadPools.cacheScheduler).observeOn(ThreadPools.defaultScheduler).subscribe(
                new ResultSuccessConsumer(callback),
                new ResultErrorConsumer(callback)
        );
    }

    /**
     * 获取本地缓存的IM对话
     *
     * @param type 会话类型 {@link KwaiConversation#getTargetType()}
     * @return 缓存的会话
     */
    public List<KwaiConversation> getLocalConversations(int type) {
        return ImClient.findClient(groupKey).getCachedConversations(type);
    }


    /**
     * @param callback 结果回调
     */
    @SuppressLint("CheckResult")
    public void loadPackets(KwaiConversation biz, boolean frontier, SuccessCallback callback) {

        Observable.fromCallable(
                () -> ImClient.findClient(groupKey).loadPackets(biz, frontier)
        ).subscribeOn(ThreadPools.cacheScheduler).observeOn(ThreadPools.defaultScheduler).subscribe(
                result -> {
                    // A null callback drops the result here; stream errors still go to
                    // CallbackErrorConsumer.
                    if (callback == null) return;

                    if (ResultUtils.isSuccess(result)) {
                        callback.onSuccess();
                    } else {
                        // When error data is present, its code and message are used, with a
                        // missing message becoming an empty string. Without it, the result's own
                        // code and the text "request failed" are reported.
                        int code = result.getData() != null ?
                                result.getData().getErrorCode() : result.getCode();
                        String msg = result.getData() != null ?
                                TextUtils.emptyIfNull(result.getData().getErrorMsg())
                                : "request failed";
                        callback.onError(code, msg);
                    }
                },
                new CallbackErrorConsumer(callback)
        );
    }


    /**
     * 发送IM消息
     *
     * @param msg      消息内容
     * @param listener 发送结果监听
     */
    public void sendMessage(@NonNull KwaiMsg msg, @NonNull SendCallback listener) {
        Preconditions2.checkNotNull(msg);
        // Optional2 supplies a LoggingMsgListener in place of a null listener, so the send still
        // goes through.
        ImClient.findClient(groupKey).sendMessage(msg, Optional2.fromNullable(listener).or(new LoggingMsgListener()));
    }

    /**
     * 从指定的会话中加载消息
     *
     * @param biz       待查询的会话
     * @param seqId     游标
     * @param count     获取消息的数量
     * @param listener  消息监听
     */
    @SuppressLint("CheckResult")
    public void loadHistory(@NonNull KwaiConversation biz, long seqId, int count, boolean ascending, @NonNull MessageListener listener) {
        // Loaded messages reach listener.onMessages on defaultScheduler; failures pass through
        // ErrorForwardingCallback and arrive as code -2.
        Observable.fromCallable(
                () -> ImClient.findClient(groupKey).loadHistory(biz, seqId, count, ascending, -1)
        ).subscribeOn(ThreadPools.cacheScheduler).observeOn(ThreadPools.defaultScheduler).subscribe(
                createMessageConsumer(listener),
                createListener(listener)
        );
    }

    public final Consumer<Pair<Boolean, List<KwaiMsg>>> createMessageConsumer(MessageListener listener) {
        // A null listener makes the consumer do nothing; otherwise pair.first is the result flag
        // and pair.second the message list.
        return pair -> {
            if (listener != null) {
                listener.onMessages(pair.first, pair.second);
            }
        };
    }

    /**
     * Collects the whole upstream into one list sorted by MessageSorter.COMPARATOR, so nothing is
     * emitted until upstream completes. It then re-emits in order and drops any message whose
     * distinctKey was already seen. Example: sorted A, B, A2 with A and A2 sharing a key emits A,
     * B.
     */
    public static final ObservableTransformer<KwaiMsg, KwaiMsg> SORT_DISTINCT = upstream -> upstream
            .toSortedList(MessageSorter.COMPARATOR)
            .flatMapObservable((io.reactivex.functions.Function<List<KwaiMsg>, Observable<KwaiMsg>>) Observable::fromIterable)
            .distinct(MessageSorter::distinctKey);


    public List<KwaiMsg> getLatestMessages(@NonNull ConversationTarget target) {
        // Checks the target before touching the client; the read runs on the caller's thread.
        Preconditions2.checkNotNull(target);
        return ImClient.findClient(groupKey).getLatestMessages(target);
    }

    /**
     * 更新会话
     *
     * @param conversation 会话
     * @param callback     结果监听
     */
    @SuppressLint("CheckResult")
    public void notifyConversationUpdated(final KwaiConversation conversation, final SuccessCallback callback) {
        // Clears the conversation's unread count through MessageClient for this groupKey. The
        // callable returns true so CallbackSuccessConsumer fires once the clear finishes. A null
        // conversation throws inside fromCallable and reaches CallbackErrorConsumer.
        Observable.fromCallable(
                () -> {
                    MessageClient.forSubBiz(groupKey).clearUnreadCount(
                            conversation.getTarget(),
                            conversation.getTargetType(),
                            false);
                    return true;
                }
        ).subscribeOn(ThreadPools.cacheScheduler).observeOn(ThreadPools.defaultScheduler).subscribe(
                new CallbackSuccessConsumer(callback),
                new CallbackErrorConsumer(callback)
        );
    }

    /**
     * 获取连接状态
     *
     * @return 当前的连接状态
     */
    public int getState() {
        return MessageSDKClient.getConnectState();
    }

    /**
     * 获取SDK的版本
     *
     * @return SDK版本号
     */
    public String getVersion() {
        return "3.3.3-beta1";
    }

    public void setDebug(boolean isDebug) {
        MessageSDKClient.setAppForeground(isDebug);
    }
}
