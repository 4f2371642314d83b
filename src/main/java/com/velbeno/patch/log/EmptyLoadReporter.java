/*
 * Tinker LoadReporter whose callbacks all have empty bodies, so every load event passed to it is
 * dropped.
 */
package com.velbeno.patch.log;

import com.tencent.tinker.lib.reporter.LoadReporter;

import java.io.File;

/**
 * Holds no state and has no side effects, so it can stand in wherever a LoadReporter is required
 * but load events should be ignored.
 */
public class EmptyLoadReporter implements LoadReporter {
  @Override
  public void onLoadFileNotFound(File patchFile, int fileType, boolean isDirectory) {

  }

  @Override
  public void onLoadFileMd5Mismatch(File patchFile, int fileType) {

  }

  @Override
  public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {

  }

  @Override
  public void onLoadPackageCheckFail(File patchFile, int errorCode) {

  }

  @Override
  public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName) {

  }

  @Override
  public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {

  }

  @Override
  public void onLoadResult(File patchDirectory, int loadCode, long cost) {

  }

  @Override
  public void onLoadException(Throwable throwable, int errorCode) {

  }

  @Override
  public void onLoadInterpret(int type, Throwable e) {

  }

}
