/*
 * Main-process Tinker load reporter that keeps the default reporter's handling and adds analytics
 * on top of it. onLoadException stores the exception so that onLoadResult, which runs the parent's
 * handling first, can attach it to a failure event. onLoadResult reads the old and new patch
 * versions from the Tinker result intent and looks up the loaded patch md5 and the manifest tinker
 * id. It then reports a success to the server and the logger, skips the code, or logs a failure.
 */
package com.velbeno.patch.log;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.patch.NetworkManager;
import com.velbeno.patch.PatchLogger;
import com.velbeno.patch.PatchUtils;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.patch.utility.TextUtils;
import com.velbeno.utility.Utils;

import java.io.File;
import java.util.Locale;

public class MainProcessLoadReporter extends DefaultLoadReporter {
  public final PatchLogger mLogger;
  public final ApplicationLike mApplicationLike;
  /**
   * Last exception seen by onLoadException; if none was reported before onLoadResult, onLoadFailed
   * receives null.
   */
  public Throwable mLoadException;

  public MainProcessLoadReporter(ApplicationLike applicationLike, PatchLogger logger) {
    super(applicationLike.getApplication());
    mLogger = logger;
    mApplicationLike = applicationLike;
  }

  @SuppressLint("RxJavaEmptyErrorConsumer")
  private void reportPatchLoadAsync(String tinkerId, String patchMd5) {
    // Posts the network report to the UI thread; both callbacks only log the outcome to TinkerLog,
    // and a failure is printed but not retried.
    Utils.runOnUiThread(() -> NetworkManager.reportPatchLoad(tinkerId, patchMd5, new Callback<ActionResponse>() {
      @Override
      public void onSuccess(ActionResponse actionResponse) {
        TinkerLog.d("Tinker", "PatchManager reportPatchLoad onSuccess  生效成功次数");
      }

      @Override
      public void onFailure(Throwable e) {
        e.printStackTrace();
        TinkerLog.d("Tinker", "PatchManager reportPatchLoad onFailed 生效成功次数");
      }
    }));
  }

  @Override
  public void onLoadException(Throwable throwable, int errorCode) {
    super.onLoadException(throwable, errorCode);
    mLoadException = throwable;
  }

  @Override
  @SuppressLint("CheckResult")
  public void onLoadResult(File patchDirectory, int loadCode, long cost) {
    super.onLoadResult(patchDirectory, loadCode, cost);
    Intent data = mApplicationLike.getTinkerResultIntent();
    String oldPatchVersion = ShareIntentUtil.getStringExtra(data, "intent_patch_old_version");
    String newPatchVersion = ShareIntentUtil.getStringExtra(data, "intent_patch_new_version");
    boolean versionChanged = !TextUtils.equals(oldPatchVersion, newPatchVersion);
    TinkerLoadResult tinkerLoadResult = PatchUtils.getTinker().getTinkerLoadResultIfPresent();
    // If there is no load result, the md5 falls back to an empty string rather than null.
    String md5 = tinkerLoadResult != null ? tinkerLoadResult.currentVersion : "";
    String tinkerId = ShareTinkerInternals.getManifestTinkerID(PatchUtils.getTinker().getContext());

    TinkerLog.i("Tinker.TinkerLoadReporter", String.format(Locale.US, "oldVersion=%s, newVersion=%s, versionChanged=%s, tinkerId=%s, patchMd5=%s, loadCode=%d",
        oldPatchVersion, newPatchVersion, versionChanged, tinkerId, md5, loadCode));
    // Codes -1, -2 and -3 are ignored and 0 means success; every other code, positive or below -3,
    // is logged as a failure with the saved exception.
    switch (loadCode) {
      // these load codes are neither reported as success nor as failure
      case -1:
      case -2:
      case -3:
        break;
      case 0: {
        // Success is reported only when the patch version changed, so reloading the same patch on
        // later launches sends nothing.
        if (versionChanged) {
          reportPatchLoadAsync(tinkerId, md5);
          mLogger.onLoadSuccess(tinkerId, md5, true, cost);
        }
      }
      break;
      default:
        mLogger.onLoadFailed(tinkerId, md5, loadCode, mLoadException, cost);
    }
  }
}
