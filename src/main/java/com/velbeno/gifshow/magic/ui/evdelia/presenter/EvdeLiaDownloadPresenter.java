/*
 * Drives the download-state UI of one effect cell in a recycler list, using a progress bar, a
 * cover whose alpha drops to 0.5 while loading, and a not-downloaded flag. On bind it picks one of
 * four states: pre-downloaded, task running or queued, files present, or files missing. Downloads
 * start in beginDownloadManually, which gives the scheduler a listener whose callbacks feed
 * notifyProgress, notifyCompleted and notifyFailed, each guarded by an id check against the
 * currently bound model. At most one listener is tracked in mDownloadListenerInfo; it is removed
 * before a new one is made and on destroy. Pre-downloaded items skip most UI changes unless
 * selected.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadManager;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadScheduler;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.event.EvdeLiaAutoCleanEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicDownloadLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvdeLiaDownloadPresenter extends RecyclerPresenter<EvdeLia> {
  public static final String TAG = "EvdeLiaDownloadPresenter";
  private static final String LOG_TAG = "EvdeLiaPresenter";

  public EvdeLiaAdapter mAdapter;
  /**
   * Last progress shown: 0 after notifyUnDownloaded, 100 after notifyDownloaded, and never lowered
   * below the bar's current value by notifyProgress.
   */
  public int mProgress;
  /**
   * Kept so the exact listener added to the download manager can be removed later, even after the
   * cell is bound to another item.
   */
  public DownloadListenerInfo mDownloadListenerInfo;

  /**
   * 启动自动下载的魔法表情
   * true，false需要用户手动点击
   */
  public boolean mIsChildAutoDownload;

  public EvdeLiaDownloadPresenter(EvdeLiaAdapter adapter) {
    mAdapter = adapter;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Needed for onEventMainThread to receive cleanup events; balanced by the unregister in
    // onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onBind() {
    // Reset on each bind so a recycled cell starts in auto mode; beginDownloadManually overwrites
    // it with the caller's flag.
    mIsChildAutoDownload = true;
    // Clears the bar so a recycled view does not keep the previous item's value, which
    // notifyProgress would otherwise refuse to go below.
    resetProgress();
    EvdeLia evdeLia = getModel();
    boolean isPreDownloaded = EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(evdeLia);
    // Pre-downloaded items show as downloaded only when they are selected and their files exist;
    // otherwise they show as not downloaded.
    if (isPreDownloaded) {
      boolean isSelected = isSelected();
      /**
                 * 选中时才展示已下载，否则展示未下载
                 */
      if (isSelected && !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(getModel())) {
        fakePreDownloadedProgress(getModel(), () -> notifyDownloaded());
      } else {
        notifyUnDownloaded();
      }
    } else if (EvdeLiaDownloadScheduler.isDownloadingOrWaiting(evdeLia)) {
      String cacheKey = evdeLia != null ? evdeLia.getUniqueIdentifier() : null;
      Log.v(LOG_TAG, "onBind downloading" + evdeLia.mName);
      IEvdeLiaDownloader downloadSystem = EvdeLiaDownloadManager.getInstance();
      downloadSystem.addListener(getModel(), createMagicDownloadListener(evdeLia));
      int cacheProgress = downloadSystem.getDownloadTaskProgress(cacheKey);
      notifyProgress(cacheProgress);
    } else if (!EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
      Log.v(LOG_TAG, "onBind noNeedDownload" + evdeLia.mName);
      notifyDownloaded();
    } else {
      // Files are needed and no task exists; notifyFailed resets the UI and may also post an
      // unselect event.
      Log.v(LOG_TAG, "onBind downloadFailed" + evdeLia.mName);
      notifyFailed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    removeListener();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EvdeLiaAutoCleanEvent event) {
    EvdeLia evdeLia = getModel();
    if (evdeLia == null || event.mEvdeLiaFileKeyList.isEmpty()) {
      return;
    }
    // Clears this item's existence flag whenever a non-empty cleanup list arrives, even when its
    // own file is not in the list.
    EvdeLiaResourceHelper.sMagicExistMap.put(evdeLia.mId, false);
    File evdeLiaResourceFile = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia);
    // Only a match between this item's absolute file path and an entry in the list resets the
    // cell's UI.
    if (event.mEvdeLiaFileKeyList.contains(evdeLiaResourceFile.getAbsolutePath())) {
      notifyFailed();
    }
  }

  /**
   * Has an effect only when the bound model's files already exist: it plays the short progress
   * animation and then asks the adapter's listener to select the bound model. The existence check
   * uses getModel(), not the argument.
   */
  public void handlePreDownloaded(EvdeLia evdeLia) {
    final boolean isNeedDownloadEvdeLia =
            EvdeLiaResourceHelper.isNeedDownloadEvdeLia(getModel());
    /**
                 * 模拟进度动画，进度0->100
                 */
    if (!isNeedDownloadEvdeLia) {
      fakePreDownloadedProgress(
              evdeLia,
              () -> {
                /**
                 * 动画结束后选中该特效
                 */
                if (mAdapter.getSelectEvdeLiaListener() != null) {
                  mAdapter
                          .getSelectEvdeLiaListener()
                          .selectEvdeLia(getView(), getModel());
                }
              });
    }
  }

  /**
   * 注意：
   * 1.如果表情已经存在，则直接通知下载完成
   * 2.开始下载时显示进度条
   */
  public void beginDownloadManually(EvdeLia evdeLia, boolean isAutoDownload) {
    EvdeLiaController.onEvdeLiaDownloadStarted(evdeLia);
    // The result is passed to the logger and also allows a second download to start while one is
    // already running.
    boolean isUpdateDownloadState =
            EvdeLiaPreDownloadHelper.getInstance().markDownloadManually(evdeLia);
    mIsChildAutoDownload = isAutoDownload;
    // Files already exist: the item completes and is applied right away, a task event is logged,
    // and the scheduler is never called.
    if (!EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
      Log.i(LOG_TAG, "beginDownloadManually，已下载完成" + getModel().mName);
      notifyCompleted(true);
      // For example, an auto download logs -1, and a manual tap logs the adapter's span count,
      // such as 4.
      int spanCount = (isAutoDownload) ? -1 : mAdapter.getSpanCount();
      MagicDownloadLogger.logEvdeLiaDownloadTaskEvent(
              7,
              Logger.getCurrentUrl(),
              evdeLia,
              0L,
              spanCount,
              isUpdateDownloadState);
      return;
    }
    // Skips a duplicate start, unless markDownloadManually reported a state change.
    if (EvdeLiaDownloadScheduler.isDownloading(evdeLia) && !isUpdateDownloadState) {
      return;
    }
    int spanCount = (isAutoDownload) ? -1 : mAdapter.getSpanCount();
    EvdeLiaDownloadScheduler.download(
            evdeLia,
            createMagicDownloadListener(evdeLia),
            MagicDownloadLogger.createDownloadMonitorForLog(
                    evdeLia, Logger.getCurrentUrl(), spanCount));
    Log.i(LOG_TAG, "beginDownloadManually，真正开始下载" + evdeLia.mName);
    // Identity check, because the item passed in may no longer be the one this cell is bound to;
    // only then is the UI switched to a progress bar at 0.
    if (getModel() == evdeLia) {
      notifyUnDownloaded();
      notifyProgress(0);
    }
  }

  @NonNull
  private MagicDownloadListener createMagicDownloadListener(EvdeLia evdeLia) {
    removeListener();
    MagicDownloadListener downloadListener =
            new MagicDownloadListener() {
              @Override
              public void onProgress(EvdeLia sourceEvdeLia, int progress, int total) {
                if (getModel() == null || !getModel().mId.equals(sourceEvdeLia.mId)) {
                  return;
                }
                if (isCreated()) {
                  notifyProgress(progress);
                }
              }

              @Override
              public void onCompleted(EvdeLia sourceEvdeLia) {
                Log.d(LOG_TAG, "onCompleted" + sourceEvdeLia.mName);
                if (getModel() == null || !getModel().mId.equals(sourceEvdeLia.mId) || !isCreated()) {
                  Log.i(LOG_TAG, "onCompleted getModel is not equals");
                  return;
                }
                // Passing true lets completion also select the effect through applyOnCompleted.
                notifyCompleted(true);
              }

              @Override
              public void onFailed(EvdeLia sourceEvdeLia, Throwable e) {
                Log.d(LOG_TAG, "onFailed " + sourceEvdeLia.mName);
                if (getModel() == null || !getModel().mId.equals(sourceEvdeLia.mId) || !isCreated()) {
                  Log.i(LOG_TAG, "onFailed getModel is not equals");
                  return;
                }
                notifyFailed();
              }
            };
    mDownloadListenerInfo = new DownloadListenerInfo(evdeLia, downloadListener);
    return downloadListener;
  }

  public void notifyCompleted(boolean isApplyImmediately) {
    EvdeLia evdeLia = getModel();
    if (evdeLia == null) {
      return;
    }
    // A pre-downloaded item that is not selected keeps its UI and its existence flag unchanged.
    if (shouldAvoidUiChangeForPreDownload()) {
      Log.i(LOG_TAG, "notifyCompleted skip" + getModel().mName);
      return;
    }
    notifyDownloaded();
    // Records the resource as present so other code reading the shared map sees it without a file
    // check.
    EvdeLiaResourceHelper.sMagicExistMap.put(evdeLia.mId, true);
    Log.i(LOG_TAG, "notifyCompleted " + evdeLia.mName);
    if (isApplyImmediately) {
      applyOnCompleted();
    }
  }

  /**
   * 恢复为未下载状态，必要时取消选中自动下载的首个子特效
   */
  private void notifyFailed() {
    // Besides resetting the UI, it posts an unselect event only when all of these hold: the item
    // is the globally selected effect, it is the first supported child of a multi-effect parent,
    // and it was auto-downloaded.
    EvdeLia evdeLia = getModel();
    if (evdeLia == null) {
      return;
    }
    if (shouldAvoidUiChangeForPreDownload()) {
      return;
    }
    notifyUnDownloaded();
    // 当前被选中的特效
    EvdeLia lastSelectItem = MagicSelectDataHelper.sSelectedEvdeLia;
    if (lastSelectItem == null) {
      return;
    }
    if (!TextUtils.equals(lastSelectItem.mId, evdeLia.mId)) {
      return;
    }
    // 获取当前子集的父特效
    EvdeLia parentEvdeLia = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
    // Ends here when the item has no multi-effect parent.
    if (!EvdeLia.isMultiEvdeLia(parentEvdeLia)) {
      return;
    }
    List<EvdeLia> childEvdeLiaList =
            EvdeLiaController.getSupportMagicFaces(parentEvdeLia.mEvdeLiaList);
    if (CollectionUtils.isEmpty(childEvdeLiaList)) {
      return;
    }
    // 过滤不是首选的子特效
    EvdeLia firstChildMagic = childEvdeLiaList.get(0);
    if (firstChildMagic == null) {
      return;
    }
    if (!TextUtils.equals(firstChildMagic.mId, evdeLia.mId)) {
      return;
    }
    // 只处理自动下载的子特效
    if (!mIsChildAutoDownload) {
      return;
    }
    EventBus.getDefault()
            .post(
                    new EvdeLiaUnSelectEvent(
                            null,
                            evdeLia.mId,
                            mAdapter.getMagicEmojiPageIdentify(),
                            true));
  }

  public void notifyUnDownloaded() {
    EvdeLia evdeLia = getModel();
    // Runs without any pre-download check and even when the model is null; only the flag step
    // requires a non-null, non-multi item.
    mProgress = 0;
    findViewById(R.id.download_progress).setVisibility(View.INVISIBLE);
    findViewById(R.id.magic_emoji_cover).setAlpha(1.0f);
    // Multi-effect parents never show the not-downloaded flag.
    if (evdeLia != null && !EvdeLia.isMultiEvdeLia(evdeLia)) {
      findViewById(R.id.undownload_flag).setVisibility(View.VISIBLE);
    }
  }

  public void notifyDownloaded() {
    if (getModel() == null) {
      return;
    }
    Log.d(LOG_TAG, "notifyDownloaded" + getModel().mName);
    // Pre-downloaded items leave their views untouched, so callers see no change for them.
    if (EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(getModel())) {
      Log.d(LOG_TAG, "notifyDownloaded skip" + getModel().mName);
      return;
    }
    ViewUtil.setViewVisibility(findViewById(R.id.download_progress), View.INVISIBLE, false);
    ViewUtil.setViewVisibility(findViewById(R.id.undownload_flag), View.INVISIBLE, false);
    findViewById(R.id.magic_emoji_cover).setAlpha(1.0f);
    // The bar is cleared while mProgress records 100, so a later download starts its bar from 0.
    resetProgress();
    mProgress = 100;
  }

  /**
   * Pairs a listener with the item it was registered for, because removal needs that item and not
   * the currently bound model.
   */
  private static class DownloadListenerInfo {
    public EvdeLia mEvdeLia;
    public MagicDownloadListener mDownloadListener;

    public DownloadListenerInfo(EvdeLia evdeLia, MagicDownloadListener downloadListener) {
      mEvdeLia = evdeLia;
      mDownloadListener = downloadListener;
    }
  }

  private void applyOnCompleted() {
    Log.i(TAG, "applyOnCompleted");
    // Note: Don't apply the specified pre downloaded magic face as default.
    if (EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(getModel())) {
      Log.i(TAG, "isPreDownloaded abort");
      return;
    }
    EvdeLia selectedItem = getModel();
    // An effect is auto-selected only if it is still the last one the user selected, its index
    // matches the position stored for the current tab (when the tab is not -1 and a position is
    // stored), and a select listener exists. For example, tab 2 storing position 5 while the
    // item's index is 3 prevents selection.
    EvdeLia lastSelectItem = MagicSelectDataHelper.sSelectedEvdeLia;
    int tabSelectedPos = mAdapter.getTabPos();
    Integer lastSelectItemPos = MagicSelectDataHelper.sSelectedPositionMap.get(tabSelectedPos);
    /**
             * 只有下载完成的是最后选中的特效时才自动选中
             */
    if (lastSelectItem == null
            || !lastSelectItem.equals(selectedItem)
            || (tabSelectedPos != -1 && lastSelectItemPos != null && lastSelectItemPos != lastSelectItem.mMagicEmojiIndex)
            || mAdapter.getSelectEvdeLiaListener() == null) {
      Log.i(
              TAG,
              "don't select magic. lastSelectItem:"
                      + lastSelectItem
                      + " selectedItem:"
                      + selectedItem
                      + " tabPos:"
                      + tabSelectedPos
                      + " lastSelectItem.mMagicEmojiIndex:"
                      + ((lastSelectItem == null) ? null : lastSelectItem.mMagicEmojiIndex)
                      + " tabSelectedPos:"
                      + lastSelectItemPos);
      return;
    }
    mAdapter.getSelectEvdeLiaListener().selectEvdeLia(getView(), lastSelectItem);
  }

  private boolean shouldAvoidUiChangeForPreDownload() {
    // True only for an item that is pre-downloaded and not selected.
    return EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(getModel()) && !isSelected();
  }

  private void notifyProgress(int progress) {
    // Pre-downloaded items keep their current look, so this also silences the animation updates
    // for them.
    if (EvdeLiaPreDownloadHelper.getInstance().isPreDownloaded(getModel())) {
      return;
    }
    findViewById(R.id.undownload_flag).setVisibility(View.INVISIBLE);
    findViewById(R.id.magic_emoji_cover).setAlpha(0.5f);
    ProgressBar progressBar = (ProgressBar) findViewById(R.id.download_progress);
    progressBar.setVisibility(View.VISIBLE);
    mProgress = progress;
    // Keeps progress from going backwards. For example, with the bar at 60 and an update of 40,
    // the bar stays at 60 and an error is logged.
    if (progress < progressBar.getProgress()) {
      mProgress = progressBar.getProgress();
      Log.e(LOG_TAG, progress + " getProgressError:" + mProgress);
    }
    progressBar.setProgress(mProgress);
    progressBar.invalidate();
  }

  private void resetProgress() {
    ((ProgressBar) findViewById(R.id.download_progress)).setProgress(0);
  }

  private boolean isSelected() {
    // Counts both the selected id itself and any child of it as selected.
    return EvdeLiaPresenter.isEvdeLiaEqualsOrSubEvdeLia(getModel(), mAdapter.getSelectedEvdeLiaId());
  }

  private void removeListener() {
    // Safe to call repeatedly, because the field is nulled after removal.
    if (mDownloadListenerInfo != null) {
      EvdeLiaDownloadManager.getInstance()
              .removeListener(
                      mDownloadListenerInfo.mEvdeLia, mDownloadListenerInfo.mDownloadListener);
      mDownloadListenerInfo = null;
    }
  }

  /**
   * 模拟进度动画整个过程进度0->100
   */
  private void fakePreDownloadedProgress(EvdeLia evdeLia, Runnable callback) {
    // Marks the item first, then animates from 0 to 100 over 200 ms and sends each frame through
    // notifyProgress.
    EvdeLiaPreDownloadHelper.getInstance().markDownloadManually(evdeLia);
    ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(200);
    animator.addUpdateListener(
            (animation -> notifyProgress((Integer) animation.getAnimatedValue())));
    animator.addListener(
            new AnimatorListenerAdapter() {

              @Override
              public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the callback runs in that case too.
                if (callback != null) {
                  callback.run();
                }
              }
            });
    animator.start();
  }
}
