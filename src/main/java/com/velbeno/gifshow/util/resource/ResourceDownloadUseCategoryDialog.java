package com.velbeno.gifshow.util.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.DownloadStatus;
import com.velbeno.utility.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads a list of resource categories through ResourceManager, showing their joint progress:
 * the listener hears onSuccess once every category is downloaded, onFailed when one fails and
 * onNetworkUnconnected when there is no network to start with. A dialog made with a failed
 * status opens on that failure and downloads when the user asks again.
 */
public class ResourceDownloadUseCategoryDialog extends ResourceDownloadBaseDialog {

  private final List<BaseCategory> mCategories;
  private final Map<String, Float> mProgress = new HashMap<>();
  private final DownloadStatus mInitialStatus;
  private boolean mFinished;

  /** A dialog that starts downloading the categories when it shows. */
  public ResourceDownloadUseCategoryDialog(Context context, List<BaseCategory> categories) {
    this(context, (DownloadStatus) null, categories);
  }

  /** A dialog that starts downloading the one category when it shows. */
  public ResourceDownloadUseCategoryDialog(Context context, BaseCategory category) {
    this(context, java.util.Collections.singletonList(category));
  }

  /** The same for an editor panel; the filters it names are the filter plugin's to download, not this dialog's. */
  public ResourceDownloadUseCategoryDialog(Context context, List<BaseCategory> categories,
      List<FilterConfig> filters) {
    this(context, categories);
  }

  public ResourceDownloadUseCategoryDialog(Context context, DownloadStatus status,
      List<BaseCategory> categories) {
    super(context, true);
    mInitialStatus = status;
    mCategories = categories == null ? new ArrayList<>() : new ArrayList<>(categories);
  }

  @Override
  public void registerReceiver(Context context, BroadcastReceiver receiver) {
    ResourceIntent.registerResourceReceiver(context, receiver);
  }

  @Override
  public void onStartDownload(boolean retry) {
    if (!retry && (mInitialStatus == DownloadStatus.DOWNLOAD_FAILED
        || mInitialStatus == DownloadStatus.DOWNLOAD_NETWORK_UNCONNECTED)) {
      showFailed();
      return;
    }
    mFinished = false;
    mProgress.clear();
    if (mCategories.isEmpty()) {
      finish(true);
      return;
    }
    if (!NetworkUtils.isNetworkConnected(getContext())) {
      showFailed();
      mFinished = true;
      if (mResourceDownloadListener != null) {
        mResourceDownloadListener.onNetworkUnconnected();
      }
      return;
    }
    showProgress(0f);
    for (BaseCategory category : mCategories) {
      mProgress.put(category.getResourceName(), 0f);
      ResourceManager.downloadImmediately(category);
    }
  }

  @Override
  public void onReceiveDownloadStatus(Context context, Intent intent) {
    Serializable category = intent.getSerializableExtra("resource.intent.action.EXTRA_BASE_CATEGORY");
    if (mFinished || !(category instanceof BaseCategory)
        || !mProgress.containsKey(((BaseCategory) category).getResourceName())) {
      return;
    }
    String name = ((BaseCategory) category).getResourceName();
    ResourceIntent.Status status =
        (ResourceIntent.Status) intent.getSerializableExtra("resource.intent.action.EXTRA_STATUS");
    if (status == ResourceIntent.Status.FAILED || status == ResourceIntent.Status.CANCELED) {
      finish(false);
      return;
    }
    mProgress.put(name, status == ResourceIntent.Status.SUCCESS ? 1f
        : intent.getFloatExtra("resource.intent.action.EXTRA_PROGRESS", 0f));
    float total = 0f;
    for (float progress : mProgress.values()) {
      total += progress;
    }
    if (total >= mProgress.size()) {
      finish(true);
    } else {
      showProgress(total / mProgress.size());
    }
  }

  private void finish(boolean success) {
    mFinished = true;
    if (success) {
      showProgress(1f);
    } else {
      showFailed();
    }
    if (mResourceDownloadListener != null) {
      if (success) {
        mResourceDownloadListener.onSuccess();
      } else {
        mResourceDownloadListener.onFailed();
      }
    }
  }
}
