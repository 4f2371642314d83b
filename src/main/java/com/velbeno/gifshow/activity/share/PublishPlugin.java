package com.velbeno.gifshow.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.model.LocationResponse;
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

/**
 * Contract of the share (publish) page plugin: builds and opens the share page for an edited work,
 * and gives the callback the page hands its result to.
 */
public interface PublishPlugin extends Plugin {

  void preloadShareActivity(Context context, SharePageParam param);

  void startShareActivity(Activity activity, SharePageParam param);

  Intent buildShareIntent(SharePageParam param);

  Intent buildShareIntent(SharePageParam param, boolean isAutoSaveToLocal);

  IPageCallBack getSharePageCallBack();

  boolean isAutoSaveToLocal(boolean activity);

  Observable<Response<LocationResponse>> locationRecommend(String cursor);

  int directlyPublish(GifshowActivity activity, SharePageParam param);

  void startActivityWithPhoto(GifshowActivity activity, Object photo);

  Observable<Boolean> saveToDraft(SharePageParam param);

  Observable<Boolean> buildShareIntentForAtlas(GifshowActivity activity, SharePageParam param);

  Intent buildLocationIntent(Context context);

  void clearPreloadView();

  /** The memory (album recap) activity the made works are published under; empty while none runs. */
  String getMemoryActivityId();

  /** The memory resources downloaded last (config, music, placeholder, caption); never null. */
  MemoryDownloadData getMemoryDownloadData();

  /** Downloads the memory's resources, reporting to listener; strategy is a MusicDownloadStrategy. */
  void startDownloadMemoryResource(DownloadListener<MemoryDownloadData> listener, int strategy);

  /** Downloads the memory's resources again after a failure, with the music strategy given. */
  void retryDownloadMemoryResource(DownloadListener<MemoryDownloadData> listener, int strategy);

  /** Stops reporting to listener. */
  void removeDownloadListener(DownloadListener<MemoryDownloadData> listener);
}
