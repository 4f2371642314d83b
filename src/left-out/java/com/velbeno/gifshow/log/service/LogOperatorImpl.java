/*
 * Keeps the log state shared by the service entry points and hands each log to a
 * BirthdaySelectCallback that is built on first use. Logs arrive as serialized
 * ClientLog.ReportEvent bytes, either raw through onStartCommand and addLog or as Base64 text
 * through onStartJob. Each log is parsed and added on the high-frequency or the normal Channel,
 * chosen by its realTime flag. The single instance also tracks open and visible page identifiers,
 * which isLastPage reads. onCreate should run first so the callback is built with the service's
 * context rather than the VaderContextProvider.appContext fallback.
 */
package com.velbeno.gifshow.log.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.VaderContextProvider;
import com.kuaishou.android.vader.stat.VaderStat;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.ReportEvents;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.reflect.JavaCalls;

import vader.client.core.internal.Companion;
import vader.client.core.internal.BirthdaySelectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.internal.commons.codec.binary.Base64;

/**
 * Provides the necessary functionality in LogService
 */
public class LogOperatorImpl implements LogOperator {
    public static final String TAG = "LogService";
    /**
     * Built by the first getVader call and reused afterwards; every log, stat, upload and config
     * call goes through it.
     */
    public BirthdaySelectCallback mVader;
    public Context mContext;
    /**
     * Set by beforePageCreate and cleared by onPageCreate or a keyPage intent extra; while it is
     * true, isLastPage returns false.
     */
    public boolean mBeforePageCreate;
    /**
     * Identifiers of pages created and not yet destroyed; being a list, a duplicate identifier is
     * held twice and each remove drops one copy.
     */
    public final List<String> mPages = new ArrayList<>();
    /**
     * Changed only by the startPage and stopPage extras in onStartCommand.
     */
    public final List<String> mVisiblePages = new ArrayList<>();
    /**
     * Most recently created page; onPageDestroy clears it for any non-empty identifier, not just a
     * matching one.
     */
    public String mNowIdentifier = null;
    /**
     * Last config forwarded; it starts empty, so the first non-null, non-empty config is passed
     * on.
     */
    public String mLogControlConfig = "";

    /**
     * Private, so the holder class is the only place an instance is made.
     */
    private LogOperatorImpl() {
    }

    /**
     * Merges the bytes into a new ReportEvent and adds it with the custom type ReportEvents
     * derives from the event. Null input is dropped, and malformed bytes only print a stack trace,
     * so that log is lost without any error reaching the caller.
     */
    private void addLogToNewHandler(byte[] log, boolean realTime) {
        if (log == null) {
            return;
        }

        try {
            ClientLog.ReportEvent event = new ClientLog.ReportEvent();
            MessageNano.mergeFrom(event, log);
            getVader()
                    .addLog(
                            event,
                            realTime ? Channel.HIGH_FREQ : Channel.NORMAL,
                            ReportEvents.getCustomType(event));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, thread-safely, on first access to this
     * class, without explicit locking.
     */
    private static class LogOperationHolder {
        public static LogOperator mInstance = new LogOperatorImpl();
    }

    public static LogOperator getInstance() {
        return LogOperationHolder.mInstance;
    }

    /**
     * Synchronized so that concurrent first calls from binder and job threads build a single
     * instance. Being outside the main process, or lacking a context, is reported but does not
     * stop creation.
     */
    private synchronized BirthdaySelectCallback getVader() {
        Context context = mContext == null ? VaderContextProvider.appContext : mContext;

        if (!SystemUtil.isInMainProcess(context)) {
            // Vader is only expected to be created in the main process
            reportToBugly(new IllegalStateException("Vader shoun't be created from non-main process"));
        }

        if (VaderContextProvider.appContext == null) {
            reportToBugly(new IllegalArgumentException("vaderContextProvider.appContext is null"));
            if ( mContext == null) {
                reportToBugly(new IllegalArgumentException("mContext is null"));
            }
        }

        if (mVader == null) {
            mVader = new BirthdaySelectCallback(context, LogManager.mConfiguration.getVaderConfig(), "");
        }

        return mVader;
    }


  /**
   * Invokes the static postCatchedException by class name through JavaCalls, so that class is
   * resolved only at run time.
   */
  private void reportToBugly(Exception e) {
    JavaCalls.callStaticMethod("com.velbeno.bugly.Bugly", "postCatchedException", e);
  }

  @Override
  public void addLog(byte[] log, boolean realTime) {
    addLogToNewHandler(log, realTime);
  }

  @Override
  public void beforePageCreate() {
    mBeforePageCreate = true;
  }

  @Override
  public String getVaderStat() {
    // Waits at most one second on the stat future. A timeout or interrupt yields stat_not_ready,
    // and a failure while computing yields stat_computation_error and is reported.
    String stat = "stat_not_ready";
    try {
      VaderStat vaderStat = (VaderStat) getVader().getStat().get(1, TimeUnit.SECONDS);
      stat = vaderStat.toString();
    } catch (TimeoutException | InterruptedException e) {
      return "stat_not_ready";
    } catch (ExecutionException e) {
      stat = "stat_computation_error";
      reportToBugly(e);
    }
    return stat;
  }

    @Override
    public boolean isLastPage() {
        // True only outside a beforePageCreate window, and only when no page is open or the single
        // open page is the current one. For example, pages [a] with current a gives true, and [a,
        // b] gives false.
        return !mBeforePageCreate && (mPages.isEmpty() || (mPages.size() == 1 && mPages.contains(mNowIdentifier)));
    }

    @Override
    public void onCreate(Context context) {
        // Keeps the application context, which outlives the calling service.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPageCreate(String identifier) {
        mBeforePageCreate = false;
        mNowIdentifier = identifier;
        mPages.add(identifier);
    }

    @Override
    public void onPageDestroy(String identifier) {
        // Null or empty identifiers are ignored entirely.
        if (!TextUtils.isEmpty(identifier)) {
            mNowIdentifier = null;
            mPages.remove(identifier);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service, so there is nothing
        // to read.
        if (intent == null) {
            return Service.START_STICKY;
        }
        // Every extra is optional and handled on its own, so one intent can carry a log and page
        // updates together; addLog ignores a missing log.
        byte[] log = intent.getByteArrayExtra("log");
        boolean realTime = intent.getBooleanExtra("realTime", false);
        addLog(log, realTime);
        String keyPage = intent.getStringExtra("keyPage");
        if (!TextUtils.isEmpty(keyPage)) {
            mBeforePageCreate = false;
            mPages.add(keyPage);
        }
        String destroyCreate = intent.getStringExtra("destroyCreate");
        if (!TextUtils.isEmpty(destroyCreate)) {
            mPages.remove(destroyCreate);
        }
        // Checked with hasExtra so that an absent extra keeps the current flag instead of
        // resetting it to false. It runs after keyPage, so an explicit value wins.
        if (intent.hasExtra("beforePageCreate")) {
            mBeforePageCreate = intent.getBooleanExtra("beforePageCreate", false);
        }
        String startPage = intent.getStringExtra("startPage");
        if (!TextUtils.isEmpty(startPage)) {
            mVisiblePages.add(startPage);
        }
        String stopPage = intent.getStringExtra("stopPage");
        if (!TextUtils.isEmpty(stopPage)) {
            mVisiblePages.remove(stopPage);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  @Override
  public void onStartJob(JobParameters jobParameters, LogOperator.Callback callback) {
    // The log comes Base64-encoded in a string extra and is decoded back to bytes. The callback
    // runs only after addLog returns, so jobFinished follows the hand-off.
    PersistableBundle bundle = jobParameters.getExtras();
    boolean realtime = bundle.getBoolean("realTime", false);
    String log = bundle.getString("log");
    addLog(new Base64().decode(log), realtime);

    if (callback != null) {
      callback.onCallback();
    }
  }

  @Override
  public void recreateChannelIfDegraded(int deadChannelType) {
    // Companion.fromValue turns the integer received over the binder into the type the callback
    // takes.
    getVader().recreateChannelIfDegraded(Companion.fromValue(deadChannelType));
  }

  @Override
  public void updateLogControlConfig(String newLogControlConfig) {
    // A null or unchanged config is only logged. A new one is stored before it is forwarded, so
    // repeated pushes of the same config reach the callback once.
    if (mLogControlConfig.equals(newLogControlConfig) || newLogControlConfig == null) {
      Log.i(TAG, "LogControlConfig stays unchanged.");
    } else {
      mLogControlConfig = newLogControlConfig;
      Log.i(TAG, "Schedule update logControlConfig");
      getVader().updateLogControlConfig(newLogControlConfig);
    }
  }

  @Override
  public void uploadLatestLogs(int uploadType) {
    // The callback's uploadLatestLogs takes no argument, so uploadType does not reach it.
    getVader().uploadLatestLogs();
  }
}
