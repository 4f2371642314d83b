/*
 * Drives a list of InitModule objects through application startup and lifecycle phases, calling
 * the matching hook on each non-null module in list order. The list comes from ImplManager's
 * ModuleSupplier, optionally with entries swapped for cached instances by getInitTasks, and must
 * be set by getInitTasks or onApplicationAttachBaseContext before any other phase runs. Later
 * phases follow EventBus events that this object subscribes to when it is constructed. The two
 * home-screen stages each run once per home activity creation, either on an event or on delayed
 * fallbacks at 5 and 10 seconds. mPhase records the last phase started, and each module failure
 * goes through handleException.
 */
package com.velbeno.gifshow.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.SystemClock
import android.os.TransactionTooLargeException
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import com.app.exception.ExceptionReporter
import com.app.framework.context.AppContextHolder
import com.app.framework.exceptionhandler.ExceptionHandlerInitModule
import app.init.ApplicationCallbacks
import app.init.HomeActivityModule
import app.init.InitModule
import app.init.ModuleSupplier
import app.init.stage.ColdStartStage
import com.app.framework.init.launchevent.LaunchFinishEvent
import app.init.stage.WarmStartStage
import com.app.framework.lifecycle.BackgroundEvent
import app.activity.TimestampHolder
import app.ui.strings2.LaunchUtils
import com.kwai.breakpad.message.JavaExceptionMessage
import app.cache.FeatureCacheRegistry
import app.cache.LaunchLog
import com.velbeno.gifshow.splash.event.HomeSplashStateEvent
import com.velbeno.utility.SystemUtil
import com.velbeno.utility.impl.ImplManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InitManagerImpl: ApplicationCallbacks {
  private lateinit var mPhase: String
  private lateinit var mTasks: Collection<InitModule?>
  private var mDebugLaunch = false
  /**
   * Number of cached module instances found by getInitTasks; the debug count in
   * executeMethodOnAllModules is compared against it.
   */
  var mCollectedAttachMethod = 0

  /**
   * Kept through code shrinking so its class and property names stay intact; it holds a total
   * cost, a method name and costs per entry.
   */
  @Keep
  private data class MethodCostReport(
    val cost: Long,
    val method: String,
    val details: Map<String, Long>
  ) {
  }

  override fun getInitTasks(base: Context) {
    mTasks = ImplManager.create(ModuleSupplier::class.java).get()
    val collectedTasks = mTasks.toMutableList()
    val originalSize = collectedTasks!!.size
    // Cached instances are keyed by simple class name, so modules with the same simple name in
    // different packages share one entry.
    val cachedTasks = FeatureCacheRegistry.loadCache()
    mCollectedAttachMethod = cachedTasks.size
    if (mDebugLaunch) {
      LaunchLog.logDebug("collected attach method num is ${cachedTasks.size}")
    }
    // replace every module that has a cached instance with that instance
    val iterator = collectedTasks!!.listIterator()
    while (iterator.hasNext()) {
        val task = iterator.next()
        // The task!! throws on a null entry, while the phase loops skip nulls.
        if (cachedTasks.keys.contains(task!!.javaClass.simpleName)) {
            // A remove followed by an add on the list iterator puts the cached instance in the
            // removed slot, keeping order and size; for example, [A, B, C] with B cached becomes
            // [A, B', C].
            iterator.remove()
            // The cached exception handler module gets a listener whose setupExcludedExceptions
            // builds the exclusion initializer, attached before the instance goes into the list.
            if (task.javaClass.simpleName == "ExceptionHandlerInitModule") {
              (cachedTasks[task.javaClass.simpleName] as ExceptionHandlerInitModule).setExceptionListener(object: ExceptionHandlerInitModule.ExceptionListener {
                override fun setupExcludedExceptions() {
                  ExceptionHandlerWorkaround.createExcludeExceptionInitializer()
                }
              })
            }
            iterator.add(cachedTasks[task.javaClass.simpleName] as InitModule)
        }
    }
    mTasks = collectedTasks
    // Each replacement keeps the size unchanged, and a mismatch is only logged, never thrown.
    if (mTasks.size != originalSize) {
        Log.e("InitTask", "original size ${originalSize}prepared task size${mTasks.size} getInitTasks not well prepared")
    }
    // Sets a phase name so getStartStatus has a value before onApplicationAttachBaseContext runs.
    mPhase = "onApplicationAttachBaseContext"
  }

  /**
   * Runs action on each non-null module whose enableInit returns true, in list order. A throw from
   * enableInit or action goes to handleException, which either reports it and moves on to the next
   * module or rethrows it, ending this loop and the calling phase.
   */
  private fun executeMethodOnAllModules(action: (InitModule) -> Unit, functionName: String) {
    var debugLaunchPureAttachCount = 0
    for (module in mTasks) {
      if (module == null) {
        continue
      }
      if (mDebugLaunch) {
        if (SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
          val ret = try {
            // getDeclaredMethod looks only at the module's own class, so the count covers modules
            // that declare onApplicationAttachBaseContext(Context) themselves, not ones that
            // inherit it.
            module.javaClass.getDeclaredMethod("onApplicationAttachBaseContext", Context::class.java)
            true
          } catch (e: NoSuchMethodException) {
            false
          } catch (e: NullPointerException) {
            false
          } catch (e: SecurityException) {
            false
          }
          debugLaunchPureAttachCount += if (ret) 1 else 0
        }
      }
      try {
        if (module.enableInit()) {
          action(module)
        }
      } catch (throwable: Throwable) {
        handleException(throwable, functionName)
      }
    }
    if (mDebugLaunch) {
      // Compares the count found by reflection with the number of cached instances from
      // getInitTasks.
      LaunchLog.logDebug("original attach method num is ${debugLaunchPureAttachCount} isNumMatch?" + (debugLaunchPureAttachCount == mCollectedAttachMethod))
    }
  }

  private val mReportDetail = ArrayList<String>()

  override fun getReportDetail(): List<String> {
    // Returns the internal list itself, so callers see later changes to it.
    return mReportDetail
  }
  
  /**
   * Unlike executeMethodOnAllModules, this ignores enableInit and selects modules by
   * mHasOverrideActivityCreateMethod. A flagged module that is not a HomeActivityModule fails the
   * cast and goes through handleException.
   */
  private fun executeHomeCreateMethodOnAllModules(action: (HomeActivityModule) -> Unit, functionName: String) {
    for (module in mTasks) {
      if (module == null) {
        continue
      }
      try {
        if (module.mHasOverrideActivityCreateMethod) {
          action(module as HomeActivityModule)
        }
      } catch (throwable: Throwable) {
        handleException(throwable, functionName)
      }
    }
  }

  private fun handleException(throwable: Throwable, functionName: String) {
    System.err.println("init module execute $functionName error!")
    throwable.printStackTrace()
    // In huidu or debug builds every failure is rethrown; otherwise only DeadObjectException,
    // OutOfMemoryError, TransactionTooLargeException and UnsatisfiedLinkError are, and the rest
    // are reported and swallowed.
    if (SystemUtil.isHuiduOrDebug() || irreversibleException(throwable)) {
      throw throwable
    } else {
      ExceptionReporter.getInstance().report(throwable, JavaExceptionMessage(), AppContextHolder.reportType)
    }
  }

  private fun irreversibleException(throwable: Throwable): Boolean {
    return throwable is DeadObjectException
        || throwable is OutOfMemoryError
        || throwable is TransactionTooLargeException
        || throwable is UnsatisfiedLinkError
  }

  /**
   * This loads mTasks from the supplier only when getInitTasks has not prepared them, so instances
   * placed by getInitTasks are kept for this and later phases.
   */
  override fun onApplicationAttachBaseContext(base: Context) {
    if (!this::mTasks.isInitialized) {
      mTasks = ImplManager.create(ModuleSupplier::class.java).get()
    }
    mPhase = "onApplicationAttachBaseContext"
    executeMethodOnAllModules({ module -> module.onApplicationAttachBaseContext(base) }, mPhase)
  }

  override fun onApplicationCreate(application: Application) {
    mPhase = "onApplicationCreate"
    // Launch data is filled in before the modules run, so their onApplicationCreate hooks can read
    // it.
    InitModule.getCurrentLaunchData().launchIdEmpty = TextUtils.isEmpty(LaunchUtils.launchId())
    InitModule.getCurrentLaunchData().launchType = LaunchUtils.launchType()
    executeMethodOnAllModules({ module -> module.onApplicationCreate(application) }, mPhase)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: ColdStartStage) {
    // The first ColdStartStage, whether from the 5-second fallback, the splash handler or
    // elsewhere, sets the flag, and later ones return here until onHomeActivityCreate resets it.
    if (mHomeActivityDisplayed) {
      return
    }
    mPhase = "onHomeActivityDisplayedOrAfterCreate5s"
    mHomeActivityDisplayed = true
    executeMethodOnAllModules({ module -> module.onHomeActivityDisplayedOrAfterCreate5s() }, mPhase)
  }

  /**
   * Built without a Looper argument, so it binds to the looper of the thread that constructs this
   * object.
   */
  private val mHandler = Handler()

  private val mHomeActivityDisplaRunnable = Runnable { EventBus.getDefault().post(ColdStartStage()) }

  override fun onHomeActivityCreate(activity: Activity, savedInstanceState: Bundle?) {
    // Resetting both flags lets the display and load-finish stages run again for this new home
    // activity.
    mHomeActivityLoadFinished = false
    mHomeActivityDisplayed = false
    executeHomeCreateMethodOnAllModules({ module -> module.onHomeActivityCreate(activity, savedInstanceState) }, "onHomeActivityCreate")
    // These fallbacks post ColdStartStage after 5 s and WarmStartStage after 10 s; if either stage
    // already ran, its guard turns the later post into a no-op.
    mHandler.postDelayed(mHomeActivityDisplaRunnable, MAX_DELAY_HOME_ACTIVITY_DISPLAY)
    mHandler.postDelayed(mHomeLoadFinishRunnable, 10000L)
  }

  override fun onHomeActivityDestroy(activity: Activity) {
    mPhase = "onHomeActivityDestroy"
    executeMethodOnAllModules({ module -> module.onHomeActivityDestroy(activity) }, mPhase)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: WarmStartStage) {
    // Same once-per-creation guard as the cold stage, with its own flag.
    if (mHomeActivityLoadFinished) {
      return
    }
    mPhase = "onHomeActivityLoadFinishedOrAfterCreate10s"
    mHomeActivityLoadFinished = true
    mFinishReport = true
    executeMethodOnAllModules({ module -> module.onHomeActivityLoadFinishedOrAfterCreate10s() }, mPhase)
  }

  private val mHomeLoadFinishRunnable = Runnable { EventBus.getDefault().post(WarmStartStage()) }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: BackgroundEvent) {
    // Background and foreground hooks have no guard and run on every event.
    mPhase = "onBackground"
    executeMethodOnAllModules(InitModule::onBackground, mPhase)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: TimestampHolder) {
    mPhase = "onForeground"
    executeMethodOnAllModules(InitModule::onForeground, mPhase)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: LaunchFinishEvent) {
    // mLaunchFinished is never reset, so onLaunchFinish runs at most once per instance.
    if (mLaunchFinished) {
      return
    }
    mLaunchFinished = true
    executeMethodOnAllModules({ module -> module.onLaunchFinish(e) }, "onLaunchFinish")
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(e: HomeSplashStateEvent) {
    // State 4 schedules the same 5 s and 10 s stage events on a fresh handler; stages that already
    // ran for this home activity ignore them.
    if (e.mState == 4) {
      val handler = Handler()
      handler.postDelayed(Runnable { EventBus.getDefault().post(ColdStartStage()) }, MAX_DELAY_HOME_ACTIVITY_DISPLAY)
      handler.postDelayed(Runnable { EventBus.getDefault().post(WarmStartStage()) }, 10000L)
    }
  }

  init {
    // Registration happens during construction, after the property initializers declared above it
    // have run; the check avoids registering the same object twice, which EventBus rejects.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun getStartStatus(): String {
    // mPhase is lateinit, so reading it before any phase has set it throws
    // UninitializedPropertyAccessException.
    return mPhase
  }

  override fun getTimeFromStart(): Long {
    // Milliseconds since this object was constructed, measured on the elapsedRealtime clock, which
    // keeps counting through deep sleep.
    return SystemClock.elapsedRealtime() - mStartTime
  }

  private var mLaunchFinished = false
  private var mHomeActivityDisplayed = false
  private var mHomeActivityLoadFinished = false
  private var mFinishReport = false

  companion object {
    /**
     * Delay in ms for the cold-stage fallback; the load-finish fallback uses the literal 10000
     * instead.
     */
    private var MAX_DELAY_HOME_ACTIVITY_DISPLAY = 5000L
    private const val MIN_COST_FOR_REPORT = 10L
  }

  private val mStartTime: Long = SystemClock.elapsedRealtime()
}
