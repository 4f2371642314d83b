/*
 * Static entry point for logging and log upload. init2 stores the application context and a
 * ShareItem config, connects Azeroth, the task scheduler and BaseConfigurator, sets up the log
 * cache, and prepares the file manager in a task given to Async. debug, info, warn and error wrap
 * their input in a LogInfo and hand it to LogServiceBridge. Uploads run through uploadLog, either
 * after prepareAndUpload fetches a task id or when the scheduler hands a task to uploadTask. The
 * volatile disposable field allows one upload at a time, and the post helpers deliver results on
 * the main thread. init2 must run first, because uploading and parameter building read
 * uploadConfig and appContext.
 */
package com.kwai.logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwai.logger.model.ObiwanConfig;
import com.kwai.logger.utils.KwaiLogConstant$Error;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.log.trace.LogFileManager;
import app.log.trace.Logger2;
import app.log.trace.StringBuilders;
import lib.core.logger.BaseApi;
import lib.core.logger.EmitterUploadListener;
import lib.core.logger.MainHandler;
import lib.core.logger.NextLayoutHolder;
import lib.core.logger.ShareDialogFactory;
import lib.core.logger.ShareItem;
import lib.core.logger.UploadListener;
import lib.core.logger.api.LogNotifierClient;
import lib.core.logger.api.LogTaskApi;
import app.logdispatch.LogServiceBridge;
import app.logdispatch.LogTaskScheduler;
import upload.core.LogCacheManager;
import upload.core.LogUploader;
import upload.core.UploadRequest2;
import lib.core.logger.util.AppInfo;
import lib.core.logger.util.DeviceInfo;
import lib.core.logger.util.Preconditions;

/**
 * 日志初始化的入口
 *
 */
public final class KwaiLog {

    // 上传依赖配置参数：业务方，log地址获取等
    public static ShareItem uploadConfig;
    // main handler，用于回调
    public static Handler mainHandler = new MainHandler(Looper.getMainLooper());
    // 上传订阅，用于防止重复上传
    public volatile static Disposable disposable;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param configItem 上传配置
     */
    public static void init2(@NonNull Context context, @NonNull ShareItem configItem) {
        Preconditions.checkNotNull(configItem, "config should not be null!");
        Preconditions.checkNotNull(context, "context should not be null!");
        if (configItem == null || context == null) {
            return;
        }
        // The application context is kept instead of the given one, so the static field does not
        // hold on to a shorter-lived context such as an activity.
        appContext = context.getApplicationContext();
        uploadConfig = configItem;
        // uploadConfig and appContext are set before setupComponents registers the task and config
        // listeners, so a task delivered right afterwards finds isInitialized true.
        setupLogcatFactory();
        setupComponents();
        LogCacheManager.getInstance().setMaxCacheSize(configItem.getMaxCacheSize());
        LogCacheManager.getInstance().addRootDir(context, configItem.getLogDirName());
        LogNotifierClient.getInstance().setCredentials(configItem.getAppKey(), configItem.getToken());
        // Creating the file manager, setting up Logger2 and LogServiceBridge, and making a missing
        // root folder are handed to Async.execute rather than run inline. The task reads the
        // static uploadConfig set above.
        Async.execute(new Runnable() {
            @Override
            public void run() {
                LogFileManager fileManager = AppInfo.createFileManager(uploadConfig);
                Logger2.init3(fileManager);
                LogServiceBridge.init(appContext, fileManager);
                if (!fileManager.getRootFolder().exists()) {
                    fileManager.getRootFolder().mkdirs();
                }
            }
        });
    }

    /**
     * 初始需要的三方组件，除Azeroth的配置中心外的其他组件
     1. 版本注册
     2. 日志dispatcher和上传调度模块
     3. 配置中心监听模块
     */
    public static void setupComponents() {
        // 1. 注册版本
        Azeroth.get().getUpgradeChecker().register("obiwan", "2.1.0");
        // 2. 上传任务调度接收器，接上传任务及暂停
        LogTaskScheduler.getInstance().addListener(KwaiLog::uploadTask);

        // 3. 接收并分发上传config，给配置监听、给上传任务调度
        BaseConfigurator.registerConfigListener(LogTaskScheduler.getInstance()::enqueueTasks);
    }

    /**
     * 设置Azeroth的logcat工厂
     */
    public static void setupLogcatFactory() {
        Azeroth.get().setKwaiLogcatFactory(new NextLayoutHolder());
    }

    public static Context appContext;


    /**
     * Returns true only after init2 has run with non-null arguments; uploadLog checks it before
     * starting an upload.
     */
    public static boolean isInitialized() {
        Preconditions.checkNotNull(uploadConfig, "please call init()");
        Preconditions.checkNotNull(appContext, "please call init()");
        return uploadConfig != null && appContext != null;
    }

    /**
     * The returned LogInfo keeps its bizName across its v, d, i, w and e calls. The static helpers
     * below build a new LogInfo each time and leave bizName null.
     */
    public static LogInfo createLogInfo(@NonNull String bizName) {
        return new LogInfo().setBizName(bizName);
    }

    /**
     * Write a debug message to the dispatching.
     * Before this, you should call {@link KwaiLog#init2} to associate a calling of {@link KwaiLog#log(LogInfo)}
     *
     * @param tag the tag of the class source
     * @param msg the message you would like logged.
     */
    public static void debug(String tag, String msg, Object... arguments) {
        // Levels are powers of two: 1 for LogInfo.v, 2 for debug, 4 for info, 8 for warn and 16
        // for error.
        logWithArgs(2, msg, tag, arguments);
    }

    public static void info(String tag, String msg, Object... arguments) {
        logWithArgs(4, msg, tag, arguments);
    }

    public static void warn(String tag, String msg, Object... arguments) {
        logWithArgs(8, msg, tag, arguments);
    }

    public static void error(String tag, String msg, Object... arguments) {
        logWithArgs(16, msg, tag, arguments);
    }

    /**
     * Java picks this fixed-arity overload over the varargs one whenever the third argument is a
     * Throwable. BaseConfigurator's parse-failure log therefore lands here and carries a stack
     * trace instead of argument text.
     */
    public static void error(String tag, String msg, Throwable tr) {
        logWithThrowable(16, msg, tag, tr);
    }

    public static void logWithArgs(int priority, String msg, String tag, Object... arguments) {
        LogInfo logInfo = new LogInfo(priority, tag, msg);
        // The arguments are kept as objects; getArguments turns them into text, for example when
        // the LogInfo is written to a Parcel.
        logInfo.mArguments = arguments;
        LogServiceBridge.log(logInfo);
    }

    public static void logWithThrowable(int priority, String msg, String tag, Throwable tr) {
        LogInfo logInfo = new LogInfo(priority, tag, msg);
        logInfo.mThrowable = tr;
        LogServiceBridge.log(logInfo);
    }

    /**
     * log and dispatchLog both pass the LogInfo unchanged to LogServiceBridge.log.
     */
    public static void log(LogInfo logInfo) {
        dispatchLog(logInfo);
    }

    // 交给日志分发服务处理
    public static void dispatchLog(LogInfo logInfo) {
        LogServiceBridge.log(logInfo);
    }

    /**
     * A log record that can be written to a Parcel. The transient arguments and throwable are not
     * written as objects. writeToParcel writes their text from getArguments into the slot that the
     * Parcel constructor reads into mArgsStr. A copy read back therefore has mArgsStr set and
     * mArguments and mThrowable null.
     */
    public static class LogInfo implements Parcelable {
        // 日志基本信息
        public int mLevel;
        public String mTag;
        public String mMessage;
        public long mCreateTime;
        // 业务方名称
        public String mBizName;
        public String mArgsStr;
        // 进程名称
        public String mProcessName;
        // 进程id
        public long mProcessId;
        // 线程名
        public String mThreadName;
        // 线程id
        public long mThreadId;
        public transient Object[] mArguments;
        public transient Throwable mThrowable;

        public LogInfo() {
            // The creation time is taken here and taken again on each v, d, i, w or e call.
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other shifts every later field.
         */
        public LogInfo(Parcel in) {
            mLevel = in.readInt();
            mTag = in.readString();
            mMessage = in.readString();
            mCreateTime = in.readLong();
            mBizName = in.readString();
            mArgsStr = in.readString();
            mProcessName = in.readString();
            mProcessId = in.readLong();
            mThreadName = in.readString();
            mThreadId = in.readLong();
        }

        /**
         * Android's Parcelable contract looks up this static CREATOR field to recreate LogInfo
         * objects from a Parcel.
         */
        public static final Creator<LogInfo> CREATOR = new ShareDialogFactory();

        public LogInfo(int priority, String tag, String msg) {
            this();
            mLevel = priority;
            mMessage = TextUtils.emptyIfNull(msg);
            mTag = TextUtils.emptyIfNull(tag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(mLevel);
            parcel.writeString(mTag);
            parcel.writeString(mMessage);
            parcel.writeLong(mCreateTime);
            parcel.writeString(mBizName);
            parcel.writeString(getArguments());
            parcel.writeString(mProcessName);
            parcel.writeLong(mProcessId);
            parcel.writeString(mThreadName);
            parcel.writeLong(mThreadId);
        }

        /**
         * v, d, i, w and e reuse this instance. Each call overwrites level, tag, message,
         * arguments and create time, then logs. A LogInfo from createLogInfo keeps its bizName
         * across calls.
         */
        public void v(String tag, String msg, Object... arguments) {
            mLevel = 1;
            init(tag, msg, arguments);
            KwaiLog.log(this);
        }

        public void d(String tag, String msg, Object... arguments) {
            mLevel = 2;
            init(tag, msg, arguments);
            KwaiLog.log(this);
        }

        public void i(String tag, String msg, Object... arguments) {
            mLevel = 4;
            init(tag, msg, arguments);
            KwaiLog.log(this);
        }

        public void w(String tag, String msg, Object... arguments) {
            mLevel = 8;
            init(tag, msg, arguments);
            KwaiLog.log(this);
        }

        public void e(String tag, String msg, Object... arguments) {
            mLevel = 16;
            init(tag, msg, arguments);
            KwaiLog.log(this);
        }

        /**
         * Unlike init, this overload leaves mArguments as they were, but getArguments prefers the
         * throwable, so they are not sent. init clears mThrowable, so an earlier throwable does
         * not hide the arguments of a later call.
         */
        public void e(String tag, String msg, Throwable tr) {
            mLevel = 16;
            mMessage = msg;
            mTag = tag;
            mThrowable = tr;
            mCreateTime = System.currentTimeMillis();
            KwaiLog.log(this);
        }

        private void init(String tag, String msg, Object... arguments) {
            mMessage = msg;
            mTag = tag;
            mArguments = arguments;
            mThrowable = null;
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * With a throwable set, the full stack trace from Log.getStackTraceString is returned and
         * the arguments are ignored; otherwise getMessage joins the arguments.
         */
        public String getArguments() {
            if (mThrowable != null) {
                return Log.getStackTraceString(mThrowable);
            }
            return getMessage(mArguments);
        }

        public String getArgsStr() {
            return mArgsStr;
        }

        /**
         * A null array gives an empty string. A single argument gives its text, or "null" when
         * that argument is null. With more arguments, null entries are skipped and the rest joined
         * by commas, so (1, null, "a") gives "1,a".
         */
        public static String getMessage(Object... arguments) {
            String result = "";
            if (arguments != null) {
                if (arguments.length == 1) {
                    result = getString(arguments[0]);
                } else {
                    StringBuilder builder = StringBuilders.obtainBuilder();
                    for (Object argument : arguments) {
                        if (argument != null) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(getString(argument));
                        }
                    }
                    result = builder.toString();
                }
            }
            return result;
        }

        public static String getString(Object argument) {
            return argument != null ? argument.toString() : "null";
        }

        public String getBizName() {
            return mBizName;
        }

        public LogInfo setBizName(String bizName) {
            mBizName = bizName;
            return this;
        }

        public String getProcessName() {
            return mProcessName;
        }

        public void setProcessName(String processName) {
            mProcessName = processName;
        }

        public long getProcessId() {
            return mProcessId;
        }

        public void setProcessId(long processId) {
            mProcessId = processId;
        }

        public String getThreadName() {
            return mThreadName;
        }

        public void setThreadName(String threadName) {
            mThreadName = threadName;
        }

        public long getThreadId() {
            return mThreadId;
        }

        public void setThreadId(long threadId) {
            mThreadId = threadId;
        }
    }

    /**
     * 取消当前的上传订阅
     */
    public static void dispose() {
        // Clearing the field as well makes isDisposed true, which lets the next uploadLog start.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * Returns true when no upload is running, either because none was started or because the last
     * one was disposed.
     */
    public static boolean isDisposed() {
        return disposable == null || disposable.isDisposed();
    }

    public static ShareItem getConfig() {
        return uploadConfig;
    }

    @SuppressLint("CheckResult")
    public static void prepareAndUpload(final String params, final UploadListener uploadListener) {
        // init2 must have run, since uploadConfig is read directly here. On success, the task id
        // and params, passed through emptyIfNull, go to uploadLog. On failure, the listener gets
        // error code -1 on the main thread.
        LogTaskApi.prepareTaskId(
                uploadConfig.getUserId(),
                uploadConfig.getProductName(),
                uploadConfig.getAppVersion()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String taskId) {
                        Logger2.logDebug("prepare task success:" + taskId);
                        uploadLog(taskId, TextUtils.emptyIfNull(params), uploadListener);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        postError(uploadListener, -1, "prepare task id fail");
                        Logger2.logError("prepare task id fail:", throwable);
                    }
                });
    }

    /**
     * synchronized makes the check of disposable and its assignment a single step across threads,
     * so two callers cannot both start an upload. A busy upload is reported as FREQUENCE_EXCEED
     * directly on the calling thread, while NOT_INIT goes through postError to the main thread.
     */
    public static synchronized void uploadLog(final String taskId, final String extraInfo, final UploadListener uploadListener) {
        if (!isDisposed()) {
            uploadListener.onError(KwaiLogConstant$Error.FREQUENCE_EXCEED.getErrCode(), KwaiLogConstant$Error.FREQUENCE_EXCEED.getErrMsg());
            return;
        }

        if (isInitialized()) {
            // With no scheduler given, Observable.create runs subscribe, and so LogUploader.start,
            // on the calling thread while the lock is held. EmitterUploadListener gets both the
            // caller's listener and the emitter. An error or completion through the emitter
            // reaches the handlers below, which call dispose so the next upload is allowed.
            disposable = Observable
                    .create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) {
                            LogUploader.start(appContext, buildUploadParams(taskId, extraInfo), new EmitterUploadListener(uploadListener, emitter));
                        }
                    })
                    .subscribe(
                            new Consumer<Object>() {
                                // Emitted items are not used; only how the stream ends matters.
                                @Override
                                public void accept(Object obj) {
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Logger2.logError("KwaiLog", throwable);
                                    KwaiLog.dispose();
                                }
                            },
                            new Action() {
                                @Override
                                public void run() {
                                    KwaiLog.dispose();
                                }
                            });
        } else {
            postError(uploadListener, KwaiLogConstant$Error.NOT_INIT.getErrCode(), KwaiLogConstant$Error.NOT_INIT.getErrMsg());
        }
    }

    @NonNull
    public static UploadRequest2 buildUploadParams(String taskId, String extraInfo) {
        // Combines the stored config, the cache's current root directory and device details with
        // the given task id and extra info.
        UploadRequest2 params = new UploadRequest2();
        params.productName = uploadConfig.getProductName();
        params.rootDir = LogCacheManager.getInstance().getCurrentRootDir();
        params.token = uploadConfig.getToken();
        params.appVersion = uploadConfig.getAppVersion();
        params.userId = uploadConfig.getUserId();
        params.deviceId = DeviceInfo.getDeviceId();
        params.osVersion = DeviceInfo.getOsVersion();
        params.deviceModel = DeviceInfo.getDeviceModel(appContext);

        params.taskId = taskId;
        params.extraInfo = extraInfo;
        return params;
    }

    /**
     * Receives tasks from LogTaskScheduler, registered in setupComponents. The scheduler is paused
     * before the upload starts, and a BaseApi serves as the upload listener.
     */
    public static void uploadTask(@NonNull ObiwanConfig.Task task) {
        KwaiLog.debug("KwaiLog", "upload taks:" + task.taskId);
        LogTaskScheduler.getInstance().pause();
        uploadLog(task.taskId, task.extraInfo, new BaseApi());
    }

    // 通知监听器上传结果，回调投递到主线程
    public static void notifyProgress(UploadListener listener, long progress, long total) {
        postProgress(listener, progress, total);
    }

    /**
     * Each post helper ignores a null listener and delivers through mainHandler on the main
     * looper. Callbacks therefore arrive later on the main thread, even when the helper is called
     * from that thread.
     */
    public static void postProgress(final UploadListener uploadListener, final long progress, final long total) {
        if (uploadListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadListener.onProgress(progress, total);
            }
        });
    }

    public static void notifySuccess(UploadListener listener) {
        postSuccess(listener);
    }

    public static void postSuccess(final UploadListener uploadListener) {
        if (uploadListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadListener.onSuccess();
            }
        });
    }

    public static void notifyError(UploadListener listener, int error, String errMsg) {
        postError(listener, error, errMsg);
    }

    public static void postError(final UploadListener uploadListener, final int error, final String errMsg) {
        if (uploadListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadListener.onError(error, errMsg);
            }
        });
    }
}
