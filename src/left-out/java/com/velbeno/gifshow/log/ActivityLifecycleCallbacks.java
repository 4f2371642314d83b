/*
 * Tracks which activity and logical page is visible, so that page-view and destroy-time log events
 * go to the right place. Activity lifecycle callbacks keep a map of task id to ActivityStack, plus
 * a map of activity id to task id. Each stack holds ActivityRecords, and each record owns its page
 * records. Page switches that arrive between a pause and the next resume wait in a queue and are
 * replayed on resume. Destroy-time events are gathered when an activity pauses or is destroyed
 * while finishing, and are sent on destroy. A second lifecycle observer starts a new session after
 * a long background stay and uploads logs on stop.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.activity.StartScreenshotActivity;
import com.velbeno.gifshow.log.callbacks.BackgroundUploadCallback;
import com.velbeno.gifshow.log.callbacks.CollectDeviceInfoCallback;
import com.velbeno.gifshow.log.callbacks.CreateSessionCallback;
import com.velbeno.gifshow.log.callbacks.DestroyLogCallback;
import com.velbeno.gifshow.log.callbacks.PageFinishCallback;
import com.velbeno.gifshow.log.callbacks.PageViewCallback;
import com.velbeno.gifshow.log.model.LogPage;
import com.velbeno.gifshow.log.utils.ActivityUtils;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.reflect.JavaCalls;

import com.google.common.collect.Iterables;
import com.google.gson.JsonElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

  public Context mContext;
  public final ReportEvents mEventHelper;
  public PageViewCallback mViewCallback;
  public PageFinishCallback mFinishCallback;
  public DestroyLogCallback mDestroyLogCallback;
  public CollectDeviceInfoCallback mCollectDeviceInfoCallback;
  public CreateSessionCallback mCreateSessionCallback;
  public BackgroundUploadCallback mBackgroundUploadCallback;

  /**
   * Holds records of activities that the system destroyed without finishing. They are keyed by
   * activity id so that a recreated instance with the same id can take its old record back.
   */
  public SparseArray<ActivityRecord> mRecycledActivities = new SparseArray<>(); // activity id -> record

  public ActivityRecord mCurrentActivityPage; // 当前可见activity
  /**
   * Set true only after a tracked activity has resumed, and set false when a tracked activity
   * pauses. While it is false, switchPageTo queues pages instead of applying them.
   */
  public boolean mCurrentActivityReliable = false;

  // 当 mCurrentActivityReliable == false 时切换的页面会记录在这，待 activity resume 时再切换
  public Queue<Optional<LogPage>> mPendingPages = new LinkedBlockingQueue<>();
  /**
   * 1000 * 60 * 5 ms is 300,000 ms, or five minutes.
   */
  public static final long MAX_STAYING_BACKGROUND_TIME = 1000 * 60 * 5;
  /**
   * Starts at construction time, so an onStart within five minutes of startup does not create a
   * new session.
   */
  public long mEnterBackgroundTime = SystemClock.elapsedRealtime();
  public boolean mFirstActivityCreated = false;

  // linked hash map 保证 stack 的顺序 (lru cache)
  public LinkedHashMap<Integer, ActivityStack> mStacks = new LinkedHashMap<>();
  /**
   * A volatile immutable snapshot of mStacks.values(), rebuilt after every put or remove on
   * mStacks. getStacks and getCurrentActivityStack read it without touching the LinkedHashMap.
   */
  public volatile ImmutableList<ActivityStack> mStacksMirror = ImmutableList.of();

  // 待发送销毁事件的 activity 记录
  public List<ActivityRecord> mDestroyActivityRecords = new ArrayList<>();
  public SparseArray<Integer> mTaskIds = new SparseArray<>(); // activity id -> taskid

  /**
   * Written by the proxy handler from the most recent overridePendingTransition call. They stay 0
   * when that path is inactive or a resource id is not positive.
   */
  public long mLastEnterAnimDuration = 0, mLastExitAnimDuration = 0;
  /**
   * Reflects whether the most recently paused activity was finishing.
   */
  public boolean mIsAfterFinishAnimation = false;
  // 监听 overridePendingTransition，记录最后一个 exitAnim 和 enterAnim 动画的时长

  // 关联部分
  // LruCache 是线程安全的！
  public final LruCache<String, ImmutableList<String>> mRecentKsOrderList = new LruCache<>(50);
  public final LruCache<String, ImmutableMap<String, JsonElement>> mRecentEntryTag = new LruCache<>(50);

  public ActivityLifecycleCallbacks(Context context, ReportEvents eventHelper,
                                    PageViewCallback viewCallback,
                                    PageFinishCallback finishCallback,
                                    DestroyLogCallback destroyLogCallback,
                                    CollectDeviceInfoCallback collectDeviceInfoCallback,
                                    CreateSessionCallback createSessionCallback,
                                    BackgroundUploadCallback backgroundUploadCallback) {
    mContext = context;
    mEventHelper = eventHelper;
    mViewCallback = viewCallback;
    mFinishCallback = finishCallback;
    mDestroyLogCallback = destroyLogCallback;
    mCollectDeviceInfoCallback = collectDeviceInfoCallback;
    mCreateSessionCallback = createSessionCallback;
    mBackgroundUploadCallback = backgroundUploadCallback;

    // Runs last, after every callback field is set, because the proxy handler reads mContext.
    hookActivityManagerService();
  }

  /**
   * Replaces the process-wide cached activity manager with a dynamic proxy. The proxy forwards
   * every call and records the durations of the animations passed to overridePendingTransition.
   */
  private void hookActivityManagerService() {
    // only hook in gray/debug builds & main process
    if (!SystemUtil.isHuiduOrDebug() || !SystemUtil.isInMainProcess(mContext)) {
      return;
    }

    try {
      Object singleton;
      // From API 26 the singleton lives in ActivityManager.IActivityManagerSingleton; before that
      // it is ActivityManagerNative.gDefault. Either way, get() returns the live instance and
      // mInstance is swapped for the proxy.
      if (Build.VERSION.SDK_INT >= 26) {
        singleton = JavaCalls.getStaticField("android.app.ActivityManager", "IActivityManagerSingleton");
      } else {
        singleton = JavaCalls.getStaticField("android.app.ActivityManagerNative", "gDefault");
      }
      Object activityManager = JavaCalls.callMethod(singleton, "get");
      Class<?> iActivityManagerClz = Class.forName("android.app.IActivityManager");

      Object activityManagerProxy = Proxy.newProxyInstance(
          iActivityManagerClz.getClassLoader(),
          new Class<?>[]{iActivityManagerClz},
          (proxy, method, args) -> {
            // Only the four-argument overload is inspected; index 2 is the enter animation
            // resource and index 3 is the exit animation resource.
            if ("overridePendingTransition".equals(method.getName()) && args.length == 4) {
              int enterAnim = (int) args[2];
              if (enterAnim > 0) {
                Animation animation = AnimationUtils.loadAnimation(mContext, enterAnim);
                mLastEnterAnimDuration = animation.getDuration();
              } else {
                mLastEnterAnimDuration = 0;
              }

              int exitAnim = (int) args[3];
              if (exitAnim > 0) {
                Animation animation = AnimationUtils.loadAnimation(mContext, exitAnim);
                mLastExitAnimDuration = animation.getDuration();
              } else {
                mLastExitAnimDuration = 0;
              }
            }
            try {
              // Unwrapping InvocationTargetException makes callers see the exception the real
              // manager threw rather than a reflection wrapper.
              return method.invoke(activityManager, args);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
          });

      // Any reflection failure above lands in the empty catch and leaves the original manager in
      // place. The duration fields then stay 0.
      JavaCalls.setField(singleton, "mInstance", activityManagerProxy);
    } catch (Exception e) {
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Device info is collected once, on the first activity creation after construction.
    if (!mFirstActivityCreated) {
      mFirstActivityCreated = true;
      mCollectDeviceInfoCallback.collectDeviceInfo();
    }

    int taskId = activity.getTaskId();
    // Activities without a task (-1) are not tracked at all.
    if (taskId != -1) {
      saveActivityTaskIfNeeded(activity);
      ActivityStack stack = mStacks.get(taskId);
      // Tracks the activity only when it was not started from the launcher, or when it is the root
      // of its task.
      if (!ActivityUtils.isFromLauncher(activity) || activity.isTaskRoot()) {
        // 被 android 系统 recycle 来恢复进程时，需要找到原有的 record
        if (savedInstanceState != null) {
          // Restoring first puts the recycled record back into the stack, so containsActivity
          // below finds it and no duplicate record is created.
          restoreRecycledActivity(activity);
        }

        if (!stack.containsActivity(activity)) {
          PageRecord fromPage = null;
          if (mCurrentActivityPage != null) {
            // The new record is linked to the page that was active before this activity appeared.
            fromPage = mCurrentActivityPage.getActivePageRecord();
          }
          stack.addActivity(new ActivityRecord(activity, fromPage, mViewCallback, mEventHelper, mRecentKsOrderList, mRecentEntryTag));
        }
        mCurrentActivityStack = stack;
        mCurrentActivityPage = mCurrentActivityStack.getActivityPageRecord(activity); // 可能 null
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Activities without a saved task id are ignored; mCurrentActivityStack and
    // mCurrentActivityPage then keep their previous values.
    Integer taskId = mTaskIds.get(ActivityUtils.getActivityId(activity));
    if (taskId != null) {
      mCurrentActivityStack = mStacks.get(taskId);
      mCurrentActivityPage = mCurrentActivityStack.getActivityPageRecord(activity); // 可能 null. 某些启动分支还没创建对应的 ActivityRecord
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    int activityId = ActivityUtils.getActivityId(activity);
    Integer taskId = mTaskIds.get(activityId);
    if (taskId != null) {
      mCurrentActivityStack = mStacks.get(taskId);
      mCurrentActivityPage = mCurrentActivityStack.getActivityPageRecord(activity); // 可能 null. 某些启动分支还没创建对应的 ActivityRecord 或者 taskId = -1
      if (mCurrentActivityPage == null) {
        return;
      }

      // Runs after the null check, so only activities that already have a record can have their
      // task id corrected.
      saveActivityTaskIfNeeded(activity);

      // taskId 可能被修正
      if (!taskId.equals(mTaskIds.get(activityId))) {
        taskId = mTaskIds.get(activityId);
        mCurrentActivityStack = mStacks.get(taskId);
      }

      // 把 stack 挪到队尾（表明是最近活跃的 stack, 防止切应用/切 task 时错乱）
      mStacks.remove(taskId);
      mStacks.put(taskId, mCurrentActivityStack);
      mStacksMirror = ImmutableList.copyOf(mStacks.values());

      // 把 activity 挪到队尾 (多 activity 同时依托 stack resume 的场景需要表明正确的 stack 层级关系)
      mCurrentActivityStack.removeActivity(activity);
      mCurrentActivityStack.addActivity(mCurrentActivityPage);

      mCurrentActivityReliable = true;

      // Replays queued switches in arrival order. An absent Optional is passed on as null, because
      // LinkedBlockingQueue cannot store null.
      while (mPendingPages.size() > 0) {
        mCurrentActivityPage.switchToPage(mPendingPages.remove().orNull());
      }
      mCurrentActivityPage.onActivityResumed();
    }

    // Called for every resumed activity, tracked or not.
    StartScreenshotActivity.StartScreenshotIfNeeded(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // Read later by getFinishAnimationDiffTime.
    mIsAfterFinishAnimation = activity.isFinishing();
    if (activity.isFinishing()) {
      // Fires for every finishing activity, before the check that the activity is in the current
      // stack.
      mFinishCallback.finish();
    }
    if (mCurrentActivityStack == null || !mCurrentActivityStack.containsActivity(activity)) {
      return;
    }

    Integer taskId = mTaskIds.get(ActivityUtils.getActivityId(activity));
    if (taskId != null) {
      ActivityRecord activityPage =  mStacks.get(taskId).getActivityPageRecord(activity);
      if (activityPage != null) {
        activityPage.onActivityPaused();
        if (activity.isFinishing()) {
          // The record is removed from the stack now, but its destroy events wait until
          // onActivityDestroyed.
          mDestroyActivityRecords.add(activityPage);
          removeActivity(activity);
        }
      }
      // Stays false until the next tracked resume, so page switches in between are queued.
      mCurrentActivityReliable = false;
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Integer taskId = mTaskIds.get(ActivityUtils.getActivityId(activity));
    // A destroy without finishing means the system reclaimed the activity. Its record is set aside
    // for restoration, and no destroy events are sent.
    if (!activity.isFinishing()) {
      // 系统回收 activity (比如资源已存在/系统低内存下)
      saveRecycledActivity(activity);
      return;
    }

    // True only when the pause path did not already remove the activity, so a record is not queued
    // twice.
    if (taskId != null && mStacks.get(taskId).containsActivity(activity)) {
      mDestroyActivityRecords.add(mStacks.get(taskId).getActivityPageRecord(activity));
    }
    removeActivity(activity); // !!! 需要的信息准备好后才能删除

    // 用 destroy 的 activities 来发送事件
    for (ActivityRecord record : mDestroyActivityRecords) {
      logDestroyEvents(record);
    }
    // Clearing ensures queued records are sent only once, even when several were gathered across
    // earlier pauses.
    mDestroyActivityRecords.clear();
  }

  /**
   * Example: activity id 7 mapped to task 12 now reports task 15. Stack 15 is created if it is
   * missing, and id 7 is remapped to 15. A task id of -1 never changes the map.
   */
  private void saveActivityTaskIfNeeded(Activity activity) {
    // 保存 taskid. 修正 taskid
    int oldTaskId = Optional.fromNullable(mTaskIds.get(ActivityUtils.getActivityId(activity))).or(-1);
    int taskId = activity.getTaskId();
    if (taskId != -1 && oldTaskId != taskId) {
      if (!mStacks.containsKey(taskId)) {
        ActivityStack activityStack = new ActivityStack(taskId);
        mStacks.put(taskId, activityStack);
        mStacksMirror = ImmutableList.copyOf(mStacks.values());
      }
      mTaskIds.put(ActivityUtils.getActivityId(activity), taskId);
    }
  }

  private void removeActivity(Activity activity) {
    int activityId = ActivityUtils.getActivityId(activity);
    Integer taskId = mTaskIds.get(activityId);
    if (taskId != null) {
      mStacks.get(taskId).removeActivity(activity);
      // Dropping the mapping makes later callbacks for this instance skip the tracking paths.
      mTaskIds.remove(activityId);
    }
  }

  private void saveRecycledActivity(Activity activity) {
    int activityId = ActivityUtils.getActivityId(activity);
    Integer taskId = mTaskIds.get(activityId);
    // Saves only when the activity id differs from the instance hashCode. The mTaskIds entry is
    // kept, so restoreRecycledActivity can still find the task.
    if (taskId != null && activityId != activity.hashCode()) {
      ActivityStack stack = mStacks.get(taskId);
      if (stack != null && stack.containsActivity(activity)) {
        ActivityRecord activityRecord = stack.getActivityPageRecord(activity);
        mRecycledActivities.put(activityId, activityRecord);
        stack.removeActivity(activity);
      }
    }
  }

  private void restoreRecycledActivity(Activity activity) {
    if (mRecycledActivities.size() == 0) {
      return;
    }

    int activityId = ActivityUtils.getActivityId(activity);
    Integer taskId = mTaskIds.get(activityId);
    if (taskId != null && activityId != activity.hashCode()) {
      ActivityRecord activityRecord = mRecycledActivities.get(activityId);
      if (activityRecord != null) {
        // Rebinds the old record to the new instance before it rejoins the stack, so later
        // containsActivity lookups match it.
        activityRecord.changeActivityHash(activity);
        ActivityStack stack = mStacks.get(taskId);
        if (stack != null) {
          stack.addActivity(activityRecord);
        }
        mRecycledActivities.remove(activityId);
      }
    }
  }

  private void logDestroyEvents(ActivityRecord activityPage) {
    // Null entries can come from mDestroyActivityRecords when a stack had no record for the
    // activity.
    if (activityPage == null) {
      return;
    }

    List<ActivityRecord.EventWrapper> eventWrappers = activityPage.getEventsToLogOnDestroy();
    for (ActivityRecord.EventWrapper wrapper : eventWrappers) {
      mDestroyLogCallback.logEventPackage(wrapper.eventId, wrapper.eventPackage);
    }
    // Cleared after sending, so the same record cannot emit these events again.
    activityPage.clearEventsToLogOnDestroy();
  }

  public List<ActivityStack> getStacks() {
    // Returns a fresh copy of the snapshot, so callers never see later reorderings.
    return ImmutableList.copyOf(mStacksMirror);
  }

  public ActivityStack getCurrentActivityStack() {
    // Returns the most recently resumed or created stack, or null before any stack exists. This
    // can differ from mCurrentActivityStack, which onActivityStarted also updates.
    return Iterables.getLast(mStacksMirror, null);
  }


  public ActivityStack mCurrentActivityStack;


  public ImmutableList<String> getRecentKsOrderListOf(String key) {
    // A null key returns null directly, because LruCache.get rejects null keys.
    return key == null ? null : mRecentKsOrderList.get(key);
  }

  public ImmutableMap<String, JsonElement> getRecentEntryTagOf(String key) {
    return key == null ? null : mRecentEntryTag.get(key);
  }

  public void addEntryIdToPage(PageRecord pageRecord, String entryId, String utm) {
    // Calls made while no activity record is current are dropped.
    if (mCurrentActivityPage == null) {
      return;
    }
    mCurrentActivityPage.addEntryIdToPage(pageRecord, entryId, utm);
  }

  public void addEventToLogOnDestroy(String key, String eventId, ClientEvent.EventPackage eventPackage) {
    if (mCurrentActivityPage == null) {
      return;
    }
    mCurrentActivityPage.addEventToLogOnDestroy(key, eventId, eventPackage);
  }

  public void addSeqToPage(PageRecord pageRecord, int seq) {
    if (mCurrentActivityPage == null) {
      return;
    }
    mCurrentActivityPage.addSeqToPage(pageRecord, seq);
  }

  public PageRecord getCurrentPage() {
    return mCurrentActivityPage != null ? mCurrentActivityPage.getActivePageRecord() : null;
  }

  public PageRecord getPageRecord(LogPage logPage) {
    return mCurrentActivityPage != null ? mCurrentActivityPage.getPageRecord(logPage) : null;
  }

  /**
   * 切换页面
   *
   * 当前 activity 不可靠时，先记录到待切换队列，待 activity resume 时再切换。
   *
   * @param logPage 要切换到的页面
   */
  public void switchPageTo(LogPage logPage) {
    // While unreliable, the page is only queued. On resume, the queue replays it.
    if (!mCurrentActivityReliable) {
      mPendingPages.add(Optional.fromNullable(logPage));
    } else if (mCurrentActivityPage != null) {
      mCurrentActivityPage.switchToPage(logPage);
    }
  }

  public long getFinishAnimationDiffTime() {
    // Example: exit 300 ms and enter 200 ms after a finishing pause gives 100. If the exit is not
    // longer, or the last paused activity was not finishing, the result is 0.
    if (mIsAfterFinishAnimation && mLastExitAnimDuration > mLastEnterAnimDuration) {
      return (mLastExitAnimDuration - mLastEnterAnimDuration);
    }
    return 0L;
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    // Example: stop at 1,000,000 ms and start at 1,400,000 ms gives 400,000, which is more than
    // 300,000, so a new session id is created.
    if (SystemClock.elapsedRealtime() - mEnterBackgroundTime > MAX_STAYING_BACKGROUND_TIME) {
      mCreateSessionCallback.createNewSessionId();
    }
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    // The background start time is recorded before the upload, so onStart measures from this stop.
    mEnterBackgroundTime = SystemClock.elapsedRealtime();
    mBackgroundUploadCallback.uploadLatestLogs();
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
  }

}
