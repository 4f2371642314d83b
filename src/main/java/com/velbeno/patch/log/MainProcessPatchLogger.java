package com.velbeno.patch.log;

import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.velbeno.patch.PatchLogger;
import com.velbeno.patch.model.PatchResponse;

import g.n.e.k_2;

/**
 * Sends each callback as a custom stat event under "hotfix", named after the callback.
 */
public class MainProcessPatchLogger implements PatchLogger {
  @Override
  public void onQueryFailed(String tinkerId, String patchMd5, Throwable throwable) {
    System.out.println("Tinker onQueryFailed");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    // Newlines become ';' so the stack trace stays on one line. The field is an empty string when
    // there is no throwable.
    event.a("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onQueryFailed", event);
  }

  @Override
  public void onPatchQueried(String tinkerId, String patchMd5, PatchResponse response) {
    System.out.println("Tinker onPatchQueried");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("response", CommonUtils.GSON.a(response));
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchQueried", event);
  }

  @Override
  public void onTransportSuccess(String tinkerId, String patchMd5, String url, long bytesTotal, long cost) {
    System.out.println("Tinker onTransportSuccess");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("url", url);
    event.a("bytesTotal", bytesTotal);
    event.a("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onTransportSuccess", event);
  }

  @Override
  public void onTransportFailed(String tinkerId, String patchMd5, String url, long bytesWritten, long bytesTotal,
                                long cost, Throwable throwable) {
    System.out.println("Tinker onTransportFailed");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("url", url);
    event.a("bytesTotal", bytesTotal);
    event.a("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onTransportFailed", event);
  }

  @Override
  public void onPatchFailed(String tinkerId, String patchMd5, long cost,
                            Throwable throwable, String crashMessage) {
    System.out.println("Tinker onPatchFailed");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchFailed", event);
  }

  @Override
  public void onPatchSuccess(String tinkerId, String patchMd5, long cost) {
    System.out.println("Tinker onPatchSuccess");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchSuccess", event);
  }

  @Override
  public void onPatchRollback(String tinkerId, String patchMd5) {
    System.out.println("Tinker onPatchRollback");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchRollback", event);
  }

  @Override
  public void onLoadSuccess(String tinkerId, String patchMd5, boolean versionChanged, long cost) {
    System.out.println("Tinker onLoadSuccess");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onLoadSuccess", event);
  }

  @Override
  public void onLoadFailed(String tinkerId, String patchMd5, int loadCode, Throwable throwable, long cost) {
    System.out.println("Tinker onLoadFailed");
    k_2 event = new k_2();
    event.a("tinkerId", tinkerId);
    event.a("patchMd5", patchMd5);
    event.a("cost", cost);
    event.a("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onLoadFailed", event);
  }
}
