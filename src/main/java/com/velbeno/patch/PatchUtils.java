/*
 * Static helpers that set Tinker up for each process and start network patch checks.
 * simpleInitTinker picks the main, patch or other process setup, and each one calls initTinker
 * with its own reporters and listener. It may then call checkNetworkPatch, which builds a
 * PatchManager and fetches whenever the app comes to the foreground. Other helpers build patch
 * file paths, read the loaded version and the apply policy stored in a patch, and hand a
 * downloaded file to Tinker's patch listener. getTinker passes no context, so it relies on the
 * instance registered by initTinkerInternal.
 */
package com.velbeno.patch;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.loader.shareutil.ShareSecurityCheck;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.velbeno.patch.log.EmptyLoadReporter;
import com.velbeno.patch.log.EmptyPatchListener;
import com.velbeno.patch.log.EmptyPatchReporter;
import com.velbeno.patch.log.MainProcessLoadReporter;
import com.velbeno.patch.log.MainProcessPatchListener;
import com.velbeno.patch.log.MainProcessPatchLogger;
import com.velbeno.patch.log.MainProcessResultService;
import com.velbeno.patch.log.PatchProcessPatchReporter;
import com.velbeno.patch.model.ApplyPolicy;
import com.velbeno.patch.model.Patch;
import com.velbeno.patch.utility.SystemUtil;

import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;

import java.io.File;
import java.util.HashMap;

public class PatchUtils {

  public static final String CONFIG_KEY_APPLY_POLICY = "applyPolicy";

  public static final String LBE_PACKAGE = "com.lbe.double";
  public static final String KXGP_PACKAGE = "com.excelliance.kxqp";

  public static final String XPOSED_PACKAGE = "de.robv.android.xposed.XposedBridge";
  /**
   * Suffix of every patch file name.
   */
  public static final String PATCH_TAIL = ".patch";

  /**
   * Creates the directory if needed and names the file after the patch MD5; for example, MD5 abc
   * in /d gives /d/abc.patch.
   */
  public static String buildPatchPath(Patch patch, String directory) {
    File folder = new File(directory);
    if (!folder.exists()) {
      folder.mkdirs();
    }

    File file = new File(folder, patch.mMd5 + PATCH_TAIL);
    return file.getAbsolutePath();
  }

  /**
   * Works only in the main process. Nothing is fetched here directly; fetch runs from onFront, and
   * the listener closure keeps the PatchManager reachable.
   */
  public static void checkNetworkPatch(ApplicationLike applicationLike, PatchLogger logger) {
    System.out.println("Tinker checkNetworkPatch");

    if (!SystemUtil.isInMainProcess(applicationLike.getApplication())) {
      System.out.println("tinker 必须在主进程才可以发出网络请求");
      return;
    }

    // The version sent is the loaded patch's version, or null when none is loaded, and then the
    // server sees no currentPatchMd5.
    PatchManager patchManager = new PatchManager(applicationLike.getApplication(),
        ShareTinkerInternals.getManifestTinkerID(applicationLike.getApplication()),
        readTinkerVersion(), PatchUtils.getPatchPath(applicationLike.getApplication()),
        logger);

    AppFrontBackHelper helper = new AppFrontBackHelper();
    helper.register(applicationLike.getApplication(), new AppFrontBackHelper.OnAppStatusListener() {
      @Override
      public void onFront() {
        System.out.println("Tinker onFront");
        patchManager.fetch(applicationLike.getApplication());
      }

      @Override
      public void onBack() {
        System.out.println("Tinker onBack");
      }
    });
  }

  public static void cleanPatch() {
    getTinker().cleanPatch();
  }

  public static String getPatchPath(Context context) {
    File file = new File(context.getFilesDir(), "patch");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file.getPath();
  }

  public static Tinker getTinker() {
    return Tinker.with(null);
  }

  /**
   * Hands the file to the listener set in initTinkerInternal; in the main process that is a
   * MainProcessPatchListener.
   */
  public static void applyPatch(String filePath) {
    getTinker().getPatchListener().onPatchReceived(filePath);
  }

  public static void initTinker(ApplicationLike tinkerApplicationLike, LoadReporter loadReporter,
      PatchReporter patchReporter, PatchListener listener) {
    // A second call, for example simpleInitTinker run twice, returns without building another
    // instance.
    if (Tinker.isTinkerInstalled()) {
      return;
    }
    initTinkerInternal(tinkerApplicationLike, loadReporter, patchReporter, listener,
        MainProcessResultService.class, new UpgradePatch());
  }

  public static void initTinkerInternal(ApplicationLike tinkerApplicationLike,
      LoadReporter loadReporter, PatchReporter patchReporter,
      PatchListener listener, Class<? extends AbstractResultService> resultServiceClass,
      AbstractPatch upgradePatch) {
    Tinker.Builder builder = new Tinker.Builder(tinkerApplicationLike.getApplication());
    builder.tinkerFlags(tinkerApplicationLike.getTinkerFlags());
    builder.loadReport(loadReporter);
    builder.listener(listener);
    builder.patchReporter(patchReporter);
    builder.tinkerLoadVerifyFlag(tinkerApplicationLike.getTinkerLoadVerifyFlag());

    // create publishes the instance that getTinker reads, and only then does install receive the
    // result service class and the patch implementation.
    Tinker t = builder.build();
    Tinker.create(t);
    t.install(tinkerApplicationLike.getTinkerResultIntent(), resultServiceClass, upgradePatch);
  }

  /**
   * 在主进程初始化Tinker
   * */
  public static void initTinkerOnMainProcess(ApplicationLike tinkerApplicationLike,
      PatchLogger logger) {
    PatchReporter patchReporter = new EmptyPatchReporter();
    MainProcessPatchListener listener = new MainProcessPatchListener(
        tinkerApplicationLike.getApplication());
    LoadReporter loadReporter = new MainProcessLoadReporter(tinkerApplicationLike, logger);
    initTinker(tinkerApplicationLike, loadReporter, patchReporter, listener);
  }

  /**
   * 在其他进程初始化Tinker
   * */
  public static void initTinkerOnOtherProcess(ApplicationLike tinkerApplicationLike) {
    PatchReporter patchReporter = new EmptyPatchReporter();
    EmptyPatchListener listener = new EmptyPatchListener();
    LoadReporter loadReporter = new EmptyLoadReporter();
    initTinker(tinkerApplicationLike, loadReporter, patchReporter, listener);
  }

  /**
   * 在patch进程初始化Tinker
   * */
  public static void initTinkerOnPatchProcess(ApplicationLike tinkerApplicationLike) {
    PatchReporter patchReporter = new PatchProcessPatchReporter(
        tinkerApplicationLike.getApplication());
    EmptyPatchListener listener = new EmptyPatchListener();
    LoadReporter loadReporter = new EmptyLoadReporter();
    initTinker(tinkerApplicationLike, loadReporter, patchReporter, listener);
  }

  /**
   * Falls back to ApplyPolicy.DEFAULT in four cases: the signature check fails, the patch has no
   * properties, the applyPolicy key is missing, or its value matches no enum constant. For
   * example, a value in a different case fails valueOf and gives DEFAULT.
   */
  public static ApplyPolicy readApplyPolicy(Context context, String patchPath) {
    ShareSecurityCheck check = new ShareSecurityCheck(context);
    if (!check.verifyPatchMetaSignature(new File(patchPath))) {
      // 校验签名失败
      return ApplyPolicy.DEFAULT;
    }

    HashMap<String, String> properties = check.getPackagePropertiesIfPresent();
    if (properties == null) {
      // 配置文件不存在
      return ApplyPolicy.DEFAULT;
    }

    String config = properties.get(CONFIG_KEY_APPLY_POLICY);
    if (config == null) {
      // applyPolicy 配置不存在
      return ApplyPolicy.DEFAULT;
    }

    try {
      return ApplyPolicy.valueOf(config);
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return ApplyPolicy.DEFAULT;
  }

  /**
   * Returns null when Tinker has not loaded a patch or has no load result.
   */
  public static String readTinkerVersion() {
    Tinker tinker = PatchUtils.getTinker();
    if (tinker.isTinkerLoaded()) {
      TinkerLoadResult info = tinker.getTinkerLoadResultIfPresent();
      if (info != null) {
        return info.currentVersion;
      }
    }
    return null;
  }

  /**
   * Walks the throwable and then each cause, checking every stack frame's class name against the
   * three package constants above. A matching frame anywhere in the chain returns true, and a null
   * throwable returns false.
   */
  public static boolean shouldDisableTinker(Throwable throwable) {
    while (true) {
      if (throwable == null) {
        break;
      }

      StackTraceElement[] stackTraceElements = throwable.getStackTrace();

      for (StackTraceElement stackTraceElement : stackTraceElements) {
        String className = stackTraceElement.getClassName();

        if (className != null && (
            className.contains(XPOSED_PACKAGE)
                || className.contains(KXGP_PACKAGE)
                || className.contains(LBE_PACKAGE))) {
          // 异常的堆栈信息中包含了Xposed、kxqp或lbe的类，
          // 可以认为与Xposed、kxqp、lbe有关
          return true;
        }
      }

      throwable = throwable.getCause();
    }

    return false;
  }

  /**
   * Uses the default logger and always asks for a network check.
   */
  public static void simpleInitTinker(ApplicationLike applicationLike) {
    simpleInitTinker(applicationLike, new MainProcessPatchLogger(), true);
  }

  /**
   * Exactly one of the three process setups runs. preload then asks for a network check, which
   * returns early outside the main process.
   */
  public static void simpleInitTinker(ApplicationLike applicationLike, PatchLogger logger, boolean preload) {
    boolean isInMainProcess = ShareTinkerInternals.isInMainProcess(applicationLike.getApplication());
    boolean isInPatchProcess = ShareTinkerInternals.isInPatchProcess(applicationLike.getApplication());

    if (isInMainProcess) {
      initTinkerOnMainProcess(applicationLike, logger);
    } else if (isInPatchProcess) {
      initTinkerOnPatchProcess(applicationLike);
    } else {
      initTinkerOnOtherProcess(applicationLike);
    }

    if (preload) {
      checkNetworkPatch(applicationLike, logger);
    }
  }
}
