/*
 * Tinker PatchReporter that ignores every patch event. Each overridden callback has an empty body,
 * and so does the extra onPatchDexCompositeTime.
 */
package com.velbeno.patch.log;

import android.content.Intent;

import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class EmptyPatchReporter implements PatchReporter {
  @Override
  public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {

  }

  @Override
  public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {

  }

  @Override
  public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable throwable) {

  }

  @Override
  public void onPatchResult(File patchFile, boolean success, long cost) {

  }

  @Override
  public void onPatchPackageCheckFail(File patchFile, int errorCode) {

  }

  @Override
  public void onPatchServiceStart(Intent intent) {

  }

  @Override
  public void onPatchException(File patchFile, Throwable e) {

  }

  @Override
  public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {

  }

  public void onPatchDexCompositeTime(File dexFiles, long cost) {

  }
}
