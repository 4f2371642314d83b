/*
 * Runs two background compatibility probes inside this service: an OpenGL sync check, and a
 * hardware video encode check that steps down from 720p to 540p to 360p when encoding is too slow.
 * Each probe runs on its own worker thread, paired with a 15 second watchdog thread, and stores
 * its outcome through ConfigHelper and the loggers. A shared ServiceStopper records when each of
 * the two probe kinds is finished, or skipped in onCreate, and stops the service and process once
 * both are. A cache file marks an encode run in progress for the crash handler and for later
 * launches.
 */
package com.velbeno.gifshow.melrivan.compatibility;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.kwai.camerasdk.encoder.MediaCodecAvailabilityChecker;
import com.kwai.camerasdk.render.OpenGLAvailabilityChecker;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.utility.Log;

import java.io.File;
import java.io.IOException;

public class HardwareEncodeTestService extends Service {

  public static final String TAG = "RecorderCompatibility";

  /**
   * Shared by every test instance, so the encode and OpenGL probes, which run at the same time,
   * meet at one stop decision.
   */
  public final ServiceStopper stopper = new ServiceStopper();

  public static final int VIDEO_720P_RESOLUTION = 720;
  public static final int VIDEO_540P_RESOLUTION = 540;
  public static final int VIDEO_360P_RESOLUTION = 360;

  public static final int VERSION = 15;

  public static final String OPENGL_SYNC_TEST_RESULT = "OpenGLSyncTestResult";


  // region 720p 测试数据
  public static final int VIDEO_720P_REAL_WIDTH = 720;
  public static final int VIDEO_720P_REAL_HEIGHT = 1280;

// endregion

  // region 540p 测试数据
  public static final int VIDEO_540P_REAL_WIDTH = 544;
  /**
   * 544 is 540 rounded up to the next multiple of 16 (34 × 16).
   */
  public static final int VIDEO_540P_REAL_HEIGHT = 960;

  // endregion

  // region 360p 测试数据
  public static final int VIDEO_360P_REAL_WIDTH = 368;
  /**
   * 368 is 360 rounded up to the next multiple of 16 (23 × 16).
   */
  public static final int VIDEO_360P_REAL_HEIGHT = 640;

  // endregion

  private class TestOpenGLCompatibility extends TestCompatibility {

    /**
     * Stays null if the checker throws before returning.
     */
    public Boolean testResult = null;

    public TestOpenGLCompatibility(String name) {
      super(name);
    }

    @Override
    @TargetApi(18)
    public void exceuteTestProgram() {
      long timeCounter = System.currentTimeMillis();
      try {
        testResult = OpenGLAvailabilityChecker.a();
        long costTime = System.currentTimeMillis() - timeCounter;
        onSuccess(costTime);
      } catch (Throwable e) {
        long costTime = System.currentTimeMillis() - timeCounter;
        // Once the watchdog has reported a timeout, a late failure is not reported again.
        if (!mTimeout) {
          onFailed(e, costTime);
        }
      }
    }

    @Override
    public void afterTest() {
    }

    @Override
    public void onSuccess(long costTime) {
      Log.i(TAG, "OpenGL Test Success: result = " + testResult);
      ConfigHelper.setOpenGLSyncTestResult(testResult);

      CameraRecorderSDK.getContext().reportLog(OPENGL_SYNC_TEST_RESULT, String.valueOf(testResult));
    }

    @Override
    public void onFailed(Throwable e, long costTime) {
      Log.i(TAG, "OpenGL Test Failed");
    }

    @Override
    public void onTimeout(long timeLimit) {
      Log.i(TAG, "OpenGL Test Timeout");
    }
  }

  // region 720p 硬编测试
  private class Test720PCompatibility extends TestHardwareEncodeCompatibility {

    public Test720PCompatibility(String name) {
      super(name);
    }

    @Override
    public int getResolution() {
      return VIDEO_720P_RESOLUTION;
    }

    @Override
    @TargetApi(18)
    public void exceuteTestProgram() {
      long timeCounter = System.currentTimeMillis();

      try {
        log("start GLEncodeTest 720p");
        // The returned average is what onSuccess receives, not the wall-clock time measured around
        // this call.
        long averageTime = MediaCodecAvailabilityChecker.a(VIDEO_720P_REAL_WIDTH, VIDEO_720P_REAL_HEIGHT);
        if (!mTimeout) {
          onSuccess(averageTime);
        }
      } catch (MediaCodecAvailabilityChecker.EncodeTooSlowException e) {
        Log.logCrashStackTrace(e);
        // Falls back to 540p on new threads; that constructor also switches sTestingResolution to
        // 540 for the crash handler. The stop flag is then cleared so this run's afterTest,
        // watchdog and worker leave the cache file, the wait flag and the service stop to the 540p
        // run.
        new Test540PCompatibility("hardware-encode-540p-test").test();
        this.mStopServiceAfterTestFinish = false;
      } catch (Throwable e) {
        Log.logCrashStackTrace(e);
        long costTime = System.currentTimeMillis() - timeCounter;
        if (!mTimeout) {
          onFailed(e, costTime);
        }
      }
    }
  }
  // endregion

  // region 540p 硬编测试
  private class Test540PCompatibility extends TestHardwareEncodeCompatibility {

    public Test540PCompatibility(String name) {
      super(name);
    }

    @Override
    public int getResolution() {
      return VIDEO_540P_RESOLUTION;
    }

    @Override
    @TargetApi(18)
    public void exceuteTestProgram() {
      long timeCounter = System.currentTimeMillis();
      try {
        log("start GLEncodeTest 540p");
        long averageTime = MediaCodecAvailabilityChecker.a(VIDEO_540P_REAL_WIDTH, VIDEO_540P_REAL_HEIGHT);
        if (!mTimeout) {
          onSuccess(averageTime);
        }
      } catch (MediaCodecAvailabilityChecker.EncodeTooSlowException e) {
        Log.logCrashStackTrace(e);
        // Same hand-off as the 720p run, here to 360p.
        new Test360PCompatibility("hardware-encode-360p-test").test();
        this.mStopServiceAfterTestFinish = false;
      } catch (Throwable e) {
        Log.logCrashStackTrace(e);
        long costTime = System.currentTimeMillis() - timeCounter;
        if (!mTimeout) {
          onFailed(e, costTime);
        }
      }
    }
  }
  // endregion

  // region 360p 硬编测试
  private class Test360PCompatibility extends TestHardwareEncodeCompatibility {

    public Test360PCompatibility(String name) {
      super(name);
    }

    @Override
    public int getResolution() {
      return VIDEO_360P_RESOLUTION;
    }

    @Override
    @TargetApi(18)
    public void exceuteTestProgram() {
      long timeCounter = System.currentTimeMillis();
      try {
        log("start GLEncodeTest 360p");
        long averageTime = MediaCodecAvailabilityChecker.a(VIDEO_360P_REAL_WIDTH, VIDEO_360P_REAL_HEIGHT);
        if (!mTimeout) {
          onSuccess(averageTime);
        }
      } catch (Throwable e) {
        Log.logCrashStackTrace(e);
        long costTime = System.currentTimeMillis() - timeCounter;
        if (!mTimeout) {
          onFailed(e, costTime);
        }
      }
    }
  }
  // endregion

  private abstract class TestHardwareEncodeCompatibility extends TestCompatibility {

    public TestHardwareEncodeCompatibility(String name) {
      super(name);
      // Calls the subclass's getResolution during construction; the overrides return only
      // constants, so it is already valid here.
      sTestingResolution = getResolution();
    }

    @Override
    public void beforeTest() {
      try {
        // The file's modification time lets isTestRunning treat a run as active for up to an hour.
        // A storage error is logged, and the test still runs.
        getTestCacheFile().createNewFile();
      } catch (IOException e) {
        HardwareEncodeCompatibilityLogger.onStorageError(e);
      }
      // While set, the process-wide crash handler in onCreate records a crash as a failed encode
      // test.
      ConfigHelper.setWaitHardwareTestStop(true);
    }

    @Override
    public void afterTest() {
      if (!mStopServiceAfterTestFinish) {
        // A lower resolution test started from exceuteTestProgram now owns the flag and cache file.
        return;
      }
      ConfigHelper.setWaitHardwareTestStop(false);
      getTestCacheFile().delete();
    }

    @Override
    public void onSuccess(long averageTime) {
      log("onSuccess");
      ConfigHelper.setEncodeCompatibilityTestResult(true);
      ConfigHelper.setHardwareEncodeResolution(getResolution());
      // Stores the average divided by 100 with integer division; for example 2,550 becomes 25.
      ConfigHelper.setHardwareEncodeResolutionTestAvergaeCostTime(getResolution(), averageTime / 100);
      HardwareEncodeCompatibilityLogger.onSuccess(averageTime, getResolution());
    }

    @Override
    public void onFailed(Throwable e, long costTime) {
      log("onFailed");
      ConfigHelper.setEncodeCompatibilityTestResult(false);
      HardwareEncodeCompatibilityLogger.onFailed(e, costTime, getResolution());
    }

    @Override
    public void onTimeout(long timeLimit) {
      log("onTimeout");
      ConfigHelper.setEncodeCompatibilityTestResult(false);
      HardwareEncodeCompatibilityLogger.onTimeout(timeLimit, getResolution());
    }

    public abstract int getResolution();
  }

  private abstract class TestCompatibility {

    /**
     * Written by the watchdog thread and read by the worker, hence volatile.
     */
    public volatile boolean mTimeout;
    public boolean mTested;
    public volatile boolean mFinish;

    /**
     * True by default; cleared only by an encode test that hands off to a lower resolution.
     */
    public volatile boolean mStopServiceAfterTestFinish = true;

    public final Thread mCompatibilityTestThread;
    public final Thread mTimeoutThread = new Thread("time-out-thread") {
      @Override
      public void run() {
        try {
          // Interrupted early by the worker when it finishes; the interruption is ignored, and the
          // mFinish check below decides what happens.
          Thread.sleep(15000L);
        } catch (InterruptedException e) {
        }
        // Only reports the timeout; the worker thread is not stopped and may still finish later.
        if (!mFinish) {
          mTimeout = true;
          onTimeout(15000L);
          if (mStopServiceAfterTestFinish) {
            stopper.shouldStopForTest(TestCompatibility.this);
          }
        }
      }
    };

    @TargetApi(18)
    public abstract void exceuteTestProgram();
    public abstract void onSuccess(long costTime);
    public abstract void onFailed(Throwable e, long costTime);
    public abstract void onTimeout(long timeLimit);
    public void beforeTest() {
    }
    public void afterTest() {
    }

    public TestCompatibility(String name) {
      mCompatibilityTestThread = new Thread(name) {
        @TargetApi(18)
        @Override
        public void run() {
          beforeTest();
          exceuteTestProgram();
          afterTest();

          // Set before the interrupt, so the woken watchdog sees the test as finished and skips
          // the timeout path.
          mFinish = true;
          mTimeoutThread.interrupt();

          try {
            // Waits five seconds, then stops only if no encode run's cache file is still fresh.
            Thread.sleep(5000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }

          if (!isTestRunning() && mStopServiceAfterTestFinish) {
            stopper.shouldStopForTest(TestCompatibility.this);
          }
        }
      };
    }

    /**
     * Synchronized and one-shot per instance, because a Java Thread can be started only once.
     */
    public synchronized void test() {
      if (mTested) {
        return;
      }

      mTested = true;
      // Below API 18 the test fails at once without running beforeTest, afterTest or either
      // thread, and its probe kind is marked done.
      if (Build.VERSION.SDK_INT < 18) {
        onFailed(new UnsupportedOperationException("System version too low"), 0);
        stopper.shouldStopForTest(this);
      } else {
        mTimeoutThread.start();
        mCompatibilityTestThread.start();
      }
    }
  }

  /**
   * Read by the crash handler to attribute a crash to the resolution under test.
   */
  public static int sTestingResolution;

  private class ServiceStopper {

    public boolean mShouldStopForHardwareEncodeTest = false;
    public boolean mShouldStopForOpenglTest = false;

    /**
     * The service stops only after both probe kinds have reported, in either order.
     */
    private void stopWhenPossible() {
      if (mShouldStopForHardwareEncodeTest && mShouldStopForOpenglTest) {
        stopService();
      }
    }

    public synchronized void shouldStopForHardwareEncodeTest() {
      mShouldStopForHardwareEncodeTest = true;
      stopWhenPossible();
    }

    public synchronized void shouldStopForOpenglTest() {
      mShouldStopForOpenglTest = true;
      stopWhenPossible();
    }

    /**
     * Routes a finished test to the flag for its kind; every encode resolution counts toward the
     * same flag.
     */
    public synchronized void shouldStopForTest(TestCompatibility test) {
      if (test instanceof TestHardwareEncodeCompatibility) {
        shouldStopForHardwareEncodeTest();
      }
      if (test instanceof TestOpenGLCompatibility) {
        shouldStopForOpenglTest();
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returns null, so clients cannot bind to this service.
    return null;
  }

  private void stopService() {
    log("stopSelf");
    stopSelf();
    // Kills the process after stopSelf, so any test thread still running ends with it.
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(0);
  }

  @Override public void onCreate() {
    super.onCreate();
    log("service onCreate");

    // Covers uncaught exceptions on every thread of the process. If an encode test was in
    // progress, it records a failure with cost -1, clears the wait flag and pauses 500 ms before
    // killing the process.
    Thread.setDefaultUncaughtExceptionHandler((t, throwable) -> {
      throwable.printStackTrace();
      if (ConfigHelper.isWaitHardwareTestStop()) {
        ConfigHelper.setEncodeCompatibilityTestResult(false);
        HardwareEncodeCompatibilityLogger.onFailed(throwable, -1, sTestingResolution);
        ConfigHelper.setWaitHardwareTestStop(false);
        try {
          Thread.sleep(500);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(1);
    });

    // The encode test runs only if it is allowed, hardware encoding is not yet in use, and the
    // tool asks for it. It starts five seconds after creation on this thread's Handler.
    if (CameraRecorderSDK.getContext().getEncodeConfig().isAllowHardwareEncodeTest() &&
        !CameraRecorderSDK.getContext().getEncodeConfig().isUseHardwareEncode() &&
        HardwareEncodeCompatibilityTool.isNeedRunHWTest()) {
      new Handler().postDelayed(
          this::testHardwareEncodeCompatibility, 5 * 1000);
    } else {
      // A skipped probe counts as done, so the other probe alone can stop the service.
      this.stopper.shouldStopForHardwareEncodeTest();
    }

    if (!CameraRecorderSDK.getContext().getEncodeConfig().isForceDisableOpenglSync() && HardwareEncodeCompatibilityTool.isNeedRunOpenGLTest()) {
      // Runs three seconds after creation, before the encode test; exceptions thrown while
      // starting it are printed and swallowed.
      new Handler().postDelayed(() -> {
        try {
          testOpenGLSyncCompatibility();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }, 3 * 1000);
    } else {
      this.stopper.shouldStopForOpenglTest();
    }
  }

  public  synchronized void testHardwareEncodeCompatibility() {
    // Only a stored true skips the test; null or false runs it again.
    Boolean result = ConfigHelper.getEncodeCompatibilityTestResult();
    if (result != null && result) {
      return;
    }
    // A fresh cache file means another run is active, or one was interrupted less than an hour
    // ago.
    if (isTestRunning()) {
      log("compatibility testing return");
      return;
    }
    // Counted before the run starts, so runs that crash are counted too.
    ConfigHelper.addHardwareEncodeTestCount();

    new Test720PCompatibility("hardware-encode-720p-test").test();
  }

  public synchronized void testOpenGLSyncCompatibility() {
    ConfigHelper.addOpenGLSyncTestCount();

    new TestOpenGLCompatibility("opengl-sync-test-thread").test();
  }

  private boolean isTestRunning() {
    if (getTestCacheFile().exists()) {
      long elapsed = System.currentTimeMillis() - getTestCacheFile().lastModified();
      // Example: a file touched 30 minutes ago gives 1,800,000 ms, below the 3,600,000 ms limit,
      // so a run is still active. A zero or negative age, such as a timestamp in the future, is
      // not.
      if (elapsed > 0
          && elapsed < 1000 * 60 * 60) {
        return true;
      }
    }
    return false;
  }

  static public File getTestCacheFile() {
    return HardwareEncodeCompatibilityTool.getTestCacheFile();
  }

  private static void log(String msg) {
    Log.i(TAG, msg);
  }
}
