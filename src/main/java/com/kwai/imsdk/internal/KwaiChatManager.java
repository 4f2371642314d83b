/*
 * Sends and pages messages for one conversation, identified by account, target and target type. A
 * send runs as an RxJava chain: the message is inserted, preprocessed, uploaded when it carries
 * files, and then sent, and each step emits StageEvent objects. Each event's stage object updates
 * shared status, posts SendCallback calls to the UI thread and broadcasts a StateEvent on a static
 * subject. Loading pulls pages from local storage and the server through the message client,
 * merges them into a MessageCache for this conversation and keeps the paging flags. Change
 * notifications arrive through onMessages and update the same cache.
 */
package com.kwai.imsdk.internal;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.dataobj.KwaiRemindBody;
import com.kwai.imsdk.internal.dataobj.KwaiReminder;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.utils.Utils;

import app.im.MessageListCallback;
import app.im.SendCallback;
import app.im.sdk.core.DefaultMessageSender;
import app.im.sdk.core.DefaultSendCallback;
import app.chat.core.FileMessage;
import app.im.sdk.core.MessageCache;
import app.im.sdk.core.MessageSender;
import app.im.sdk.core.MultiFileMessage;
import app.chat.core.ResourceUrlResolver;
import app.im.sdk.core.UploadProgressCallback;
import app.conversation.biz.CleanupManager;
import app.group.request.MessageClient;
import app.group.request.MessageSDKClient;
import im.database.ImDatabase;
import app.message.model.MessagePage;
import app.message.model.SeqRange;
import app.message.model.SyncResult;
import app.im.sdk.core.uri.RemoteUri;
import app.message.core.CollectionUtils2;
import app.message.core.MessageUtils;
import app.im.sdk.core.util.SendProgressListener;
import app.message.core.ThreadPools;
import app.im.sdk.core.util.UploadUriRegistry;
import msg.signal.MessageSignal;
import app.imsdk.report.PigeonStatReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extends MessageListCallback so that message change notifications reach onMessages. A deprecated
 * listener field can also receive them.
 */
public class KwaiChatManager extends MessageListCallback {

    /**
     * Used in place of a null callback, so the send path never has to null-check the callback.
     */
    public static final SendCallback defaultListener = new DefaultSendCallback();
    /**
     * Shared immutable empty results. The lists are immutable, so every caller checks for
     * emptiness before filtering in place.
     */
    public static final Pair<Boolean, List<KwaiMsg>> emptyFalsePair = new Pair<>(false, Collections.<KwaiMsg>emptyList());
    public static final Pair<Boolean, List<KwaiMsg>> emptyTruePair = new Pair<>(true, Collections.<KwaiMsg>emptyList());
    public static final MessageSender defaultSender = new DefaultMessageSender();

    /**
     * Static and shared by every manager. It is keyed by client seq. The stage classes write 1 at
     * preprocess, 2 at upload start and 3 at send start, and the Sent and Failed stages remove the
     * entry.
     */
    public static final Map<Long, Integer> sendStatusMap = new ConcurrentHashMap<>();

    /**
     * A PublishSubject, so only subscribers present at emission time see an event. Events are
     * always pushed through emitOnUiThread.
     */
    public static final Subject<StateEvent> msgEventSubject = PublishSubject.create();

    public final String clientId;
    public final String accountId;
    public final String target;
    public final int targetType;

    /**
     * Guards the body of insertMessage, so two inserts on one manager never interleave their
     * reminder edits, storage writes and cache writes.
     */
    public final Object insertLock = new Object();
    /**
     * Guards the blocking client send in sendMessageRx, so each manager runs at most one network
     * send at a time.
     */
    public final Object sendLock = new Object();

    /**
     * Mirrored into cache.remoteHasMore by setRemoteHasMore. Cleared by resetState and reset.
     */
    public volatile boolean remoteHasMore = false;

    /**
     * Set when a remote query comes back empty or a server pull fails. While it is set,
     * loadMessagesPage skips loadRemoteMessages.
     */
    public volatile boolean remoteExhausted = false;

    /**
     * Starts true and becomes false after the first loadRemoteMessages call. This stops the first
     * page from triggering a server top-up.
     */
    public volatile boolean firstLoad = true;

    /**
     * -1 means not yet computed. loadUnreadCursor fills it in only while it is negative.
     */
    public long unreadSeq = -1;

    /**
     * The highest seq seen through onMessages. -1 means unknown and forces needsRefresh to return
     * true.
     */
    public long latestSeq = -1;

    public final MessageCache cache = new MessageCache();

    /**
     * Holds client seqs for this manager only. checkCancelled consumes an entry to abort a send.
     * sendMessage, sendMessageDirect and the Sent and Failed stages remove the entry.
     */
    public final Set<Long> cancelledClientSeqs = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    /**
     * onMessages forwards each filtered change to this listener only when it is non-null.
     */
    @Deprecated
    public MessageListCallback listener;

    /**
     * Static accessor that returns the instance's account id.
     */
    public static String getAccountId(KwaiChatManager kwaiChatManager) {
        return kwaiChatManager.accountId;
    }

    /**
     * Returns the live shared map, not a copy.
     */
    public static Map getSendStatusMap() {
        return sendStatusMap;
    }

    /**
     * Returns the live set for the given manager, so changes made through it affect
     * checkCancelled.
     */
    public static Set getCancelledClientSeqs(KwaiChatManager kwaiChatManager) {
        return kwaiChatManager.cancelledClientSeqs;
    }

    /**
     * Never returns null. A missing cache or a null message list both give an empty list.
     */
    public List<KwaiMsg> getCachedMessages() {
        if (cache != null) {
            List<KwaiMsg> messages = cache.getMessages();
            return messages == null ? Collections.<KwaiMsg>emptyList() : messages;
        }
        return Collections.emptyList();
    }

    /**
     * Posts to the UI thread, so subscribers of msgEventSubject always observe events on the main
     * thread.
     */
    public static void emitOnUiThread(@NonNull final StateEvent event) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgEventSubject.onNext(event);
            }
        });
    }

    public static void emitEvent(StateEvent event) {
        emitOnUiThread(event);
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Stores the conversation identity only. The cache, flags and cursors start at their defaults.
     */
    public KwaiChatManager(String clientId, String accountId, int targetType, String target) {
        this.clientId = clientId;
        this.accountId = accountId;
        this.target = target;
        this.targetType = targetType;
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Puts the paging flags back to their start state, so the next loadRemoteMessages call
        // behaves as a first load again.
        remoteHasMore = false;
        remoteExhausted = false;
        firstLoad = true;
    }

    /**
     * Computed once, while unreadSeq is still -1. With no unread messages the cursor is the
     * cache's min seq. Otherwise it is the stored read seq. For example, 0 unread and a cache min
     * of 120 gives unreadSeq = 120.
     */
    public final void loadUnreadCursor() {
        if (unreadSeq < 0) {
            KwaiConversation conversation = null;
            try {
                // A failed conversation lookup is logged, and the conversation is then treated as
                // having 0 unread.
                conversation = MessageClient.forSubBiz(accountId)
                        .getConversation(target, targetType);
            } catch (Exception e) {
                MyLog.e("getKwaiConversation", e.getMessage());
            }
            long unreadCount = conversation != null ? conversation.getUnreadCount() : 0;
            // If the cache is empty and its min seq is negative, unreadSeq stays negative, so the
            // lookup runs again on the next call.
            unreadSeq = unreadCount <= 0 ? getCacheMinSeq() :
                    MessageClient.forSubBiz(accountId).getReadSeq(target, targetType);
            // Copied into the cache so the cache's view of the unread cursor matches this
            // manager's.
            cache.unreadSeq = unreadSeq;
        }
    }

    /**
     * True when the cache cannot yet place new messages against latestSeq. For example, a cache
     * min of 50 with latestSeq 40 gives true, while a min of 50 with latestSeq 80 gives false.
     */
    public boolean needsRefresh() {
        return getCachedMessages().isEmpty()
                || getCacheMinSeq() < 0
                || latestSeq <= 0
                || getCacheMinSeq() >= latestSeq;
    }

    @SuppressLint("CheckResult")
    public void sendMessage(KwaiMsg msg, SendCallback callback) {
        if (callback == null) {
            callback = defaultListener;
        }
        if (msg == null) {
            PigeonStatReporter.reportMessageSendFailed(
                    accountId,
                    msg,
                    MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code,
                    "origin message is null"
            );
            callback.onSendFailed(null, -116, "");
            return;
        }
        // Drops any earlier cancellation for this client seq, so a resend is not aborted by a
        // stale entry.
        cancelledClientSeqs.remove(msg.getClientSeq());
        // fromCallable defers addToCache until subscribeSendFlow subscribes. That happens right
        // away, on the calling thread.
        subscribeSendFlow(Observable.fromCallable(new Callable<KwaiMsg>() {
            @Override
            public KwaiMsg call() throws Exception {
                addToCache(msg);
                return msg;
            }
        }), callback);
    }

    /**
     * Same as sendMessage but without the upfront cache add. The message enters the chain as it
     * is.
     */
    public void sendMessageDirect(KwaiMsg msg, SendCallback callback) {
        if (callback == null) {
            callback = defaultListener;
        }
        if (msg == null) {
            PigeonStatReporter.reportMessageSendFailed(
                    accountId,
                    msg,
                    MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code,
                    "origin message is null"
            );
            callback.onSendFailed(null, -116, "");
            return;
        }
        cancelledClientSeqs.remove(msg.getClientSeq());
        subscribeSendFlow(Observable.just(msg), callback);
    }

    @SuppressLint("CheckResult")
    public final void subscribeSendFlow(@NonNull Observable<KwaiMsg> source, @NonNull final SendCallback callback) {
        // Elapsed-realtime start point that reportStage uses to compute the send cost.
        final long startTime = SystemClock.elapsedRealtime();
        // A one-element array, so the anonymous error handler can read the message that the map
        // step captured.
        final KwaiMsg[] sendMsgArray = new KwaiMsg[1];
        source.map(new Function<KwaiMsg, StageEvent>() {
            @Override
            public StageEvent apply(KwaiMsg msg) throws Exception {
                sendMsgArray[0] = msg;
                return new StageEvent(msg, new CreatedStage());
            }
        }).flatMap(new Function<StageEvent, ObservableSource<StageEvent>>() {
            @Override
            public ObservableSource<StageEvent> apply(final StageEvent event) throws Exception {
                return chainStage(event, CreatedStage.class, new Function<KwaiMsg, Observable<StageEvent>>() {
                    @Override
                    public Observable<StageEvent> apply(KwaiMsg oldMsg) throws Exception {
                        return insertMessageStream(oldMsg);
                    }

                });
            }
        }).flatMap(new Function<StageEvent, ObservableSource<StageEvent>>() {
            @Override
            public ObservableSource<StageEvent> apply(final StageEvent event) throws Exception {
                return chainStage(event, InsertedStage.class, new Function<KwaiMsg, Observable<StageEvent>>() {
                    @Override
                    public Observable<StageEvent> apply(KwaiMsg oldMsg) throws Exception {
                        return preprocessMessage(oldMsg);
                    }
                });
            }
        }).flatMap(new Function<StageEvent, ObservableSource<StageEvent>>() {
            @Override
            public ObservableSource<StageEvent> apply(final StageEvent event) throws Exception {
                return chainStage(event, PreprocessedStage.class, new Function<KwaiMsg, Observable<StageEvent>>() {
                    @Override
                    public Observable<StageEvent> apply(KwaiMsg oldMsg) throws Exception {
                        return buildUploadStream(oldMsg);
                    }
                });
            }
        }).flatMap(new Function<StageEvent, ObservableSource<StageEvent>>() {
            @Override
            public ObservableSource<StageEvent> apply(final StageEvent event) throws Exception {
                return chainStage(event, UploadedStage.class, new Function<KwaiMsg, Observable<StageEvent>>() {
                    @Override
                    public Observable<StageEvent> apply(KwaiMsg oldMsg) throws Exception {
                        return sendMessageRx(oldMsg);
                    }
                });
            }
        }).subscribe(new Consumer<StageEvent>() {
            @Override
            public void accept(StageEvent event) throws Exception {
                // Runs the stage's onStage. The stage updates status maps and posts the callback
                // calls to the UI thread.
                event.notifyListener(callback);
                reportStage(event, startTime);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KwaiChatManager.this.logSendFailure(sendMsgArray[0], throwable);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public final void logSendFailure(KwaiMsg sendMsg, Throwable throwable) {
        if (sendMsg == null || throwable == null) {
            return;
        }
        String eventName = PigeonStatReporter.buildSendEventName(sendMsg);
        if (throwable instanceof SendMsgThrowable) {
            int errorCode = ((SendMsgThrowable) throwable).mErrorCode;
            String errorMsg = ((SendMsgThrowable) throwable).mErrorMessage;
            PigeonStatReporter.reportFailure(
                    accountId,
                    eventName,
                    sendMsg.getMsgType(),
                    ((SendMsgThrowable) throwable).mErrorCode,
                    ((SendMsgThrowable) throwable).mErrorMessage
            );
            MyLog.d(String.format("sendMessage fail errorCode = %d errorMsg = %s", errorCode, errorMsg));
        } else {
            PigeonStatReporter.reportFailure(
                    accountId,
                    eventName,
                    sendMsg.getMsgType(),
                    -1,
                    throwable.getMessage()
            );
            MyLog.d(String.format("sendMessage fail errorCode = %d errorMsg = %s", -1, throwable.getMessage()));
        }
    }

    /**
     * Starts with the event itself. For example, an InsertedStage event checked against
     * InsertedStage gives Inserted, then PreprocessStage, then PreprocessedStage. An event of any
     * other stage passes through alone.
     */
    public final Observable<StageEvent> chainStage(
            @NonNull final StageEvent event,
            @NonNull Class<? extends StageListener> eventStage,
            @NonNull Function<KwaiMsg, Observable<StageEvent>> func) throws Exception {
        Observable<StageEvent> stream = Observable.just(event);
        if (eventStage.isInstance(event.stage)) {
            // concatWith makes the follow-up step run only after the passed-through event.
            // subscribeOn moves that step onto the cache scheduler.
            stream = stream.concatWith(func.apply(event.msg)
            .subscribeOn(ThreadPools.cacheScheduler));
        }
        // Any error, from this step or passed down, becomes one FailedStage event and the stream
        // completes. Later chainStage calls then pass that event on unchanged, because no expected
        // stage class matches it.
        return stream.onErrorReturn(new Function<Throwable, StageEvent>() {
            @Override
            public StageEvent apply(Throwable throwable) throws Exception {
                return new StageEvent(event.msg, new FailedStage(throwable));
            }
        });
    }

    /**
     * Emits Insert, then stores the message through insertUploadMessage or insertMessage depending
     * on needsUpload, and then emits Inserted with the stored copy. A null result or a thrown
     * error is reported and ends with -110 or the thrown error.
     */
    public final Observable<StageEvent> insertMessageStream(@NonNull final KwaiMsg oldMsg) {
        return Observable.create(new ObservableOnSubscribe<StageEvent>() {
            @Override
            public void subscribe(ObservableEmitter<StageEvent> emitter) throws Exception {
                try {
                    emitter.onNext(new StageEvent(oldMsg, new InsertStage()));
                    KwaiMsg newMsg;
                    if (needsUpload(oldMsg)) {
                        newMsg = insertUploadMessage((FileMessage) oldMsg, true);
                    } else {
                        newMsg = insertMessage(oldMsg, true);
                    }
                    if (newMsg != null) {
                        // Later stages receive the object returned by the insert, not the original
                        // message.
                        emitter.onNext(new StageEvent(newMsg, new InsertedStage()));
                        emitter.onComplete();
                    } else {
                        PigeonStatReporter.reportMessageSendFailed(
                                accountId,
                                oldMsg,
                                -110,
                                "insert message to db fail"
                        );
                        // tryOnError does nothing once the downstream is disposed, so a late
                        // failure does not raise an undeliverable-error exception.
                        emitter.tryOnError(new SendMsgThrowable(
                                -110,
                                ""
                        ));
                    }
                } catch (Throwable throwable) {
                    PigeonStatReporter.reportMessageSendFailed(
                            accountId,
                            oldMsg,
                            -110,
                            throwable.getMessage()
                    );
                    emitter.tryOnError(throwable);
                }
            }
        });
    }

    /**
     * 发送消息的前置处理
     * 1. 预处理消息
     * 2. 持久化
     * 3. 缓存消息
     */
    public final Observable<StageEvent> preprocessMessage(@NonNull final KwaiMsg msg) {
        // Checks for cancellation first, then persists the message between the Preprocess and
        // Preprocessed events. Any throwable, such as a missing file or a size check failure, is
        // reported as -124 and ends the stream.
        return Observable.create(new ObservableOnSubscribe<StageEvent>() {
            @Override
            public void subscribe(ObservableEmitter<StageEvent> emitter) throws Exception {
                if (checkCancelled(msg, emitter)) return;
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    emitter.onNext(new StageEvent(msg, new PreprocessStage()));
                    persistMessage(msg);
                    emitter.onNext(new StageEvent(msg, new PreprocessedStage()));
                    emitter.onComplete();
                    // Reports the preprocess cost after completion, so the reporting time is not
                    // counted in the step itself.
                    logPreprocessTime(msg, startTime);
                } catch (Throwable e) {
                    int errorCode = -124;
                    PigeonStatReporter.reportMessageSendFailed(accountId, msg, errorCode, e.getMessage());
                    logPreprocessError(msg, errorCode, e.getMessage());
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Does nothing unless the signal dispatcher accepts the message. File messages get upload
     * preparation. Others go straight to cleanup with update false. The cache entry is then
     * refreshed either way.
     */
    public void persistMessage(KwaiMsg msg) {
        if (MessageSignal.get(accountId).dispatch(msg)) {
            if (msg instanceof FileMessage) {
                prepareUploadMessage((FileMessage) msg, true);
            } else {
                CleanupManager.getInstance(accountId).tryCleanup(msg, false);
            }
            cache.refresh(msg);
        }
    }

    /**
     * The do-while(false) block can be left with break. An empty upload URI skips the first
     * cleanup attempt. A cleanup that returns true ends the method early with no preprocessing or
     * size checks.
     */
    public final KwaiMsg prepareUploadMessage(@NonNull FileMessage msg, boolean update) {
        do {
            // 跳过本地文件处理的消息
            if (TextUtils.isEmpty(msg.getUploadUri())) {
                break;
            }
            if (CleanupManager.getInstance(accountId).tryCleanup(msg, update)) {
                return msg;
            }
        } while (false);

        msg.preProcessBeforeUpload();

        // The message must have an upload file after preprocessing. Without one the
        // IllegalArgumentException reaches preprocessMessage and becomes -124.
        if (msg.getUploadFile() == null) {
            throw new IllegalArgumentException("file not exist");
        }

        if (msg instanceof MultiFileMessage) {
            // Each file of a multi-file message is size-checked before the main upload file.
            for (File file : ((MultiFileMessage) msg).getUploadFiles().values()) {
                UploadManager.checkFileSize(file);
            }
        }

        // Checks the size of the file at the main upload URI's parsed path.
        UploadManager.checkFileSize(new File(Uri.parse(msg.getUploadFile()).getPath()));

        // A second cleanup attempt runs with the caller's update flag. Its result is ignored.
        CleanupManager.getInstance(accountId).tryCleanup(msg, update);
        return msg;
    }

    /**
     * Multi-file messages with files go through uploadFilesStream. Single file messages whose
     * upload URI is a resource URL go through uploadUriStream. All others count as uploaded at
     * once. The stream always begins with UploadStart, and any error is reported as -106.
     */
    public final Observable<StageEvent> buildUploadStream(@NonNull KwaiMsg msg) {
        Observable<StageEvent> stream = null;
        if (msg instanceof MultiFileMessage) {
            MultiFileMessage fileMessage = (MultiFileMessage) msg;
            if (!CollectionUtils2.isEmpty(fileMessage.getUploadFiles())) {
                // distinctUntilChanged relies on StageEvent.equals and UploadProgressStage.equals.
                // For example, progress 12, 12, 13 reaches the callback as 12 and 13.
                stream = uploadFilesStream(fileMessage).distinctUntilChanged();
            }
        } else if (msg instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) msg;
            if (ResourceUrlResolver.isResourceUrl(fileMessage.getUploadUri())) {
                stream = uploadUriStream(fileMessage).distinctUntilChanged();
            }
        }
        // 开始上传
        if (stream == null) {
            //不需要上传,标记为上传完成
            stream = Observable.just(new StageEvent(msg, new UploadedStage()))
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            PigeonStatReporter.reportMessageSendFailed(
                                    accountId,
                                    msg,
                                    -106,
                                    throwable.getMessage()
                            );
                        }
                    });
        }
        return Observable.just(new StageEvent(msg, new UploadStartStage())).concatWith(stream)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PigeonStatReporter.reportMessageSendFailed(
                                accountId,
                                msg,
                                -106,
                                throwable.getMessage()
                        );
                    }
                });
    }

    public final Observable<StageEvent> uploadFilesStream(@NonNull final MultiFileMessage msg) {
        // Takes an immutable snapshot of the file map, so the total size, the completion check and
        // the iteration all use the same set of files.
        final Map<String, File> uploadFiles = Collections.unmodifiableMap(
                new HashMap<>(msg.getUploadFiles())
        );
        // 待上传总量
        long totalSize = 0;
        for (Map.Entry<String, File> entry : uploadFiles.entrySet()) {
            // The total is the sum of the file lengths at this moment. For example, files of 100
            // and 300 bytes give 400.
            totalSize += entry.getValue().length();
        }
        final long totalSizeFinal = totalSize;
        // 已上传量：针对每个文件
        final Map<String, Long> uploadedBytes = new ConcurrentHashMap<>();
        // 完成状态
        final Set<String> finishedPaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        // concatMap uploads the files one after another, never at the same time.
        return Observable.fromIterable(uploadFiles.entrySet())
                .concatMap(new Function<Map.Entry<String, File>, ObservableSource<UploadResult2>>() {
                    @Override
                    public ObservableSource<UploadResult2> apply(Map.Entry<String, File> entry) throws Exception {
                        return uploadFileStream(msg, entry.getKey(), entry.getValue());
                    }
                }).doOnNext(new Consumer<UploadResult2>() {
                    @Override
                    public void accept(UploadResult2 result) throws Exception {
                        // 刷新已上传量
                        uploadedBytes.put(result.path, result.uploadedBytes);
                        if (result.hasRemoteUrl()) {
                            // Records each file's remote URL on the message as soon as that file
                            // finishes.
                            msg.uploadFinished(result.path, result.remoteUrl, result.uploadedBytes);
                            finishedPaths.add(result.path);
                        }
                    }
                }).map(new Function<UploadResult2, StageEvent>() {
                    @Override
                    public StageEvent apply(UploadResult2 result) throws Exception {
                        // 是否所有的文件都已被上传
                        boolean allFinished = true;
                        for (Map.Entry<String, File> entry : uploadFiles.entrySet()) {
                            if (!finishedPaths.contains(entry.getKey())) {
                                allFinished = false;
                                break;
                            }
                        }
                        // Uploaded is emitted only when every snapshot path has finished. Until
                        // then each result is turned into an overall percent.
                        if (allFinished) {
                            return new StageEvent(msg, new UploadedStage());
                        } else {
                            // 计算总进度
                            long totalUploadBytes = 0;
                            for (Map.Entry<String, Long> entry : uploadedBytes.entrySet()) {
                                totalUploadBytes += entry.getValue();
                            }
                            // The product is computed in double and then truncated. For example,
                            // 50 of 400 bytes gives 12.5, which becomes 12.
                            int percent = (int) (totalUploadBytes * 100d / totalSizeFinal);
                            return new StageEvent(msg, new UploadProgressStage(percent));
                        }
                    }
                });
    }

    /**
     * Uploads the single file named by the upload URI and swaps in the remote URL when the upload
     * completes.
     */
    public final Observable<StageEvent> uploadUriStream(@NonNull FileMessage msg) {
        Uri uri = Uri.parse(msg.getUploadUri());
        // && binds before ||, so the upload is rejected with -100 when there is a non-file scheme
        // or when the path is empty. A URI without a scheme passes when its path is set.
        if (uri.getScheme() != null && !uri.getScheme().contains("file")
                || TextUtils.isEmpty(uri.getPath())) {
            return Observable.error(new SendMsgThrowable(
                    -100,
                    ""
            ));
        }
        // Measured once, before the upload, and used as the percent base.
        final long totalSize = new File(uri.getPath()).length();
        return uploadFileStream(msg, "", new File(uri.getPath()))
                .doOnNext(new Consumer<UploadResult2>() {
                    @Override
                    public void accept(UploadResult2 result) throws Exception {
                        if (result.hasRemoteUrl()) {
                            // Replaces the local URI with the remote URL, so the send step carries
                            // the remote address.
                            msg.setUploadUri(result.remoteUrl, result.uploadedBytes);
                        }
                    }
                }).map(new Function<UploadResult2, StageEvent>() {
                    @Override
                    public StageEvent apply(UploadResult2 result) throws Exception {
                        // A result with a remote URL ends the upload with Uploaded. Otherwise its
                        // byte count becomes a percent of the file length.
                        if (result.hasRemoteUrl()) {
                            return new StageEvent(msg, new UploadedStage());
                        } else {
                            int percent = (int) (result.uploadedBytes * 100d / totalSize);
                            return new StageEvent(msg, new UploadProgressStage(percent));
                        }
                    }
                });
    }

    /**
     * Registers the file under the message and key when the stream is built, not when it is
     * subscribed. On subscription it checks for cancellation, emits a 0-byte result and starts the
     * upload. The callback receives the emitter, the key and the total size.
     */
    public final Observable<UploadResult2> uploadFileStream(
            @NonNull final FileMessage msg,
            @NonNull final String filePath,
            @NonNull final File file) {
        // Read here so the database lookup runs once per file, before the upload starts.
        final boolean largeGroup = isLargeGroup(msg.getTarget(), msg.getTargetType());
        final long totalSize = file.length();
        UploadUriRegistry.getInstance().register(msg, filePath, Uri.fromFile(file));
        return Observable.create(new ObservableOnSubscribe<UploadResult2>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadResult2> emitter) throws Exception {
                if (checkCancelled(msg, emitter)) return;

                // Emits 0 first, so callers see progress start before the first byte goes up.
                emitter.onNext(new UploadResult2(filePath, 0));

                UploadManager.startUpload(
                        accountId,
                        msg.getTarget(),
                        msg.getTargetType(),
                        msg.getClientSeq(),
                        largeGroup,
                        file.getAbsolutePath(),
                        new UploadProgressCallback(KwaiChatManager.this, emitter, filePath, totalSize)
                );
            }
        });
    }

    /**
     * remove returns true only when the client seq was present, so each cancellation aborts
     * exactly one check. It reports -120 and ends the stream with a SendMsgThrowable.
     */
    public final boolean checkCancelled(@NonNull KwaiMsg msg, @NonNull ObservableEmitter<?> emitter) {
        if (cancelledClientSeqs.remove(msg.getClientSeq())) {
            PigeonStatReporter.reportMessageSendFailed(
                    accountId,
                    msg,
                    -120,
                    "checkCancel"
            );
            emitter.tryOnError(new SendMsgThrowable(
                            -120,
                            ""
                    )
            );
            return true;
        }
        return false;
    }

    /**
     * Emits SendStart, then sends while holding sendLock. Progress from the client becomes Sending
     * events. The result decides the ending: null gives -111, code 0 gives Sent after server
     * fields are copied, and any other code ends with a SendMsgThrowable carrying that code.
     */
    public final Observable<StageEvent> sendMessageRx(@NonNull final KwaiMsg msg) {
        return Observable.create(new ObservableOnSubscribe<StageEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<StageEvent> emitter) throws Exception {
                // Cancellation is checked one last time before the network send.
                if (checkCancelled(msg, emitter)) return;
                emitter.onNext(new StageEvent(msg, new SendStartStage()));
                SyncResult result;
                synchronized (sendLock) {
                    result = MessageClient.forSubBiz(accountId).sendMessage(msg,
                            new SendProgressListener(progress -> emitter.onNext(new StageEvent(msg, new SendingStage()))));
                }
                if (result == null) {
                    PigeonStatReporter.reportMessageSendFailed(
                            KwaiChatManager.this.accountId,
                            msg,
                            -111,
                            "response is null"
                    );
                    emitter.onError(new SendMsgThrowable(
                            -111,
                            ""
                    ));
                } else if (result.getCode() == 0) {
                    // The server cursor's fields are written into the message before Sent is
                    // emitted, so the success callback receives the updated values.
                    updateMsgFromServer(msg, result.getCursor());
                    emitter.onNext(new StageEvent(msg, new SentStage()));
                    emitter.onComplete();
                } else if (result.getCode() == 24100) {
                    PigeonStatReporter.reportMessageSendFailed(
                            KwaiChatManager.this.accountId,
                            msg,
                            result.getCode(),
                            result.getMessage()
                    );
                    emitter.onError(
                            new SendMsgThrowable(
                                    result.getCode(),
                                    (result.getPayload() == null || result.getPayload().length == 0) ? result.getMessage() : new String(result.getPayload())
                            )
                    );
                } else {
                    PigeonStatReporter.reportMessageSendFailed(
                            KwaiChatManager.this.accountId,
                            msg,
                            result.getCode(),
                            result.getMessage()
                    );
                    emitter.onError(new SendMsgThrowable(result.getCode(), result.getMessage()));
                }
            }
        });
    }

    /**
     * A null cursor leaves the message unchanged. Otherwise seq, client seq, sent time, account
     * type, priority and category are overwritten from the cursor fields.
     */
    public final void updateMsgFromServer(KwaiMsg msg, SyncResult.Cursor2 cursor) {
        if (cursor != null) {
            msg.setSeqId(cursor.lastSeq);
            msg.setClientSeq(cursor.firstSeq);
            msg.setSentTime(cursor.version);
            MyLog.e("updateMsgFromServer", "seqId = " + cursor.lastSeq + " , timestamp = " + cursor.version);
            msg.setAccountType(cursor.flags);
            msg.setPriority(cursor.size);
            msg.setCategoryId(cursor.index);
        }
    }

    public void addToCache(KwaiMsg msg) {
        cache.put(msg);
    }

    public long getCacheMinSeq() {
        return cache.getMinSeq();
    }

    public long getCacheMaxSeq() {
        return cache.getMaxSeq();
    }

    /**
     * Reverse paging starts just below seq, or at Long.MAX_VALUE when seq is negative. Forward
     * paging starts just above seq, or at unreadSeq when seq is negative. For example, seq 100 in
     * reverse calls loadOlderMessages(99). System messages are then removed in place.
     */
    public Pair<Boolean, List<KwaiMsg>> loadMessages(long seq, int count, boolean reverse) {
        Pair<Boolean, List<KwaiMsg>> pair;
        if (reverse) {
            pair = loadOlderMessages(
                    seq >= 0 ? seq - 1 : Long.MAX_VALUE,
                    count
            );
        } else {
            pair = loadMessagesWithFallback(
                    seq >= 0 ? seq + 1 : unreadSeq,
                    count
            );
        }

        loadUnreadCursor();

        // Skipped for empty lists, which keeps filterInPlace away from the shared immutable empty
        // lists.
        if (!CollectionUtils2.isEmpty(pair.second)) {
            CollectionUtils2.filterInPlace(pair.second, MessageUtils.nonSystemFilter);
        }

        return pair;
    }

    /**
     * Null gives an empty list. Otherwise it copies the messages, sends receipts for the copies
     * and adds them to the cache, and the copies are what callers get.
     */
    public final List<KwaiMsg> filterMessages(List<KwaiMsg> messages) {
        if (messages == null) {
            return Collections.emptyList();
        }
        List<KwaiMsg> newList = MessageUtils.copyMessages(accountId, messages);
        MessageUtils.sendReceipts(accountId, newList);
        cache.addAll(newList);
        return newList;
    }

    /**
     * 加载本地缓存游标对应的消息
     */
    public final Pair<Boolean, List<KwaiMsg>> loadCachedPage() {
        // With no cursor it returns a false flag, which tells loadMessagesPage to try the next
        // source.
        if (!cache.hasCursor()) {
            return emptyFalsePair;
        }

        SeqRange seqRange = cache.getCursor();
        // Pulls the cursor's seq range with a count of 0.
        MessagePage result = MessageClient.forSubBiz(accountId)
                .pullMessagesFromServer(seqRange.getMinSeq(),
                        seqRange.getMaxSeq(), 0,
                        target, targetType);
        // A negative total leaves the cursor in place. Otherwise the cursor advances, and a total
        // of exactly 1 marks that more remote data exists.
        if (result.getTotal() >= 0) {
            cache.advanceCursor();
            if (1 == result.getTotal()) {
                setRemoteHasMore(true);
            }
        }
        // Always flagged true once a cursor existed, even when no messages came back, so
        // loadMessagesPage returns it without further lookups.
        return new Pair<>(true, filterMessages(result.getMessages()));
    }

    /**
     * 依次尝试游标页、分页查询，最后再从服务端拉取
     */
    @NonNull
    public final Pair<Boolean, List<KwaiMsg>> loadMessagesPage(long cursor, int limit) {
        // The cached cursor page wins whenever a cursor exists.
        Pair<Boolean, List<KwaiMsg>> pair = loadCachedPage();
        if (pair.first) {
            return pair;
        }

        // When both flags are set there is nothing more to fetch, so this returns empty without
        // any query.
        if (remoteExhausted && remoteHasMore) {
            return emptyFalsePair;
        }

        Pair<Boolean, List<KwaiMsg>> result = null;
        if (!remoteExhausted) {
            result = loadRemoteMessages(cursor, limit);
        }
        // A remote result is returned unless its list is empty. An empty list falls through to the
        // range pull below.
        if (result != null && (result.second == null || result.second.size() != 0)) {
            return result;
        }
        result = queryMessagesFromDb(cursor, limit);
        // The returned flag is total != 1, so remoteHasMore becomes true exactly when the pull's
        // total is 1.
        setRemoteHasMore(!result.first);

        return result;
    }

    public final Pair<Boolean, List<KwaiMsg>> queryMessagesFromDb(long seq, int limit) {
        // The page size never goes below 10. For example, limit 5 pulls 10.
        final int size = limit < 10 ? 10 : limit;
        MessagePage syncResult = MessageClient.forSubBiz(accountId).pullMessagesFromServer(-1, seq, size, target, targetType);

        // Pulls everything up to seq with no lower bound. The flag is true unless the total is
        // exactly 1.
        return new Pair<>(syncResult.getTotal() != 1, filterMessages(syncResult.getMessages()));
    }

    /**
     * Keeps the field and the cache copy in step. Direct writes to the field elsewhere do not
     * update the cache.
     */
    public final void setRemoteHasMore(boolean state) {
        remoteHasMore = state;
        cache.remoteHasMore = remoteHasMore;
    }

    public final Pair<Boolean, List<KwaiMsg>> loadLocalMessages(long seq, int limit) {
        // The query is expected to return messages in ascending seq order, starting at seq.
        List<KwaiMsg> medium = MessageClient.forSubBiz(accountId).queryMessagesAscending(target, targetType, seq, limit);
        if (CollectionUtils2.isEmpty(medium)) {
            return emptyFalsePair;
        }

        long cached = -1;
        long min = medium.get(0).getSeq();
        for (KwaiMsg item : medium) {
            min = Math.min(min, item.getSeq());
            if (cached != -1) {
                // Any gap between neighbours rejects the page. For example, seqs 5, 6, 8 give an
                // empty result, so the caller falls back to another source.
                if (item.getSeq() - cached > 1) {
                    return emptyFalsePair;
                }
            }
            cached = item.getSeq();
        }

        // The page must reach down to seq. For example, with seq 5 a page of 6 and 7 is rejected.
        if (min > seq) {
            return emptyFalsePair;
        }

        List<KwaiMsg> result = MessageUtils.copyMessages(accountId, medium);
        MessageUtils.reportReceipts(accountId, result);
        // Receipts are reported both at once and asynchronously for the same copies before they
        // are cached.
        MessageUtils.reportReceiptsAsync(accountId, result);
        cache.addAll(result);

        return new Pair<>(true, result);
    }

    public final Pair<Boolean, List<KwaiMsg>> loadMessagesWithFallback(long seq, int limit) {
        Pair<Boolean, List<KwaiMsg>> pair = loadLocalMessages(seq, limit);
        // Local data is used only when the page is contiguous and non-empty. Otherwise paging goes
        // through newer-message queries.
        if (pair.first && !CollectionUtils2.isEmpty(pair.second)) {
            return pair;
        }
        return loadNewerMessages(seq, limit);
    }

    public final Pair<Boolean, List<KwaiMsg>> loadRemoteMessages(long seq, int limit) {
        // The minimum is 10, as in queryMessagesFromDb.
        final int size = limit < 10 ? 10 : limit;
        List<KwaiMsg> result = MessageClient.forSubBiz(accountId).queryMessagesDescending(target, targetType, seq, size);
        boolean remoteHasMore = true;
        // An empty descending result marks remote paging as exhausted and returns the shared empty
        // pair.
        if (result == null || result.isEmpty()) {
            remoteExhausted = true;
            return emptyTruePair;
        }
        // With no starting seq, the newest returned message's id is recorded in the cache.
        if (seq < 0l) {
            cache.updateId(result.get(0).getId());
        }
        // A short page after the first load is topped up from the server. For example, size 10
        // with 4 local results pulls 6 more.
        if (!firstLoad && result.size() < size) {
            // When the page starts exactly at seq, seq moves along the returned messages until a
            // null entry or a valid placeholder. This sets the point where the server pull starts.
            if (seq == result.get(0).getSeq()) {
                for (KwaiMsg msg : result) {
                    if (msg == null) {
                        break;
                    } else if (msg != null && msg.getPlaceHolder() != null) {
                        if (msg.getPlaceHolder().isValid()) {
                            break;
                        }
                    }
                    seq = msg.getSeq();
                }
            }
            MessagePage pullResult = MessageClient.forSubBiz(accountId).pullMessagesFromServer(-1, seq, size - result.size(), target, targetType);
            if (pullResult.getTotal() >= 0) {
                result.addAll(pullResult.getMessages());
                // The field is set when the pull's total is 1, and the returned local flag is its
                // inverse. An empty merged list marks paging as exhausted.
                this.remoteHasMore = pullResult.getTotal() == 1;
                remoteHasMore = !this.remoteHasMore;
                this.remoteExhausted = result.isEmpty();
            } else {
                // A negative pull total marks paging as exhausted and keeps the local results.
                remoteExhausted = true;
            }
        }
        firstLoad = false;

        List<KwaiMsg> newList = MessageUtils.copyMessages(accountId, result);
        MessageUtils.reportReceipts(accountId, newList);
        MessageUtils.reportReceiptsAsync(accountId, newList);
        cache.addAll(newList);
        // The returned flag stays true unless a top-up pull succeeded with a total of 1.
        return new Pair<>(remoteHasMore, newList);
    }

    /**
     * Runs at most 5 rounds of loadMessagesPage. Each round lowers seq to the smallest seq seen,
     * and a valid placeholder contributes its min seq. It stops once limit messages are collected
     * or seq reaches 0, and the list is not trimmed to limit.
     */
    public final Pair<Boolean, List<KwaiMsg>> loadOlderMessages(long seq, int limit) {
        List<KwaiMsg> resultList = new ArrayList<>();
        boolean hasMore = false;
        for (int i = 0; i < 5; i++) {
            Pair<Boolean, List<KwaiMsg>> pair = loadMessagesPage(seq, limit);
            if (pair != null && !CollectionUtils2.isEmpty(pair.second)) {
                for (KwaiMsg msg : pair.second) {
                    if (msg == null) {
                        continue;
                    }
                    if (msg.getPlaceHolder() != null && msg.getPlaceHolder().isValid()) {
                        // A placeholder's own seq is skipped. Its range minimum moves the cursor
                        // past the gap it represents.
                        seq = Math.min(seq, msg.getPlaceHolder().getMinSeq());
                        continue;
                    }
                    seq = Math.min(seq, msg.getSeq());
                }
                CollectionUtils2.filterInPlace(pair.second, MessageUtils.nonSystemFilter);
                // hasMore comes from the last round that returned messages.
                hasMore = pair.first;
                resultList.addAll(pair.second);
            }
            if ((!CollectionUtils2.isEmpty(resultList) && resultList.size() >= limit)
                    || seq == 0
                    ) {
                break;
            }
        }
        return Pair.create(hasMore, resultList);
    }

    public final Pair<Boolean, List<KwaiMsg>> loadNewerMessages(long seq, int limit) {
        // A negative seq starts at 1.
        if (seq < 0) {
            seq = 1;
        }
        List<KwaiMsg> resultList = new ArrayList<>();
        boolean hasMore = false;
        // Runs at most 5 rounds. Each round raises seq to the largest seq seen, or a placeholder's
        // max seq, and then adds 1. For example, limit 20 with a first round ending at seq 40
        // queries next from 41.
        for (int i = 0; i < 5; i++) {
            Pair<Boolean, List<KwaiMsg>> pair = queryMessages(seq, limit);
            if (pair != null && !CollectionUtils2.isEmpty(pair.second)) {
                for (KwaiMsg msg : pair.second) {
                    if (msg == null) {
                        continue;
                    }
                    if (msg.getPlaceHolder() != null && msg.getPlaceHolder().isValid()) {
                        seq = Math.max(seq, msg.getPlaceHolder().getMaxSeq());
                        continue;
                    }
                    seq = Math.max(seq, msg.getSeq());
                }
                CollectionUtils2.filterInPlace(pair.second, MessageUtils.nonSystemFilter);
                hasMore = pair.first;
                resultList.addAll(pair.second);
            }
            if (resultList.size() >= limit) {
                break;
            }
            // Also runs after empty rounds, so an empty stretch moves the cursor forward by one
            // per round.
            seq++;
        }
        // The result is trimmed to limit. For example, 27 collected with limit 20 returns the
        // first 20.
        return Pair.create(hasMore, resultList.size() > limit ? resultList.subList(0, limit) : resultList);
    }

    /**
     * A null limit fetches 10. The flag is always true.
     */
    public final Pair<Boolean, List<KwaiMsg>> queryMessages(long seq, Integer limit) {
        List<KwaiMsg> list = MessageClient.forSubBiz(accountId).fetchNewerMessages(target, targetType, seq, limit == null ? 10 : limit);
        return new Pair<>(true, filterMessages(list));
    }

    public void reset(boolean resetUnread) {
        if (resetUnread) {
            // latestSeq is captured from the cache before it is cleared. With resetUnread false,
            // latestSeq keeps its value.
            latestSeq = getCacheMinSeq();
        }
        remoteHasMore = false;
        remoteExhausted = false;
        cache.clear();
    }

    @Override
    public void onMessages(int type, List<KwaiMsg> msgList) {

        if (msgList == null || msgList.isEmpty()) {
            return;
        }

        List<KwaiMsg> newList = new ArrayList<>();
        long maxSeq = -1;
        for (KwaiMsg msg : msgList) {
            if (targetType == msg.getTargetType()) {
                if (target.equals(msg.getTarget())) {
                    newList.add(msg);
                    maxSeq = Math.max(maxSeq, msg.getSeq());
                }
            }
        }

        for (KwaiMsg msg : newList) {
            MyLog.e("messagelist : onKwaiMessageChanged " + type + " : " + msg.getSeq());
        }

        // When the cache cannot be compared with latestSeq, latestSeq is reset to -1 and the
        // change is applied.
        if (needsRefresh()) {
            latestSeq = -1;
        } else {
            latestSeq = Math.max(latestSeq, maxSeq);
            // A change above the cache's lowest seq is not applied. For example, with a cache min
            // of 100, seq 120 returns here and seq 90 is applied.
            if (maxSeq > getCacheMinSeq()) {
                return;
            }
        }
        if (type == 1) {
            cache.addAll(newList);
        } else if (type == 2) {
            cache.replaceAll(newList);
        } else if (type == 3) {
            cache.removeAll(newList);
        } else {
            return;
        }
        if (listener != null) {
            listener.onMessages(type, newList);
        }
    }

    /**
     * Ignores incomplete events. Sent reports success with the cost since startTime. Failed
     * reports the top-level error's code and message, or -1 and an empty message for other
     * throwable types. Other stages report nothing.
     */
    public final void reportStage(StageEvent stageEvent, long startTime) {
        if (stageEvent == null
                || stageEvent.msg == null
                || stageEvent.stage == null) {
            return;
        }
        String eventName = PigeonStatReporter.buildSendEventName(stageEvent.msg);
        if (stageEvent.stage instanceof SentStage) {
            PigeonStatReporter.reportSuccessWithCostType(
                    accountId,
                    eventName,
                    stageEvent.msg.getMsgType(),
                    startTime
            );
        } else if (stageEvent.stage instanceof FailedStage) {
            Throwable throwable = ((FailedStage) stageEvent.stage).error;
            int errorCode = -1;
            String errorMsg = "";
            if (throwable instanceof SendMsgThrowable) {
                errorCode = ((SendMsgThrowable) throwable).mErrorCode;
                errorMsg = ((SendMsgThrowable) throwable).mErrorMessage;
            } else if (throwable instanceof FailureException) {
                errorCode = ((FailureException) throwable).getResultCode();
                errorMsg = ((FailureException) throwable).getErrorMsg();
            }
            PigeonStatReporter.reportFailure(
                    accountId,
                    eventName,
                    stageEvent.msg.getMsgType(),
                    errorCode,
                    errorMsg
            );
        }
    }

    /**
     * Reports the preprocess cost under an event name built from the target type and the
     * .Preprocess suffix.
     */
    public final void logPreprocessTime(KwaiMsg msg, long startTime) {
        if (msg == null) {
            return;
        }
        String eventName = PigeonStatReporter.buildEventName(msg.getTargetType(), ".Preprocess");
        PigeonStatReporter.reportSuccessWithCost(
                accountId,
                eventName,
                msg.getMsgType(),
                startTime
        );
    }

    /**
     * Uses the same event name as logPreprocessTime, with the error code and message.
     */
    public final void logPreprocessError(KwaiMsg msg, int errorCode, String errorMsg) {
        if (msg == null) {
            return;
        }
        String eventName = PigeonStatReporter.buildEventName(msg.getTargetType(), ".Preprocess");
        PigeonStatReporter.reportFailureWithError(
                accountId,
                eventName,
                msg.getMsgType(),
                errorCode,
                errorMsg
        );
    }

    /**
     * A non-static inner class so it can reach accountId and this manager's cancellation set. It
     * clears the message's status, cancellation, upload entry and sync time, stores outbound
     * status 2, and then reports the failure on the UI thread.
     */
    public final class FailedStage implements StageListener {

        public final Throwable error;

        public FailedStage(Throwable error) {
            this.error = error;
        }

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Failed");
            sendStatusMap.remove(msg.getClientSeq());
            cancelledClientSeqs.remove(msg.getClientSeq());

            UploadManager.removeMessage(msg);
            MessageSDKClient.clearSyncTime(msg.getClientSeq());

            msg.setOutboundStatus(2);
            MessageClient.forSubBiz(accountId).updateMessage(msg);

            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 沿异常链查找可识别的错误码
                    Throwable e = error;
                    // Walks the cause chain, and the first SendMsgThrowable or FailureException
                    // supplies the code and message. If neither is found, the loop ends with e
                    // null and the callback gets -1.
                    while (e != null) {
                        if (e instanceof SendMsgThrowable) {
                            SendMsgThrowable mthrowable = (SendMsgThrowable) e;
                            callback.onSendFailed(msg, mthrowable.mErrorCode, mthrowable.mErrorMessage);
                            break;
                        }
                        if (e instanceof FailureException) {
                            FailureException exception = (FailureException) e;
                            callback.onSendFailed(msg, exception.getResultCode(), exception.getErrorMsg());
                            break;
                        }
                        e = e.getCause();
                    }
                    if (e == null) {
                        callback.onSendFailed(msg, -1, "");
                    }
                }
            });
        }
    }

    /**
     * Also an inner class, for the cancellation set. It clears both per-message entries, posts
     * onSendSuccess to the UI thread and broadcasts the event.
     */
    public final class SentStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Sent");
            sendStatusMap.remove(msg.getClientSeq());
            cancelledClientSeqs.remove(msg.getClientSeq());

            // 通知回调
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSendSuccess(msg);
                }
            });
            emitEvent(new StateEvent(msg, this));
        }
    }

    /**
     * Emitted once for each progress report from the client during the send. Each one posts
     * onSending and broadcasts.
     */
    public static final class SendingStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Sending");
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSending(msg);
                }
            });
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class SendStartStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Send");
            // Status 3 is written before the event and the callback are posted.
            sendStatusMap.put(msg.getClientSeq(), 3);
            emitEvent(new StateEvent(msg, this));
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 通知回调
                    callback.onSendStart(msg);
                }
            });
        }
    }

    /**
     * Removes the message from UploadManager when the upload is done or skipped.
     */
    public static final class UploadedStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Uploaded");
            UploadManager.removeMessage(msg);
            emitEvent(new StateEvent(msg, this));
        }
    }

    /**
     * Forwards the percent to UploadManager and to the callback. It is only emitted by the upload
     * streams, which only handle file messages, so the FileMessage cast matches.
     */
    public static final class UploadProgressStage implements StageListener {

        public final int progress;

        public UploadProgressStage(int progress) {
            this.progress = progress;
        }

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Upload: " + progress);
            UploadManager.getInstance().updateProgress(msg, progress);
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadProgress((FileMessage) msg, progress);
                }
            });
        }

        /**
         * Equal when the percent matches, so distinctUntilChanged drops a repeated percent.
         * Different stage types are never equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj.getClass() != UploadProgressStage.class) {
                return false;
            }
            UploadProgressStage that = (UploadProgressStage) obj;
            return that.progress == progress;
        }

    }

    public static final class UploadStartStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "UploadStart");
            // Status 2 is written for every message, including those that need no upload.
            sendStatusMap.put(msg.getClientSeq(), 2);
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class PreprocessedStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Preprocessed");
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class PreprocessStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Preprocess");
            // Status 1 marks the start of preprocessing.
            sendStatusMap.put(msg.getClientSeq(), 1);
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class InsertedStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Inserted");
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class InsertStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Insert");
            emitEvent(new StateEvent(msg, this));
        }
    }

    public static final class CreatedStage implements StageListener {

        @Override
        public void onStage(@NonNull final KwaiMsg msg, @NonNull final SendCallback callback) {
            logStage(msg, "Created");
            emitEvent(new StateEvent(msg, this));
        }
    }

    /**
     * Every stage logs through here with its label.
     */
    public static void logStage(KwaiMsg msg, String stage) {
        logToLogcat(msg, stage);
    }

    /**
     * Logs at error level with the client seq, the stage label and the current thread's name,
     * which shows the thread each step ran on.
     */
    public static void logToLogcat(KwaiMsg msg, String stage) {
        android.util.Log.e(
                "KwaiChatManager",
                "[" + msg.getClientSeq() + ", " + stage + "], " + Thread.currentThread().getName());
    }

    /**
     * Payload of msgEventSubject. It pairs a message with the stage object that produced it.
     */
    public static final class StateEvent {

        public final StageListener stage;
        public final KwaiMsg msg;

        public StateEvent(KwaiMsg msg, StageListener stage) {
            this.stage = stage;
            this.msg = msg;
        }

    }

    /**
     * 发送流程中某一阶段的消息事件
     */
    private static final class StageEvent {

        /**
         * The message this stage refers to. After the insert step it is the stored copy.
         */
        public final
        @NonNull
        KwaiMsg msg;
        public final
        @NonNull
        StageListener stage;

        public StageEvent(@NonNull KwaiMsg msg, @NonNull StageListener stage) {
            this.msg = msg;
            this.stage = stage;
        }

        /**
         * The stage object decides what happens: status updates, callbacks and broadcasts.
         */
        public void notifyListener(@NonNull SendCallback callback) {
            stage.onStage(msg, callback);
        }

        /**
         * Equal when the message and the stage are equal. This is what distinctUntilChanged
         * compares in the upload streams.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj.getClass() != StageEvent.class) {
                return false;
            }

            StageEvent that = (StageEvent) obj;
            return that.msg.equals(msg)
                    && that.stage.equals(stage);
        }
    }

    /**
     * Each stage implements this to react to a StageEvent when the send subscriber receives it.
     */
    public interface StageListener {

        void onStage(@NonNull KwaiMsg msg, @NonNull SendCallback callback);
    }

    /**
     * A FileMessage whose upload URI is not remote needs an upload. A multi-file message also
     * needs one when hasLocalFiles returns false.
     */
    public boolean needsUpload(KwaiMsg message) {

        boolean needUpload = false;
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;

            String uploadUri = fileMessage.getUploadUri();
            if (!RemoteUri.isRemoteUri(uploadUri)) {
                needUpload = true;
            }
        }
        if (message instanceof MultiFileMessage) {
            MultiFileMessage fileMessage = (MultiFileMessage) message;
            if (!hasLocalFiles(fileMessage)) {
                needUpload = true;
            }
        }

        return needUpload;
    }

    /**
     * Returns the remote-URI check of the last non-null file in the map, and false when the map
     * has no such file.
     */
    public boolean hasLocalFiles(MultiFileMessage fileMessage) {
        boolean needUpload = false;
        Map<String, File> uploadFiles;
        if (fileMessage != null) {
            uploadFiles = fileMessage.getUploadFiles();
            for (File file : uploadFiles.values()) {
                if (file != null) {
                    needUpload = RemoteUri.isRemoteUri(file.getAbsolutePath());
                }
            }
        }
        return needUpload;
    }

    /**
     * 本地生成消息并入库
     */
    public KwaiMsg insertMessage(@NonNull KwaiMsg message, boolean update) {
        message.beforeInsert(accountId);
        KwaiMsg poMsg;
        synchronized (insertLock) {
            // 判断消息是否是需要已读回执
            if (message.receiptRequired()) {
                // Creates the reminder holder on demand so the body can be appended.
                if (message.getReminders() == null) {
                    message.setReminders(new KwaiReminder());
                }
                KwaiRemindBody reminderBody = new KwaiRemindBody();
                reminderBody.mType = 4;
                message.getReminders().mRemindBodys.add(reminderBody);
            }
            if (2 == message.getOutboundStatus()) {
                message.setSeq(-2147389650L);
            }
            poMsg = MessageClient.forSubBiz(accountId).prepareOutgoingMessage(message, update);
            MyLog.d("KwaiChatManager", "after insert:" + message.getText());
            // 回写，生成的新的消息
            if (poMsg != null && update) {
                cache.addMessage(poMsg);
            }
        }
        return poMsg;
    }

    /**
     * With an empty upload URI the message is preprocessed, and multi-file sizes are checked,
     * before it is inserted. Otherwise it is inserted as it is.
     */
    public final KwaiMsg insertUploadMessage(@NonNull FileMessage message, boolean update) {
        if (TextUtils.isEmpty(message.getUploadUri())) {
            message.preProcessBeforeUpload();
            if (message instanceof MultiFileMessage) {
                for (File file : ((MultiFileMessage) message).getUploadFiles().values()) {
                    UploadManager.checkFileSize(file);
                }
            }
        }
        return insertMessage(message, update);
    }

    /**
     * Only target type 4 can be a large group. It runs a blocking query for group info by group id
     * and client app id, and only the first row's group type counts.
     */
    public final boolean isLargeGroup(String groupId, int targetType) {
        if (targetType != 4) {
            return false;
        }

        List<KwaiGroupInfo> list = ImDatabase
                .getInstance(accountId)
                .getGroupInfoDao()
                .queryBuilder()
                .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId),
                        KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.getInstance().getClientAppInfo().getAppId()))
                .list();
        return list != null && list.size() > 0 && list.get(0).getGroupType() == 4;
    }

    /**
     * 上传文件的输出
     */
    public static class UploadResult2 {

        /**
         * The key of the file within the message. Single-file uploads use an empty key.
         */
        public
        @NonNull
        final String path;
        /**
         * The bytes uploaded so far for this one file, not for the whole message.
         */
        public final long uploadedBytes;
        /**
         * Empty until that file's upload finishes.
         */
        public
        @NonNull
        final String remoteUrl;

        /**
         * Progress-only result with an empty remote URL.
         */
        public UploadResult2(
                @NonNull String path,
                long uploadedBytes
        ) {
            this(path, uploadedBytes, "");
        }

        /**
         * Signals that this file's upload finished. Both upload streams switch on this.
         */
        public boolean hasRemoteUrl() {
            return !TextUtils.isEmpty(remoteUrl);
        }

        public UploadResult2(
                @NonNull String path,
                long uploadedBytes,
                @NonNull String remoteUrl
        ) {
            this.path = path;
            this.uploadedBytes = uploadedBytes;
            this.remoteUrl = remoteUrl;
        }
    }

    /**
     * 发送消息的异常
     */
    public static class SendMsgThrowable extends Throwable {

        /**
         * Read by logSendFailure, reportStage and FailedStage to report and deliver the failure.
         */
        public final int mErrorCode;
        public final String mErrorMessage;
        public KwaiMsg mKwaiMsg;

        public SendMsgThrowable(int errorCode, String errorMessage) {
            this.mErrorCode = errorCode;
            this.mErrorMessage = errorMessage;
        }

        /**
         * Returns this, so the message can be attached in the same expression that creates the
         * throwable.
         */
        public SendMsgThrowable setKwaiMsg(KwaiMsg msg) {
            this.mKwaiMsg = msg;
            return this;
        }
    }
}
