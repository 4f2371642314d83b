/*
 * PatchLogger that turns each patch lifecycle callback into an Azeroth custom stat event under the
 * "hotfix" key, named after the callback. Each method prints a marker line to stdout, builds a
 * JsonObject holding the tinker id and patch md5, and adds the fields relevant to that stage.
 * These can be cost, url, byte total, a flattened error trace or the serialized query response.
 * The object is then handed to the Azeroth logger, and no state is kept between calls.
 */
package com.velbeno.patch.log;

import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.velbeno.patch.PatchLogger;
import com.velbeno.patch.model.PatchResponse;

import com.google.gson.JsonObject;

public class MainProcessPatchLogger implements PatchLogger {
  @Override
  public void onQueryFailed(String tinkerId, String patchMd5, Throwable throwable) {
    System.out.println("Tinker onQueryFailed");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    // Stack traces are flattened to one line by turning each newline into ';'; a null throwable
    // gives an empty string, so the error field is always present.
    event.addProperty("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    // The second argument is an empty string in every call in this class, and the event name
    // repeats the callback name.
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onQueryFailed", event);
  }

  @Override
  public void onPatchQueried(String tinkerId, String patchMd5, PatchResponse response) {
    System.out.println("Tinker onPatchQueried");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    // The whole query response is serialized with the shared Gson instance and stored as a JSON
    // string inside the event, not as a nested object.
    event.addProperty("response", CommonUtils.GSON.toJson(response));
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchQueried", event);
  }

  @Override
  public void onTransportSuccess(String tinkerId, String patchMd5, String url, long bytesTotal, long cost) {
    System.out.println("Tinker onTransportSuccess");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    event.addProperty("url", url);
    event.addProperty("bytesTotal", bytesTotal);
    event.addProperty("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onTransportSuccess", event);
  }

  @Override
  public void onTransportFailed(String tinkerId, String patchMd5, String url, long bytesWritten, long bytesTotal,
                                long cost, Throwable throwable) {
    System.out.println("Tinker onTransportFailed");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    event.addProperty("url", url);
    event.addProperty("bytesTotal", bytesTotal);
    event.addProperty("cost", cost);
    event.addProperty("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onTransportFailed", event);
  }

  @Override
  public void onPatchFailed(String tinkerId, String patchMd5, long cost,
                            Throwable throwable, String crashMessage) {
    System.out.println("Tinker onPatchFailed");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    // Uses the same one-line error format as the other failure events, so all error fields can be
    // parsed alike.
    event.addProperty("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchFailed", event);
  }

  @Override
  public void onPatchSuccess(String tinkerId, String patchMd5, long cost) {
    System.out.println("Tinker onPatchSuccess");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    event.addProperty("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchSuccess", event);
  }

  @Override
  public void onPatchRollback(String tinkerId, String patchMd5) {
    System.out.println("Tinker onPatchRollback");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onPatchRollback", event);
  }

  @Override
  public void onLoadSuccess(String tinkerId, String patchMd5, boolean versionChanged, long cost) {
    System.out.println("Tinker onLoadSuccess");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    event.addProperty("cost", cost);
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onLoadSuccess", event);
  }

  @Override
  public void onLoadFailed(String tinkerId, String patchMd5, int loadCode, Throwable throwable, long cost) {
    System.out.println("Tinker onLoadFailed");
    JsonObject event = new JsonObject();
    event.addProperty("tinkerId", tinkerId);
    event.addProperty("patchMd5", patchMd5);
    event.addProperty("cost", cost);
    event.addProperty("error", throwable != null ? Log.getStackTraceString(throwable).replace('\n', ';') : "");
    Azeroth.get().getLogger().addCustomStatEvent("hotfix", "", "onLoadFailed", event);
  }
}
