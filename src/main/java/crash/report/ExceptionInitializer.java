/*
 * Sets up crash, native-crash and ANR capture and the later upload of their dump files, with all
 * state held in static fields. initialize stores the config and runs init4, which registers an
 * uploader and a dump directory for each crash kind, plus activity tracking.
 * onFirstActivityCreated then starts a background thread that runs ExceptionInitTask after a
 * delay. Every dump and custom directory sits under the exception directory, which depends on
 * config or appContext, so initialize must come first. LoggerBase sends stats and exception events
 * to the logger, queueing them while it throws IllegalStateException.
 */
package crash.report;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import app.apm.config.FileUploader;
import app.apm.config.MonitorContext;
import app.apm.util.ApmLogger;
import app.apm.util.BitmapUtils;
import app.perf.monitor.crash.CrashCallback;
import app.perf.monitor.crash.CustomMessage;

import com.google.gson.Gson;
import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.NativeCrashHandler;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.velbeno.utility.CompressUtils;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.io.IOUtils;

import crash.handler.core.ActionHost;
import crash.handler.core.AnrUploadAction;
import crash.handler.core.CrashUtils;
import crash.handler.core.DisplayUtils;
import crash.handler.core.ExceptionHelper;
import crash.handler.core.ExceptionManager;
import crash.handler.core.ExceptionReporter;
import crash.handler.core.JavaUploadAction;
import crash.handler.core.NativeUploadAction;
import crash.handler.core.ShareItem;
import crash.handler.core.fix.RuleBuilder;
import crash.handler.core.fix.RuleProvider;
import crash.handler.core.fix.VendorRuleProvider;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.sdk.crash.CrashType;

public class ExceptionInitializer {

    /**
     * Set only by initialize before init4 runs; null until then, which makes buildCustomMessage a
     * no-op.
     */
    public static CrashReportConfig config;
    /**
     * Used by getDataDir when config names no exception directory, so it must be set before any
     * directory getter is called.
     */
    public static Context appContext;

    /**
     * Created in onFirstActivityCreated and null before it; getUploadThread hands it out.
     */
    public static HandlerThread uploadThread;

    public static Gson gson = new Gson();

    /**
     * Makes onFirstActivityCreated act once per process, even in processes where it then returns
     * early.
     */
    public static boolean uploadStarted = false;

    /**
     * Guards initialize against a second call and is checked by onFirstActivityCreated.
     */
    public static boolean initialized = false;

    public static HandlerThread getUploadThread() {
        return uploadThread;
    }

    public static File getExceptionDir() {
        return resolveExceptionDir();
    }

    // configured directory if set, otherwise <data dir>/exception
    public static File resolveExceptionDir() {
        CrashReportConfig currentConfig = config;
        File dir;
        if (currentConfig != null && !TextUtils.isEmpty(currentConfig.exceptionDir)) {
            dir = new File(config.exceptionDir);
        } else {
            dir = new File(getDataDir(appContext), "exception");
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Each crash kind keeps dumps in "<kind>_log/dump" and files saved by saveFile in
     * "<kind>_log/custom" under the exception directory.
     */
    public static File getAnrDumpDir() {
        return new File(getExceptionDir(), "anr_log/dump");
    }

    /**
     * The uploader is set before the dump directory is handed over, matching the order used for
     * the native handler.
     */
    public static void initAnrHandler() {
        AnrHandler.getInstance().setUploader(new AnrUploader());
        AnrHandler.getInstance().b(getAnrDumpDir());
    }

    /**
     * Reuses the uploader that initAnrHandler registered, so it needs initAnrHandler to have run
     * first; the Java and native variants below follow the same pattern.
     */
    public static void startAnrUpload() {
        ShareItem uploadAction = new AnrUploadAction();
        uploadAction.setUploader(AnrHandler.getInstance().getUploader());
        uploadAction.uploadDir(getAnrDumpDir());
    }

    /**
     * Skipped when isHuiduOrDebug is true. Otherwise it applies a rule for SDK 21 to 23 with no
     * manufacturer filter, and a vendor rule for SDK 27 limited to a single manufacturer string.
     */
    public static void initPerfConfig() {
        if (SystemUtil.isHuiduOrDebug()) {
            return;
        }
        RuleBuilder builder = RuleProvider.getInstance().forSdkRange(21, 23);
        builder.setManufacturer(null);
        builder.build().apply();

        RuleBuilder builder2 = VendorRuleProvider.getInstance().forSdkRange(27, 27);
        builder2.setManufacturer("OPPO");
        builder2.build().apply();
    }

    public static void initJavaCrashHandler() {
        ExceptionReporter.getInstance().setUploader(new JavaCrashUploader());
        ExceptionReporter.getInstance().init(getJavaCrashDumpDir());
    }

    public static void startJavaCrashUpload() {
        ShareItem uploadAction = new JavaUploadAction();
        uploadAction.setUploader(ExceptionReporter.getInstance().getUploader());
        uploadAction.uploadDir(getJavaCrashDumpDir());

    }

    public static void startNativeCrashUpload() {
        ShareItem uploadAction = new NativeUploadAction();
        uploadAction.setUploader(NativeCrashHandler.getInstance().getUploader());
        uploadAction.uploadDir(getNativeCrashDumpDir());
    }

    /**
     * Each call builds a fresh upload action over one dump directory, in the order Java, native,
     * ANR.
     */
    public static void startAllUploads() {
        startJavaCrashUpload();
        startNativeCrashUpload();
        startAnrUpload();
    }

    public static File getJavaCrashDumpDir() {
        return new File(getExceptionDir(), "java_crash_log/dump");
    }

    public static File getNativeCrashDumpDir() {
        return new File(getExceptionDir(), "native_crash_log/dump");
    }

    public static void attachCustomMessage(ExceptionMessage message, CrashType crashType) {
        buildCustomMessage(message, crashType);
    }

    /**
     * Any exception thrown during setup is printed and swallowed, so a failing step skips the
     * steps after it without failing the caller.
     */
    public static void init4(Context context) {

        // Set first because the directory getters used by the handler inits fall back to the
        // application data directory.
        appContext = context.getApplicationContext();

        try {
            ExceptionManager.getInstance().init(
                    new UploadCallback(),
                    context.getApplicationContext(),
                    gson);

            GlobalConfig.CONTEXT = appContext;
            GlobalConfig.VERSION_CODE = -1;
            //set custom exception callback
            ExceptionHelper.setCustomExceptionCallback(new CrashMessageRouter());

            // Rule setup runs off the calling thread, and only when upload is enabled.
            if (null != config && config.enableUpload) {
                Async.execute(
                        ExceptionInitializer::initPerfConfig
                );
            }

            // Native init runs with debug off and an empty tag; if it cannot create its dump
            // directory it logs and returns, and the ANR init still runs.
            initJavaCrashHandler();
            // init native crash handler
            initNativeCrash(false, "");
            initAnrHandler();

            if (config != null && config.application != null) {
                //注册Activity监听，获取Activity状态信息
                config.application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JavaCrashHandler captures the current default handler in its constructor, so whatever
     * handler was installed before this call still runs after each report.
     */
    public static void initJavaCrash(Context context) {
        //set default Java exception handler
        Thread.setDefaultUncaughtExceptionHandler(new JavaCrashHandler(context));
    }

    /**
     * Nothing happens when the application is null, and initialized stays false, so a later call
     * with a valid config still works.
     */
    public static void initialize(CrashReportConfig config) {
        if (initialized) {
            Log.d("EXInitializer", "框架已经初始化过！！");
            return;
        }
        if (config.application == null) {
            Log.d("EXInitializer", "application is null");
            return;
        }
        initialized = true;
        // Must be assigned before init4, which reads enableUpload and application from it.
        ExceptionInitializer.config = config;
        init4(config.application);
    }

    /**
     * Throws if initialize has not run. The flag is set before the main-process check, so other
     * processes also return on every later call.
     */
    public static void onFirstActivityCreated(Activity activity, Bundle bundle) {
        if (!initialized) {
            throw new IllegalStateException("请先执行onCreate操作！！");
        }
        if (uploadStarted) {
            return;
        }
        uploadStarted = true;
        if (config.application == null || !SystemUtil.isInMainProcess(config.application)) {
            // no application, or not in main process
            return;
        }
        uploadThread = new HandlerThread("ex-uploader");
        uploadThread.start();
        Handler handler = new Handler(uploadThread.getLooper());
        // Runs ExceptionInitTask on the ex-uploader thread after 20 seconds, i.e. 20000 ms.
        handler.postDelayed(
                new ExceptionInitTask(),
                TimeUnit.SECONDS.toMillis(20));
    }

    /**
     * Hooks that ExceptionManager calls while handling an exception; the log, extras and
     * diagnostics hooks do nothing.
     */
    private static class UploadCallback implements ActionHost {
        @Override
        public ExceptionMessage buildExceptionMessage(Throwable t, @androidx.annotation.NonNull ExceptionMessage message) {
            // Fills the message in place and returns the same instance after adding foreground
            // state.
            CrashUtils.fillMessage(t, message, getAppContext().getApplicationContext());
            fillActivityState(message);
            return message;
        }

        @Override
        public void attachLogs(File file) {

        }

        @Override
        public void captureScreenshot(File file) {
            // Returns quietly if no activity is tracked or the decor view yields no drawing cache.
            Activity ac = ActivityTracker.getInstance().getActivity();
            if (ac == null) {
                return;
            }
            View view = ac.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            if (view.getDrawingCache() == null) {
                return;
            }
            // Writes the bitmap to the given file at quality 30, zips it next to the file under
            // the path with its extension stripped plus ".zip", then deletes the unzipped file.
            BitmapUtils.saveBitmap(view.getDrawingCache(), file.getAbsolutePath(), 30);
            File saveZipFile = new File(CrashUtils.stripExtension(file.getAbsolutePath()) + ".zip");
            CompressUtils.zip(file, saveZipFile);
            FileUtils.deleteQuietly(file);
        }

        @Override
        public void attachExtras(File file) {

        }

        @Override
        public void attachDiagnostics(File file) {

        }

        /**
         * In the foreground the activity name is set only when an activity is tracked, so
         * mCurrentActivity can stay unset while the flag still reads "Foreground".
         */
        public static void fillActivityState(ExceptionMessage message) {
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            if (activityTracker.isForeground()) { // 进程处于前台
                if (activityTracker.getActivity() != null) {
                    message.mCurrentActivity = activityTracker.getActivity().getLocalClassName();
                }
                message.mIsAppOnForeground = "Foreground";
            } else { // 进程处于后台
                message.mCurrentActivity = "App in background";
                message.mIsAppOnForeground = "Background";
            }
        }
    }

    /**
     * Leaves the message unchanged when there is no config or no log sink.
     */
    public static void buildCustomMessage(ExceptionMessage message, CrashType crashType) {
        if (config == null) {
            return;
        }

        CrashCallback listener = config.getLogSink();

        if (listener == null) {
            ApmLogger.getInstance().log("crashListener not set, will return");
            return;
        }

        CustomMessage customMessage = new CustomMessage();

        // The listener fills a fresh CustomMessage for the given crash type, and its string form
        // becomes mCustomMsg.
        listener.onCrash(customMessage, crashType);

        message.mCustomMsg = customMessage.toString();
    }

    public static void initNativeCrash(boolean isDebug, String customTag) {
        NativeCrashHandler.getInstance().setUploader(new NativeCrashUploader());
        // The uploader is already set at this point, so a failure to create the directory leaves
        // it registered while the native handler itself never initialises.
        if (!getNativeCrashDumpDir().exists() &&
                !getNativeCrashDumpDir().mkdirs()) {
            ApmLogger.getInstance().logKeyValue("native_crash_init_dir_fail: ", getNativeCrashDumpDir().getPath());
            return;
        }
        NativeCrashHandler.getInstance().init(getNativeCrashDumpDir(), isDebug, customTag);
    }

    /**
     * From API 24 on, Context.getDataDir is used. Otherwise, for a package p, it tries "<data
     * directory>/data/p" and, if that does not exist, "/data/data/p" without checking that one.
     */
    public static File getDataDir(Context context) {
        File dataDir = null;
        if (Build.VERSION.SDK_INT >= 24) {
            dataDir = context.getDataDir();
        }
        if (dataDir == null) {
            dataDir = new File(Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName());
            if (!dataDir.exists()) {
                dataDir = new File("/data/data/" + context.getPackageName());
            }
        }
        return dataDir;
    }

    public static File getJavaCrashCustomDir() {
        return new File(getExceptionDir(), "java_crash_log/custom");
    }

    public static File getNativeCrashCustomDir() {
        return new File(getExceptionDir(), "native_crash_log/custom");
    }

    public static File getAnrCustomDir() {
        return new File(getExceptionDir(), "anr_log/custom");
    }

    /**
     * A null fileName throws. Unknown types, or a directory it cannot write to, return an empty
     * string instead of a path.
     */
    public static String saveFile(CrashType type, String fileName, InputStream is) {
        if (fileName == null) {
            throw new IllegalArgumentException("fileName should not be null!!!");
        }
        File saveLogDir = null;
        switch (type) {
            case CRASH:
                saveLogDir = getJavaCrashCustomDir();
                break;
            case NATIVE_CRASH:
                saveLogDir = getNativeCrashCustomDir();
                break;
            case ANR:
                saveLogDir = getAnrCustomDir();
                break;
            default:
                break;
        }
        if (saveLogDir == null) {
            return "";
        }
        if (!saveLogDir.exists()) {
            saveLogDir.mkdirs();
        }
        if (IOUtils.canWrite(saveLogDir)) {
            // The saved file is named FILE_NAME_BASE, an underscore, then fileName; for example
            // "trace.txt" becomes "<FILE_NAME_BASE>_trace.txt".
            File f = new File(saveLogDir, ExceptionHelper.FILE_NAME_BASE + "_" + fileName);
            IOUtils.write(is, f);
            return f.getAbsolutePath();
        } else {
            ApmLogger.getInstance().logKeyValue("save_file_error", "cat't write !!!" + saveLogDir.getAbsolutePath());
        }
        return "";
    }

    /**
     * Queues stats and exceptions that fail with IllegalStateException and retries them before the
     * next call of the same kind.
     */
    public abstract static class LoggerBase implements DisplayUtils {
        public ArrayList<PendingException> pendingExceptions = new ArrayList<>();

        public ArrayList<PendingStat> pendingStats = new ArrayList<>();

        @Override
        public void logCustomStat(String key, String value) {
            // Queued stats go out before the new one, so earlier stats are sent first.
            flushPendingStats();
            try {
                addCustomStat(key, value);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // Along with the failed stat, it queues an extra stat that carries the error
                // message.
                pendingStats.add(new PendingStat(key, value));
                pendingStats.add(new PendingStat("exception_logger_init_error", e.getMessage()));
            }
        }

        public final void flushPendingStats() {
            if (pendingStats.isEmpty()) {
                return;
            }
            try {
                Iterator<PendingStat> pendingStatIterator = pendingStats.iterator();
                while (pendingStatIterator.hasNext()) {
                    PendingStat pendingStat = pendingStatIterator.next();
                    addCustomStat(PendingStat.getKey(pendingStat), PendingStat.getValue(pendingStat));
                    // Each item is removed only after it was added, so a throw stops the loop and
                    // keeps that item and the rest queued in order.
                    pendingStatIterator.remove();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        public final void addCustomStat(String key, String content) {
            Azeroth.get().getLogger().addCustomStatEvent("apm",
                    key, content);
        }

        /**
         * Only queued exceptions are flushed here; stats queued by a failure wait for the next
         * logCustomStat call.
         */
        public void logException(ExceptionMessage exception, int type) {
           flushPendingExceptions();
            try {
                addExceptionEvent2(exception, type);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                pendingExceptions.add(new PendingException(exception, type));
                // The error marker goes to pendingStats, not pendingExceptions.
                pendingStats.add(new PendingStat("exception_logger_init_error", e.getMessage()));
            }
        }

        public final void flushPendingExceptions() {
            if (pendingExceptions.isEmpty()) {
                return;
            }
            try {
                Iterator<PendingException> pendingStatIterator = pendingExceptions.iterator();
                while (pendingStatIterator.hasNext()) {
                    PendingException pendingStat = pendingStatIterator.next();
                    addExceptionEvent2(PendingException.getException(pendingStat), PendingException.getType(pendingStat));
                    pendingStatIterator.remove();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        /**
         * The whole message is serialized to JSON with the shared Gson and sent under the sdk name
         * "apm".
         */
        public final void addExceptionEvent2(ExceptionMessage exception, int type) {
            Azeroth.get().getLogger().addExceptionEvent(ExceptionEvent.builder()
                    .commonParams(CommonParams.builder()
                            .sdkName("apm")
                            .build())
                    .message(ExceptionInitializer.getGson().toJson(exception))
                    .type(type)
                    .build());
        }

        @Override
        public void logCustomEvent(String content, String eventType) {

        }

        /**
         * Hands the file to the registered uploader as a zip upload when the file exists and an
         * uploader is set; otherwise it returns an Observable that emits a single false.
         */
        @Override
        public Observable<Boolean> uploadFile(File file, String type) {
            FileUploader uploader = MonitorContext.getInstance().getExceptionHandler();
            if (file.exists() && uploader != null) {
                return uploader
                        .uploadDirectory(file, type, "zip");
            }
            return Observable.just(false);
        }

        private static class PendingStat {
            public String key;

            public String value;

            public PendingStat(String key, String value) {
                this.key = key;
                this.value = value;
            }

            public static String getKey(PendingStat stat) {
                return stat.key;
            }

            public static String getValue(PendingStat stat) {
                return stat.value;
            }
        }

        private static class PendingException {

            public ExceptionMessage exception;

            public int type;

            public PendingException(ExceptionMessage exception, int type) {
                this.exception = exception;
                this.type = type;
            }

            public static ExceptionMessage getException(PendingException pendingException) {
                return pendingException.exception;
            }

            public static int getType(PendingException pendingException) {
                return pendingException.type;
            }


        }

    }

}
