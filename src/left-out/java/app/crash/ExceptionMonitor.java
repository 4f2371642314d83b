/*
 * Installs Java crash, native crash, ANR and OOM capture in two phases. At attach time it
 * registers the callback host, builds the dump folders and hands each handler its uploader. On the
 * first home activity in the main process it records clicks and schedules one delayed task that
 * opens prefs, uploads leftover dumps, checks how the last session ended and starts OOM tracking.
 * ExceptionCallbackImpl writes click, lifecycle, screenshot and bitmap files on request, while
 * BaseUploader subclasses report messages and upload archives. A persisted normal_exit flag,
 * flipped by foreground and background callbacks, lets the next launch detect an exit while in the
 * foreground.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.collect.EvictingQueue;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.oomkiller.OOMKiller;
import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.ExceptionHandlerActivityLifecycleCallback;
import com.kwai.breakpad.NativeCrashHandler;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.RecoverMessage;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.exceptionhandler.CrashCounterProvider;
import com.kwai.framework.fileuploader.UploadUtils;
import com.velbeno.gifshow.log.ActivityRecord;
import com.velbeno.gifshow.log.ActivityStack;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.kwai.middleware.artorias.util.KwaiSharedPreferences;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.CompressUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.cache.dir.CacheDirUtils;
import app.context.AppContextHolder;
import app.crash.util.CrashUtils;
import app.debug.diagnosis.DiagnosisLogger;
import app.exception.ActionHost;
import app.exception.CrashBackup;
import app.exception.DisplayUtils;
import app.exception.ExceptionHandlerManager;
import app.exception.ExceptionReporter;
import app.exception.FileNameUtils;
import app.exception.JavaCrashDumpHandler;
import app.exception.NativeCrashDumpHandler;
import app.exception.NextLayoutHolder;
import app.exception.ShareItem;
import app.exception.rule.BreatheItem;
import app.exception.rule.NotificationDrawableIds;
import app.exception.rule.NotificationLayoutIds;
import app.gson.config.GsonBuilderHolder;
import app.init.HomeActivityModule;
import app.init.ThreadPools;
import app.perf.monitor.MonitorManager;
import app.thread.TaskExecutor;
import switchconfig.SwitchConfigManager;

import g.n.b.b.I;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kuaishou.perf.bitmap.BitmapAllocateMonitor;
import kuaishou.perf.bitmap.BitmapAllocatedInfo;

/**
 * 初始化 Java 崩溃、Native 崩溃、ANR 和 OOM 监控，并在异常时记录辅助日志。
 */
public class ExceptionMonitor extends HomeActivityModule {

  /**
   * Set once in onHomeActivityCreate and null before that, so crashes that happen earlier get no
   * click log.
   */
  public ClickEventRecorder mEventListener;

  /**
   * Called on the UI thread after initRemoteConfig registers its rules; if still null at that
   * moment, the call is skipped and not repeated.
   */
  public ExceptionListener mExceptionListener;

  /**
   * Set only after every check in onHomeActivityCreate passes, so a rejected call leaves it false
   * and a later call checks again.
   */
  public boolean mIsInited;

  /**
   * Created only in the main process by the delayed task; null until then, so the foreground and
   * background callbacks check it first.
   */
  public OOMKiller mOOMKiller;

  /**
   * Static store assigned in initPrefs; null until the delayed task runs, so readers outside that
   * task check for null.
   */
  public static SharedPreferences prefs;

  /**
   * Latest foreground or background state; volatile so the value written by the lifecycle
   * callbacks is visible on the delayed task's thread.
   */
  private volatile boolean mInForeground;

  /**
   * 异常发生时补充信息：截屏、点击日志、生命周期日志和 Bitmap 分配信息
   */
  private class ExceptionCallbackImpl implements ActionHost {

    @Override
    public ExceptionMessage handleException(Throwable e, @androidx.annotation.NonNull ExceptionMessage message) {
      // Delegates the filling to CrashUtils and hands back the same message instance it was given.
      CrashUtils.fillExceptionMessage(e, message);
      return message;
    }

    @Override
    public void saveBitmapInfo(File file) {
      // With no monitor or no recorded allocations, no file is created at all.
      if (MonitorManager.getInstance().getBitmapAllocateMonitor() == null) {
        return;
      }
      List<BitmapAllocatedInfo> allAllocatedInfos = ((BitmapAllocateMonitor) MonitorManager
          .getInstance().getBitmapAllocateMonitor())
          .getAllAllocatedInfos();
      if (CollectionUtils.isEmpty(allAllocatedInfos)) {
        return;
      }
      // Header first, then each allocation's text followed by a blank line; a write error is
      // printed and the partial file is left in place.
      try (FileOutputStream bitmapFos = new FileOutputStream(file)) {
        bitmapFos.write("Bitmap Info: \n".getBytes());
        for (BitmapAllocatedInfo info : allAllocatedInfos) {
          bitmapFos.write(info.toString().getBytes());
          bitmapFos.write('\n');
          bitmapFos.write('\n');
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }

    @Override
    public void saveScreenshot(File file) {
      Activity curActiviy = ActivityContext.getInstance().getCurrentActivity();
      if (curActiviy == null) {
        return;
      }
      // Captures the decor view through its drawing cache; a null cache skips the screenshot
      // entirely.
      View view = curActiviy.getWindow().getDecorView();
      view.setDrawingCacheEnabled(true);
      Bitmap cacheBitmap = view.getDrawingCache();
      if (cacheBitmap == null) {
        return;
      }
      // JPEG at quality 30 keeps the image small before it is zipped.
      saveBitmap(cacheBitmap, file.getAbsolutePath(), 30);
      // 压缩截屏文件为 zip，然后删除原图
      CompressUtils.zip(file, new File(FileNameUtils.getPathWithoutExtension(file.getAbsolutePath()) + ".zip"));
      FileUtils.deleteQuietly(file);
    }

    @Override
    public void saveClickLogs(File file) {
      // The recorder is null until onHomeActivityCreate runs.
      ClickEventRecorder eventRecorder = ExceptionMonitor.getEventListener(ExceptionMonitor.this);
      if (eventRecorder == null) {
        return;
      }
      I<ClientLog.ReportEvent> events = eventRecorder.getEvents();
      ClientLog.ReportEvent lastEvent = eventRecorder.getLastEvent();
      // A file is written if either a queued click or a last event exists; the last event need not
      // be a click.
      if (CollectionUtils.isEmpty(events) && lastEvent == null) {
        return;
      }
      try {
        // Any earlier file is replaced, not appended to.
        if (file.exists()) {
          file.delete();
        }
        file.createNewFile();
        try (FileOutputStream clickEventFos = new FileOutputStream(file)) {
          // The LastLog section comes first, then the queued clicks oldest first, each entry
          // followed by a blank line.
          if (lastEvent != null) {
            clickEventFos.write("LastLog: \n".getBytes());
            clickEventFos.write(lastEvent.toString().getBytes());
            clickEventFos.write('\n');
            clickEventFos.write('\n');
          }
          clickEventFos.write("ClickLog: \n".getBytes());
          for (ClientLog.ReportEvent event : events) {
            clickEventFos.write(event.toString().getBytes());
            clickEventFos.write('\n');
            clickEventFos.write('\n');
          }
        }
        // Echoes the whole written file to the error log under the ClickEvent tag.
        Log.e("ClickEvent", "------  Click Begin ------\n" + FileUtils.readFileToString(file));
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }

    @Override
    public void saveLifecycleLogs(File file) {
      ExceptionHandlerActivityLifecycleCallback callbackProxy = ExceptionHandlerManager.getInstance().getLifecycleCallback();
      // Without the lifecycle callback no file is written; otherwise both headers are written even
      // when there are no logs or records.
      if (callbackProxy == null) {
        return;
      }
      I<String> logs = callbackProxy.getRecentLogs();
      try {
        if (file.exists()) {
          file.delete();
        }
        file.createNewFile();
        try (FileOutputStream lifecycleFos = new FileOutputStream(file)) {
          lifecycleFos.write("RecentLifeCycleLogs: \n".getBytes());
          if (!CollectionUtils.isEmpty(logs)) {
            // Recent entries are written back to back with no separator; the two newlines come
            // once after all of them.
            for (String log : logs) {
              lifecycleFos.write(log.getBytes());
            }
            lifecycleFos.write('\n');
            lifecycleFos.write('\n');
          }
          lifecycleFos.write("ActivityRecord: \n".getBytes());
          // With no active stack in the log manager, the Optional falls back to an empty list, so
          // only the header is written.
          for (ActivityRecord record: Optional.fromNullable(Singleton.get(ILogManager.class).getActiveStack())
              .transform(ActivityStack::getActivityRecords)
              .or(Collections.<ActivityRecord>emptyList())) {
            lifecycleFos.write(record.toString().getBytes());
            lifecycleFos.write('\n');
          }
        }
        Log.e("ActivityEvent", "------  Life Cycle Begin ------\n" + FileUtils.readFileToString(file));
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Reporting and upload logic shared by the Java, native and ANR uploaders; each subclass only
   * picks its crash type and upload folder.
   */
  public abstract class BaseUploader implements DisplayUtils {

    @Override
    public Observable<Boolean> uploadFile(File file, String traceId) {
      // Uploads as type zip under the trace id and maps each response to true; errors from the
      // upload pass through flatMap unchanged.
      return UploadUtils.upload(file, traceId, "zip")
          .flatMap(response -> Observable.just(Boolean.valueOf(true)));
    }

    @Override
    public void logError(String traceId, String message) {
      DiagnosisLogger.logDiagnosisError(traceId, null, new Object[]{message});
    }

    @Override
    public void logStatEvent(String traceId, String message) {
      Logger.logCustomStatEvent(traceId, message);
    }

    /**
     * crashType comes from the subclass (1, 3 or 4); the message is sent as JSON from the shared
     * Gson, and emptyIfNull keeps null patch versions out of the event.
     */
    public void reportCrash(ExceptionMessage message, int crashType) {
      ClientEvent.ExceptionEvent exceptionEvent = new ClientEvent.ExceptionEvent();
      exceptionEvent.message = GsonBuilderHolder.GSON.toJson(message);
      exceptionEvent.type = crashType;
      exceptionEvent.androidPatchBaseVersion = TextUtils.emptyIfNull(AppContextHolder.patchBaseVersion);
      exceptionEvent.androidPatchVersion = TextUtils.emptyIfNull(AppContextHolder.patchVersion);
      Logger.logCrashEvent(exceptionEvent);
    }
  }

  /**
   * 记录最近 5 条点击事件和最后一条事件
   */
  private static class ClickEventRecorder implements ILogManager.EventAddedListener {

    /**
     * Keeps the five newest click events; adding a sixth drops the oldest, so after clicks 1 to 7
     * it holds clicks 3 to 7.
     */
    public EvictingQueue<ClientLog.ReportEvent> events = EvictingQueue.create(5);

    /**
     * Most recent event of any kind, overwritten on every callback.
     */
    public ClientLog.ReportEvent lastEvent;

    ClickEventRecorder() {
    }

    private EvictingQueue<ClientLog.ReportEvent> getEvents() {
      return this.events;
    }

    private ClientLog.ReportEvent getLastEvent() {
      return this.lastEvent;
    }

    @Override
    public void onEventAddedListener(ClientLog.ReportEvent reportEvent) {
      // Only events whose package carries a click event are queued, but every event, even one
      // without a package, becomes lastEvent.
      ClientEvent.EventPackage eventPackage = reportEvent.eventPackage;
      if (!(eventPackage == null || eventPackage.clickEvent == null)) {
        this.events.add(reportEvent);
      }
      this.lastEvent = reportEvent;
    }
  }

  @Override
  public int getFT() {
    return 6;
  }

  /**
   * Same folder as getExceptionDir; the uploaders resolve their upload folders under it, next to
   * the dump folders.
   */
  public static File getRootDir() {
    return getExceptionDir();
  }

  public static File getJavaCrashDumpDir() {
    return new File(getExceptionDir(), "java_crash_log/dump");
  }

  public static File getNativeCrashDumpDir() {
    return new File(getExceptionDir(), "native_crash_log/dump");
  }

  public static File getAnrDumpDir() {
    return new File(getExceptionDir(), "anr_log/dump");
  }

  public static File getExceptionDir() {
    // Root of every dump and upload folder; a new File is built on each call and nothing is
    // created on disk here.
    return new File(CacheDirUtils.getRootDir(AppContextHolder.getAppContext()), "exception");
  }

  /**
   * 异常备份文件夹。
   */
  public static File getBackupDir() {
    // Unlike the other folders, this comes from AppDirManager and lies outside getExceptionDir.
    return Singleton.get(AppDirManager.class).getCacheSubDir(".exception");
  }

  private void initOomKiller() {
    // Main process only; the hprof uploader is attached before startOOMTrack and only when the
    // remote switch is on, which defaults to off.
    if (!SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      return;
    }
    mOOMKiller = new OOMKiller();
    mOOMKiller.init(AppContextHolder.getAppContext(), new MetaDataFetcherImpl(this));
    if (SwitchConfigManager
        .getInstance()
        .getBoolean("hprof_enable_upload_all_analysis_stark", false)) {
      mOOMKiller.setHprofUploader(new HprofUploaderImpl(this));
    }
    mOOMKiller.startOOMTrack();
  }

  /**
   * 初始化Java崩溃、Native崩溃和ANR捕获
   */
  @Override
  public void onApplicationAttachBaseContext(Context context) {
    // An Exception thrown at any step is printed and the remaining steps are skipped.
    try {
      if (CrashUtils.isDisabled()) {
        return;
      }
      boolean enableCounter = true;
      String counterPath = PluginManager.get(CrashCounterProvider.class)
          .getCrashCounterPath(context);
      // Without a counter path from the plugin, the native handler gets enableCounter false and an
      // empty path instead of null.
      if (TextUtils.isEmpty(counterPath)) {
        enableCounter = false;
        counterPath = "";
      }
      // Registers ExceptionCallbackImpl as the host that supplies the extra report files.
      ExceptionHandlerManager.getInstance().init(new ExceptionCallbackImpl(), AppContextHolder.getAppContext(), GsonBuilderHolder.GSON);

      TaskExecutor.execute(this::initRemoteConfig);

      //本地备份
      CrashBackup.initBackupDir(getBackupDir());

      // Order is Java, native, then ANR; a dump folder that cannot be created skips only that
      // handler's init.
      initJavaCrash();
      initNativeCrash(enableCounter, counterPath);
      initAnrHandler();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 按系统版本范围和厂商构建并注册规则，然后在主线程通知监听器
   */
  private void initRemoteConfig() {
    // One rule covers 21 to 23 with no manufacturer filter, the other only 27 for a single
    // manufacturer; each is built and registered at once.
    BreatheItem timeoutSecondsBuilder = NotificationLayoutIds.getInstance().newRule(21, 23);
    timeoutSecondsBuilder.setManufacturer(null);
    timeoutSecondsBuilder.build().register();

    BreatheItem excludedDeviceBuilder = NotificationDrawableIds.getInstance().newRule(27, 27);
    excludedDeviceBuilder.setManufacturer("OPPO");
    excludedDeviceBuilder.build().register();

    // The listener runs on the UI thread only after both rules are registered.
    Utils.runOnUiThread(() -> {
      if (mExceptionListener != null) {
        mExceptionListener.setupExcludedExceptions();
      }
    });
  }

  public void setExceptionListener(ExceptionListener listener) {
    mExceptionListener = listener;
  }

  /**
   * 初始化SharedPreferences并记录上次的版本
   * @see SharedPreferences - 配置存储
   */
  private void initPrefs() {
    prefs = KwaiSharedPreferences.obtain(AppContextHolder.getAppContext(), "exception", Context.MODE_PRIVATE);
    RecoverMessage rm = new RecoverMessage();
    // On the first run the stored version is empty and no recover message is set; later, a run
    // that saved version A leads the next run to set recoverMessage with A before writing its own
    // version.
    rm.mVersionCode = prefs.getString("version", "");
    if (!TextUtils.isEmpty(rm.mVersionCode)) {
      NextLayoutHolder.recoverMessage = rm;
    }
    prefs.edit().putString("version", AppContextHolder.version).apply();
  }

  /**
   * Java崩溃捕获初始化
   */
  private void initJavaCrash() {
    // The uploader is set here so that initJavaCrashUploader can read it back from the reporter
    // later.
    ExceptionReporter.getInstance().setUploader(new JavaCrashUploader(this));
    ExceptionReporter.getInstance().init(getJavaCrashDumpDir());
  }

  /**
   * 上传Java崩溃的转储文件
   */
  private void initJavaCrashUploader() {
    // Runs in the delayed task and uploads dumps left in the Java dump folder with the uploader
    // registered in initJavaCrash.
    NextLayoutHolder callback = new JavaCrashDumpHandler();
    callback.setUploader(ExceptionReporter.getInstance().getUploader());
    callback.uploadDumps(getJavaCrashDumpDir());
  }

  /**
   * Native崩溃捕获初始化
   */
  private void initNativeCrash(boolean enableCounter, String counterPath) {
    // The uploader is set even when the folder cannot be created, so initNativeCrashUploader still
    // finds one.
    NativeCrashHandler.getInstance().setUploader(new NativeCrashUploader(this));
    // If the folder is missing and mkdirs fails, a stat event records the path and the native
    // handler is not initialized.
    if (!getNativeCrashDumpDir().exists() && !getNativeCrashDumpDir().mkdirs()) {
      Logger.logCustomStatEvent("native_crash_init_dir_fail", getNativeCrashDumpDir().getPath());
      return;
    }
    NativeCrashHandler.getInstance().init(getNativeCrashDumpDir(), enableCounter, counterPath);
  }

  /**
   * 上传Native崩溃的转储文件
   */
  private void initNativeCrashUploader() {
    // Uploads leftover native dumps with the uploader registered in initNativeCrash.
    NextLayoutHolder callback = new NativeCrashDumpHandler();
    callback.setUploader(NativeCrashHandler.getInstance().getUploader());
    callback.uploadDumps(getNativeCrashDumpDir());
  }

  private void initAnrHandler() {
    // Same pattern as initNativeCrash: uploader first, then the folder check, which logs
    // anr_init_dir_fail and skips init on failure.
    AnrHandler.getInstance().setUploader(new AnrUploader(this));
    if (!getAnrDumpDir().exists() && !getAnrDumpDir().mkdirs()) {
      Logger.logCustomStatEvent("anr_init_dir_fail", getAnrDumpDir().getPath());
      return;
    }
    AnrHandler.getInstance().init(getAnrDumpDir());
  }

  /**
   * 上传ANR的转储文件
   * @see AnrHandler - ANR捕获
   */
  private void initAnrUploader() {
    // ShareItem serves as the dump handler here, given AnrHandler's uploader and the ANR dump
    // folder.
    NextLayoutHolder callback = new ShareItem();
    callback.setUploader(AnrHandler.getInstance().getUploader());
    callback.uploadDumps(getAnrDumpDir());
  }

  private void checkAbnormalExit() {
    // normal_exit defaults to true, so a first launch never reports. Example: the app comes to the
    // foreground and the process dies before onBackground, so false stays stored and the next
    // launch logs an event of type 8.
    if (prefs != null && SystemUtil.isInMainProcess(AppContextHolder.getAppContext()) &&
        !prefs.getBoolean("normal_exit", true)) {
      ClientEvent.ExceptionEvent event = new ClientEvent.ExceptionEvent();
      event.type = 8;
      event.androidPatchBaseVersion = TextUtils.emptyIfNull(AppContextHolder.patchBaseVersion);
      event.androidPatchVersion = TextUtils.emptyIfNull(AppContextHolder.patchVersion);
      Logger.logAbnormalExitEvent(event);
      Log.e("exception", "abnormal foreground exit happened!");
    }
  }

  @Override
  public void onBackground() {
    // Marks the session clean, so a process that dies after this is not reported as abnormal on
    // the next launch.
    mInForeground = false;
    if (prefs != null && SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      Log.i("exception", "onBackground");
      prefs.edit().putBoolean("normal_exit", true).apply();
    }
    if (SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      if (mOOMKiller != null) {
        mOOMKiller.onBackground();
      }
    }
  }

  @Override
  public void onForeground() {
    // Marks the session unclean until onBackground runs; skipped while prefs is still null.
    mInForeground = true;
    if (prefs != null && SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      Log.i("exception", "onForeground");
      prefs.edit().putBoolean("normal_exit", false).apply();
    }
    if (SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      if (mOOMKiller != null) {
        mOOMKiller.onForeground();
      }
    }
  }

  @Override
  public void onHomeActivityCreate(final Activity activity, Bundle savedInstanceState) {
    // Runs at most once, only when crash handling is enabled and only in the main process.
    if (mIsInited) {
      return;
    }
    if (CrashUtils.isDisabled()) {
      return;
    }
    if (!SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      return;
    }
    mIsInited = true;
    mEventListener = new ClickEventRecorder();
    // The recorder is registered right away so clicks are captured before the delayed task runs.
    Singleton.get(ILogManager.class).setOnEventAddedListener(mEventListener);
    // Order matters: initPrefs must run before checkAbnormalExit reads prefs, and the check must
    // read the previous session's flag before it is set to false for this one.
    ThreadPools.runDelayed4s(new Runnable() {
      @Override
      public void run() {
        initPrefs();
        initJavaCrashUploader();
        initNativeCrashUploader();
        initAnrUploader();
        checkAbnormalExit();
        // Foreground callbacks that came before initPrefs could not write the flag, so it is set
        // here if the app is already in front.
        if (mInForeground) {
          prefs.edit().putBoolean("normal_exit", false).apply();
        }
        initOomKiller();
      }
    });
  }

  @Override
  public void run() {
    // Runs the same setup as the attach callback, using the application context.
    onApplicationAttachBaseContext(AppContextHolder.getAppContext());
  }

  /**
   * Writes the bitmap as JPEG at the given quality (0 to 100, as Bitmap.compress takes) and
   * returns the target file.
   */
  public static File saveBitmap(Bitmap bitmap, String path, int quality) {
    File file = new File(path);
    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
    } catch (IOException e) {
      // 写入失败时忽略，仍返回目标文件
    }
    return file;
  }

  public static ClickEventRecorder getEventListener(ExceptionMonitor monitor) {
    // Static accessor used by ExceptionCallbackImpl; returns null until onHomeActivityCreate.
    return monitor.mEventListener;
  }

  /**
   * setupExcludedExceptions runs on the UI thread once the remote rules are registered.
   */
  public interface ExceptionListener {
    void setupExcludedExceptions();
  }
}
