/*
 * Drives the patch cycle in the main process. fetch queries the server, and handleResponse filters
 * the answer: it either rolls back or hands a new patch to PatchTransporter. The transporter's
 * result comes back through TransportListener to onTransportSuccess, which checks the size,
 * reports the download and gives the file to Tinker. The merge result arrives later as a
 * PatchResultEvent on EventBus, where it is logged and, on success, reported. mPendingPatch is the
 * shared state: while it is non-null, fetch sends no query in the main process.
 */
package com.velbeno.patch;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.patch.log.MainProcessPatchLogger;
import com.velbeno.patch.log.MainProcessResultService;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.patch.model.ApplyPolicy;
import com.velbeno.patch.model.Patch;
import com.velbeno.patch.model.PatchResponse;
import com.velbeno.patch.utility.SystemUtil;
import com.velbeno.patch.utility.TextUtils;
import com.velbeno.utility.Utils;

import com.tencent.tinker.lib.service.PatchResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatchManager {

  /**
   * MD5 of the patch loaded now, possibly null; it is sent with every query and report and
   * compared with each offered patch.
   */
  public final String mCurrentPatchMd5;
  public final String mTinkerId;
  public final PatchLogger mLogger;
  public final PatchTransporter mTransporter;
  /**
   * Patch handed to the transporter by handleResponse; a later response offering the same MD5 is
   * ignored.
   */
  public Patch mPendingPatch;

  public PatchManager(ApplicationLike appLike, String tinkerId, String currentPatchMd5, String directory,
      PatchLogger logger) {
    this(appLike.getApplication(), tinkerId, currentPatchMd5, directory, logger);
  }

  /**
   * Fails the constructor in any other process, before any field is assigned or the EventBus
   * registration happens.
   */
  private void ensureMainProcess(Context context) {
    if (!SystemUtil.isInMainProcess(context)) {
      throw new RuntimeException("Tinker Must run on main process!");
    }
  }

  /**
   * Logging comes first, so every response is recorded even when Tinker is disabled. Example: the
   * offered patch has the same tinkerId and MD5 "b", the current MD5 is "a" and nothing is
   * pending, so it is stored as pending and downloaded. A rollback flag wins over any patch in the
   * same response.
   */
  private void handleResponse(PatchResponse response) {
    mLogger.onPatchQueried(mTinkerId, mCurrentPatchMd5, response);

    if (!PatchUtils.getTinker().isTinkerEnabled()) {
      return;
    }

    if (response.mRollback) {
      rollback();
      return;
    }

    Patch patch = response.mAvailablePatch;
    if (patch == null) {
      return;
    }

    if (!TextUtils.equals(patch.mTinkerId, mTinkerId)) {
      // 不是目标tinkerId的补丁包
      return;
    }

    if (TextUtils.equals(patch.mMd5, mCurrentPatchMd5)) {
      // 补丁包和当前是同一个，不需要升级
      return;
    }

    if (mPendingPatch != null && TextUtils.equals(patch.mMd5, mPendingPatch.mMd5)) {
      // 下载中
      return;
    }

    mPendingPatch = patch;

    mTransporter.transport(patch);
  }

  /**
   * Runs on the thread TransportListener posts to; it only logs, and mPendingPatch is left as it
   * was.
   */
  private void onTransportFailed(
      Patch patch,
      long bytesDownloaded,
      long bytesTotal,
      long costTime,
      Throwable throwable) {
    mLogger.onTransportFailed(mTinkerId, mCurrentPatchMd5, patch.mUrl, bytesDownloaded, bytesTotal,
        costTime, throwable);
  }

  @SuppressLint("CheckResult")
  private void onTransportSuccess(
      Patch patch,
      String path,
      long bytesTotal,
      long timeCost) {
    // A size mismatch is logged as a transport failure, with both byte counts set to the received
    // total.
    try {
      verifyDownloadResult(patch, bytesTotal); // 下载结果检测
    } catch (Exception e) {
      onTransportFailed(patch, bytesTotal, bytesTotal, timeCost, e);
      return;
    }

    // Only a non-empty download is reported and applied, and applying waits for the download
    // report to finish. The file is applied whether or not the report succeeds.
    if (bytesTotal > 0) {
      NetworkManager.reportPatchDownload(mTinkerId, mCurrentPatchMd5, patch.mMd5,
          new Callback<ActionResponse>() {
            @Override
            public void onSuccess(ActionResponse actionResponse) {
              mLogger.onTransportSuccess(mTinkerId, mCurrentPatchMd5, patch.mUrl, bytesTotal,
                  timeCost);
              PatchUtils.applyPatch(path);
            }

            @Override
            public void onFailure(Throwable throwable) {
              mLogger.onTransportSuccess(mTinkerId, mCurrentPatchMd5, patch.mUrl, bytesTotal,
                  timeCost);
              PatchUtils.applyPatch(path);
            }
          });
    }
  }

  /**
   * Does nothing when no patch is loaded. Otherwise Tinker's patch is cleaned, the rollback is
   * logged and the KILL_ON_BACKGROUND applier runs with Tinker's context.
   */
  private void rollback() {
    if (!TextUtils.isEmpty(mCurrentPatchMd5)) {
      PatchUtils.cleanPatch();
      mLogger.onPatchRollback(mTinkerId, mCurrentPatchMd5);

      ApplyPolicy.KILL_ON_BACKGROUND.mApplier
          .apply(PatchUtils.getTinker().getContext());
    }
  }

  /**
   * Example: mTotalSize 1000 with 998 bytes received throws, and onTransportSuccess turns that
   * into a failure log.
   */
  private void verifyDownloadResult(Patch patch, long bytesTotal) {
    if (bytesTotal != patch.mTotalSize) {
      throw new RuntimeException(String
          .format("Tinker Expect bytes=%d, read bytes=%s", patch.mTotalSize, bytesTotal));
    }
  }

  public PatchManager(Context context, String tinkerId, String currentVersion,
      String patchDirectory) {
    this(context, tinkerId, currentVersion, patchDirectory, new MainProcessPatchLogger());
  }

  /**
   * Registers with EventBus last, so onEventMainThread can receive results only once all final
   * fields are set.
   */
  public PatchManager(Context context, String tinkerId, String currentVersion, String directory,
      PatchLogger logger) {
    ensureMainProcess(context);

    mLogger = logger;
    mTinkerId = tinkerId;
    mCurrentPatchMd5 = currentVersion;
    mTransporter = new PatchTransporter(directory, new TransportListener());

    EventBus.getDefault().register(this);
  }

  @SuppressLint("CheckResult")
  public void fetch(Context context) {
    // The query is skipped for a disabled Tinker or a pending patch only in the main process; in
    // any other process the request always goes out.
    if (SystemUtil.isInMainProcess(context) &&
        (!PatchUtils.getTinker().isTinkerEnabled() || mPendingPatch != null)) {
      // tinker 已经被禁用了 或者 已经有待下载的补丁 这样就不重新request请求
      return;
    }
    NetworkManager.queryPatch(mTinkerId, mCurrentPatchMd5, new Callback<PatchResponse>() {
      @Override
      public void onSuccess(PatchResponse response) {
        handleResponse(response);
      }

      @Override
      public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        mLogger.onQueryFailed(mTinkerId, mCurrentPatchMd5, throwable);
      }
    });
  }

  /**
   * Receives merge results on the main thread. On success it logs and reports the merged version
   * and ignores the report's outcome; on failure it only logs, with the extra message.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @SuppressLint("CheckResult")
  public void onEventMainThread(MainProcessResultService.PatchResultEvent event) {
    PatchResult result = event.mResult;

    if (result.isSuccess) {
      mLogger.onPatchSuccess(mTinkerId, result.patchVersion, result.costTime);
      NetworkManager.reportPatchComposited(mTinkerId, event.mResult.patchVersion,
          new Callback<ActionResponse>() {
            @Override
            public void onSuccess(ActionResponse actionResponse) {
              // no op
            }

            @Override
            public void onFailure(Throwable throwable) {
              // no op
            }
          });
    } else {
      mLogger.onPatchFailed(mTinkerId, result.patchVersion, result.costTime, result.e,
          event.mExtraException);
    }
  }

  /**
   * Bridges PatchTransporter's worker thread to this manager by passing each result through
   * Utils.runOnUiThread before the handlers above run.
   */
  public class TransportListener implements PatchTransporter.Listener {

    @Override
    public void onFailed(
        Patch patch,
        long bytesDownloaded,
        long bytesTotal,
        long costTime,
        Throwable throwable) {
      Utils.runOnUiThread(() -> PatchManager.this
          .onTransportFailed(patch, bytesDownloaded, bytesTotal, costTime, throwable));
    }

    @Override
    public void onSuccess(
        Patch patch,
        String path,
        long bytesTotal,
        long costTime) {
      Utils.runOnUiThread(() -> PatchManager.this
          .onTransportSuccess(patch, path, bytesTotal, costTime));
    }
  }
}
