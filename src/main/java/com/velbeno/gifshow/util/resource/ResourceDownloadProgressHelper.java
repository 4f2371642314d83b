package com.velbeno.gifshow.util.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the magic models a task (a magic face) needs through ResourceManager and follows them
 * by the status broadcasts: each task's listener hears the progress, end or failure of its own
 * models, and the task's progress is the mean of its models' progress (0..1).
 */
public class ResourceDownloadProgressHelper {

  public interface DownloadListener {
    void onModelProgress(BaseCategory category, float progress);

    void onModelCompleted(BaseCategory category);

    void onModelError(BaseCategory category);
  }

  private static final ResourceDownloadProgressHelper sInstance = new ResourceDownloadProgressHelper();

  /** Per task id: the progress of each of its models by name. */
  private final Map<String, Map<String, Float>> mTasks = new ConcurrentHashMap<>();
  private final Map<String, DownloadListener> mListeners = new ConcurrentHashMap<>();
  private boolean mRegistered;

  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Serializable extra = intent.getSerializableExtra("resource.intent.action.EXTRA_BASE_CATEGORY");
      if (!(extra instanceof BaseCategory)) {
        return;
      }
      onStatus((BaseCategory) extra,
          (ResourceIntent.Status) intent.getSerializableExtra("resource.intent.action.EXTRA_STATUS"),
          intent.getFloatExtra("resource.intent.action.EXTRA_PROGRESS", 0f));
    }
  };

  public static ResourceDownloadProgressHelper getInstance() {
    return sInstance;
  }

  /** Starts the models' downloads for the task, replacing an earlier listener of the same task. */
  public synchronized void download(@NonNull String id, List<String> models, DownloadListener listener) {
    downloadResource(id, MagicEmojiResourceHelper.toCategories(models), listener);
  }

  /** The same for a task that names its resource categories. */
  public synchronized void downloadResource(@NonNull String id, List<BaseCategory> categories,
      DownloadListener listener) {
    if (!mRegistered) {
      mRegistered = true;
      ResourceIntent.registerResourceReceiver(AppContextHolder.get().getAppContext(), mReceiver);
    }
    Map<String, Float> progress = new ConcurrentHashMap<>();
    for (BaseCategory category : categories) {
      progress.put(category.getResourceName(), 0f);
    }
    mTasks.put(id, progress);
    if (listener != null) {
      mListeners.put(id, listener);
    }
    for (BaseCategory category : categories) {
      ResourceManager.downloadImmediately(category);
    }
  }

  public boolean isDownloading(@NonNull String id) {
    return mTasks.containsKey(id);
  }

  /** Stops telling the task's listener and forgets the task (its downloads run on). */
  public void removeListener(@NonNull String id) {
    mListeners.remove(id);
    mTasks.remove(id);
  }

  /** The task's progress, 0..1; 0 for a task not running. */
  public float getDownloadTaskProgress(@NonNull String id) {
    Map<String, Float> progress = mTasks.get(id);
    if (progress == null || progress.isEmpty()) {
      return 0f;
    }
    float total = 0f;
    for (float value : progress.values()) {
      total += value;
    }
    return total / progress.size();
  }

  private void onStatus(BaseCategory category, ResourceIntent.Status status, float value) {
    String name = category.getResourceName();
    for (Map.Entry<String, Map<String, Float>> task : mTasks.entrySet()) {
      Map<String, Float> progress = task.getValue();
      if (!progress.containsKey(name)) {
        continue;
      }
      DownloadListener listener = mListeners.get(task.getKey());
      if (status == ResourceIntent.Status.SUCCESS) {
        progress.put(name, 1f);
        if (listener != null) {
          listener.onModelCompleted(category);
        }
      } else if (status == ResourceIntent.Status.FAILED || status == ResourceIntent.Status.CANCELED) {
        if (listener != null) {
          listener.onModelError(category);
        }
      } else {
        progress.put(name, value);
        if (listener != null) {
          listener.onModelProgress(category, value);
        }
      }
    }
  }
}
