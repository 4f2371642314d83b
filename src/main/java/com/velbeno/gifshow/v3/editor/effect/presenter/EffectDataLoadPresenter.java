/*
 * Loads the editor's effect catalogue through EffectDataLoadDelegate, sorts it into visual,
 * face-magic and time effect lists, and downloads an effect's resources when it is selected or
 * long-pressed. Fields are injected first, doBindView then finds the views, and onBind sets the
 * loading state, computes the video aspect ratio, starts a fetch and subscribes to the list
 * managers' publishers. Fetched groups are turned into AdvEffect items on the computation
 * scheduler, and the views are updated after switching to the default scheduler. Download
 * callbacks move to the UI thread and update the effect's download state, progress and AE resource
 * path.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.middleware.resourcemanager.ResourceSdk;
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy;
import com.kwai.middleware.resourcemanager.cache.type.Result;
import com.kwai.middleware.resourcemanager.download.idownloader.IDownloadListener;
import com.kwai.middleware.resourcemanager.material.cache.BizConfig;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo;
import com.kwai.video.hodor.ResourceDownloadTask;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectDataLoadDelegate;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AEEffectConfig;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.v3.editor.effect.model.EffectDataModel;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.IOUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.gson.config.GsonHolder;
import app.thread.ThreadSchedulers;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the BindingCallback that hands out its own injector under the tag "injector".
 */
public class EffectDataLoadPresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "EffectDataLoadPresenter";
  /**
   * Prefixed to the timeline color from the effect config before Color.parseColor, so a value such
   * as "FF8800" is parsed as "#FF8800".
   */
  public static final String COLOR_SYMBOL = "#";

  public EditorHelperContract mEditorHelperContract;
  public EffectEditorPresenterModel mEffectEditorPresenterModel;
  /**
   * Has no default instance, so it must be injected before onBind; the visual and time managers
   * fall back to the instances created here when the source lacks them.
   */
  public EditorEffectListManager mFaceMagicEffectListManager;
  public EditorEffectListManager mTimeEffectListManager =
      new EditorEffectListManager(EffectGroupType.TimeEffect);
  public EditorEffectListManager mVisualEffectListManager =
      new EditorEffectListManager(EffectGroupType.VisualEffect);

  /**
   * Performs the fetch and download requests and supplies the BizConfig whose sub-business decides
   * where materials are unzipped.
   */
  public EffectDataLoadDelegate mEffectDataLoadDelegate = new EffectDataLoadDelegate();
  public View mUnDoContainer;
  public View mLoadFailView;
  public View mProgressBar;
  public View mRefreshLayout;

  /**
   * Video width divided by height, e.g. 720x1280 gives 0.5625; stays 0 when the player view is
   * missing, which makes the resolution lookup pick the first configured entry.
   */
  public float mVideoResolutionRatio;

  @Override
  public void onBind() {
    super.onBind();
    // Puts the views into the loading state; this relies on doBindView having already found them.
    initViewState();
    Log.d(TAG, "onBind");

    if (mEditorHelperContract.getVideoSDKPlayerView() != null) {
      // The 1.0f factor forces float division, so 720/1280 gives 0.5625 rather than 0.
      mVideoResolutionRatio =
          1.0f
              * mEditorHelperContract.getVideoSDKPlayerView().getVideoWidth()
              / mEditorHelperContract.getVideoSDKPlayerView().getVideoHeight();
    }

    autoFetchData();
    // The time manager is passed here too, but subscribeSelectionPublisher returns early for it,
    // and no long-click subscription is made for time effects.
    subscribeSelectionPublisher(
        mVisualEffectListManager, EffectGroupType.VisualEffect);
    subscribeSelectionPublisher(
        mFaceMagicEffectListManager, EffectGroupType.MagicEffect);
    subscribeSelectionPublisher(mTimeEffectListManager, EffectGroupType.TimeEffect);

    subscribeLongClick(
        mVisualEffectListManager, EffectGroupType.VisualEffect);
    subscribeLongClick(
        mFaceMagicEffectListManager, EffectGroupType.MagicEffect);
  }

  @Override
  public void onUnbind() {
    super.onUnbind();

    // The visual manager's AE effect map is handed to the editor context only after a successful
    // fetch; an unloaded or failed session leaves the context's map unchanged.
    if (mEffectEditorPresenterModel.mRemoteEffectDataHasFetched) {
      mEditorHelperContract
          .getEditorDelegate()
          .getEditorContext()
          .setAEEffectMap(mVisualEffectListManager.getAEEffectHashMap());
    }
  }

  private void autoFetchData() {
    // Until the model records a successful fetch the network is tried first; after that the cached
    // copy is used when present.
    CachePolicy policy = CachePolicy.CACHE_ELSE_NETWORK;
    if (!mEffectEditorPresenterModel.mRemoteEffectDataHasFetched) {
      Log.d(TAG, "fetch Data use cache then network policy");
      policy = CachePolicy.NETWORK_ELSE_CACHE;
    }
    fetchData(policy);
  }

  private void fetchData(CachePolicy policy) {
    // The subscription is disposed with the presenter; grouping, including config.json reads, runs
    // on the computation scheduler before the view updates.
    addToAutoDisposes(
        mEffectDataLoadDelegate
            .fetch(policy)
            .observeOn(ThreadSchedulers.computationScheduler)
            .map(
                it -> {
                  Log.d(TAG, "EffectDataLoadPresenter");
                  groupData(it);
                  return it;
                })
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe(
                it -> {
                  Log.d(TAG, "data load complete");
                  // Listeners are told to refresh only when the delegate reports changed data,
                  // while the views and the fetched flag are updated either way.
                  if (it.isChanged()) {
                    mEffectEditorPresenterModel.mUpdateEffectDataPublisher.onNext(
                        new Object());
                  }

                  mLoadFailView.setVisibility(View.GONE);
                  mUnDoContainer.setVisibility(View.VISIBLE);
                  mEffectEditorPresenterModel.mRemoteEffectDataHasFetched = true;
                },
                error -> {
                  // Any exception thrown while grouping, such as a malformed timeline color, also
                  // lands here and shows the retry view.
                  ToastHelper.show(CommonUtil.string(R.string.story_post_music_load_fail));
                  mUnDoContainer.setVisibility(View.GONE);
                  mLoadFailView.setVisibility(View.VISIBLE);
                  mRefreshLayout.setVisibility(View.VISIBLE);
                  mProgressBar.setVisibility(View.GONE);
                  Log.e(TAG, "fetch error", error);
                  Log.logCrashStackTrace(error);
                }));
  }

  private void downloadResource(AdvEffect effect) {
    Log.d(TAG, "downloadResource");
    // Time effects are the fallback for any group type other than visual and magic.
    EditorEffectListManager editorEffectListManager = mTimeEffectListManager;
    if (effect.mEffectGroupType == EffectGroupType.VisualEffect) {
      editorEffectListManager = mVisualEffectListManager;
    } else if (effect.mEffectGroupType == EffectGroupType.MagicEffect) {
      editorEffectListManager = mFaceMagicEffectListManager;
    }
    // Set before the request starts, so the state reads DOWNLOADING before the first progress
    // callback arrives.
    effect.mDownloadState = AdvEffect.ResourceDownloadState.DOWNLOADING;
    DownloadListener listener =
        new DownloadListener(
            effect, mEffectDataLoadDelegate.getBizConfig(), mVideoResolutionRatio, editorEffectListManager);
    mEffectDataLoadDelegate.downloadResource(effect.mMaterialDetailInfo, listener);
  }

  private void groupData(Result<MaterialGroupInfo> result) {
    Log.d(TAG, "groupData");
    List<MaterialGroupInfo> mMaterialGroupInfos = result.getInfoList();
    // An empty or missing group list returns before the managers are touched, so previously loaded
    // lists stay as they were.
    if (CollectionUtils.isEmpty(mMaterialGroupInfos)) {
      Log.d(TAG, "groupData data is empty");
      return;
    }

    List<AdvEffect> visualEffectItems = new ArrayList<>();
    List<AdvEffect> magicEffectItems = new ArrayList<>();
    List<AdvEffect> timeEffectItems = new ArrayList<>();
    // Items are routed by their group's type, not their own: a group that is neither visual nor
    // magic feeds the time list, and an AE item inside a visual group lands in the visual list.
    for (MaterialGroupInfo info : mMaterialGroupInfos) {
      if (info.getGroupType() == EffectGroupType.VisualEffect.getType()) {
        addEffectData(info, visualEffectItems);
      } else if (info.getGroupType() == EffectGroupType.MagicEffect.getType()) {
        addEffectData(info, magicEffectItems);
      } else {
        addEffectData(info, timeEffectItems);
      }
    }

    // The "none" entry is always index 0 of the time list, so a fetch with no time groups still
    // yields a one-item list.
    timeEffectItems.add(0, AdvEffect.getNoneEffect());
    Log.d(
        TAG,
        "visualEffectItems size: "
            + visualEffectItems.size()
            + ", magicEffectItems size: "
            + magicEffectItems.size()
            + ", timeEffectItems size: "
            + timeEffectItems.size());
    mVisualEffectListManager.initEffectListData(visualEffectItems);
    mFaceMagicEffectListManager.initEffectListData(magicEffectItems);
    mTimeEffectListManager.initEffectListData(timeEffectItems);
  }

  /** 加载失败页面的点击刷新 */
  @Override
  public void doBindView(View root) {
    super.doBindView(root);
    mUnDoContainer = root.findViewById(R.id.undo_container);
    mLoadFailView = root.findViewById(R.id.load_fail_root);
    mProgressBar = mLoadFailView.findViewById(R.id.progress_bar);
    mRefreshLayout = mLoadFailView.findViewById(R.id.refresh_layout);
    // Retry always goes to the network and swaps the refresh button for the progress bar until the
    // fetch finishes.
    mRefreshLayout.setOnClickListener(
        v -> {
          Log.d(TAG, "load data");
          mRefreshLayout.setVisibility(View.GONE);
          mProgressBar.setVisibility(View.VISIBLE);
          fetchData(CachePolicy.NETWORK_ONLY);
        });
  }

  private void addEffectData(MaterialGroupInfo info, List<AdvEffect> effectList) {
    List<MaterialDetailInfo> detailInfoList = info.getDetailInfoList();
    if (CollectionUtils.isEmpty(detailInfoList)) {
      Log.d(TAG, "addEffectData");
      return;
    }

    for (MaterialDetailInfo i : detailInfoList) {
      EffectDataModel effectDataModel = (EffectDataModel) i.getExtObject();
      List<CDNUrl> iconUrls = i.getIconUrls();
      List<CDNUrl> resourceUrls = i.getResourceUrls();
      // Details without an EffectDataModel extension are skipped rather than added half-built.
      if (effectDataModel == null) {
        Log.d(TAG, "groupData effectDataModel is null");
        continue;
      }
      String title = i.getMaterialName();
      // Color.parseColor throws on a malformed color, which aborts the whole grouping pass for
      // this fetch.
      AdvEffect effect =
          new AdvEffect(
              effectDataModel.mStatisticsName,
              Color.parseColor(COLOR_SYMBOL + effectDataModel.mDisplayConfig.mTimelineColor),
              effectDataModel.mFeatureId,
              TextUtils.emptyIfNull(title),
              iconUrls,
              resourceUrls,
              info.getGroupName());
      effect.mMaterialDetailInfo = i;
      // mType picks which parameters are copied: 0 visual, 1 face magic, 2 time, and every other
      // value is handled as an AE effect.
      if (effectDataModel.mType == 0) { // visual effect
        Log.d(
            TAG,
            "addEffectData visual effect, title: "
                + title
                + ", config title: "
                + effectDataModel.mDisplayConfig.mTitle);
        effect.mEffectGroupType = EffectGroupType.VisualEffect;
        effect.mVisualEffectType = effectDataModel.mVisualEffectParam.mType;
        effect.mVisualEffectParam = effectDataModel.mVisualEffectParam;
      } else if (effectDataModel.mType == 1) { // face magic effect
        Log.d(
            TAG,
            "addEffectData magic effect, title: "
                + title
                + ", config title: "
                + effectDataModel.mDisplayConfig.mTitle);
        effect.mEffectGroupType = EffectGroupType.MagicEffect;
        effect.mMagicEffectParam = effectDataModel.mMagicEffectParam;
        // Face magic effects point at the material's unzip folder directly; no resolution choice
        // is made for them.
        effect.mResourcePath =
            ResourceSdk.INSTANCE
                .getMaterialUnzipFolder(mEffectDataLoadDelegate.getBizConfig().getSubBiz(), i)
                .getAbsolutePath();
      } else if (effectDataModel.mType == 2) { // time effect
        Log.d(
            TAG,
            "addEffectData time effect, title: "
                + title
                + ", config title: "
                + effectDataModel.mDisplayConfig.mTitle);
        effect.mEffectGroupType = EffectGroupType.TimeEffect;
        effect.mVisualEffectType = effectDataModel.mTimeEffectParam.mType;
        effect.mTimeEffectParam = effectDataModel.mTimeEffectParam;
      } else { // AE effect
        Log.d(
            TAG,
            "addEffectData ae effect, title: "
                + title
                + ", config title: "
                + effectDataModel.mDisplayConfig.mTitle);
        // AE effects share the visual group type and list and are marked by visual effect type -2.
        effect.mEffectGroupType = EffectGroupType.VisualEffect;
        effect.mVisualEffectType = -2;
        // Null when config.json is not yet on disk, leaving the path and config unset until
        // DownloadListener fills them after the download.
        Pair<String, AEEffectConfig> pair =
            findBestResolutionEffect(i, mEffectDataLoadDelegate.getBizConfig(), mVideoResolutionRatio);
        if (pair != null) {
          effect.mResourcePath = pair.first;
          effect.mAEEffectConfig = pair.second;
        }
      }

      // Effects already on disk start in SUCCESS, so a long press skips them, while selection
      // still calls downloadResource because its filter checks only the URL list.
      if (EffectUtils.isNewEffectResourceDownloaded(effect)) {
        effect.mDownloadState = AdvEffect.ResourceDownloadState.SUCCESS;
      }

      Log.d(TAG, "addEffectData resourcePath: " + effect.mResourcePath);

      // Called after the group type is final because the range style is derived from it.
      effect.initRangeStyle(effect.mEffectGroupType);
      effectList.add(effect);
    }
  }

  /**
   * Reads config.json from the material's unzip folder and pairs the folder joined with the chosen
   * resolution subfolder name with the parsed config; folder /x/m and name "r720" give
   * "/x/m/r720". Returns null when config.json is missing.
   */
  public static Pair<String, AEEffectConfig> findBestResolutionEffect(
      MaterialDetailInfo materialDetailInfo, BizConfig bizConfig, float videoResolutionRatio) {
    File file = ResourceSdk.INSTANCE.getMaterialUnzipFolder(bizConfig.getSubBiz(), materialDetailInfo);
    File config = new File(file, "config.json");
    if (!config.exists()) {
      Log.d(TAG, "config is not exists");
      return null;
    }
    String raw = IOUtils.read2String(config.getAbsolutePath());
    AEEffectConfig effectConfig = GsonHolder.GSON.fromJson(raw, AEEffectConfig.class);
    // An empty resolution list yields "", so the path becomes the folder plus a trailing
    // separator.
    String pathName = findBestResolutionPathName(videoResolutionRatio, effectConfig);
    return new Pair<>(file + File.separator + pathName, effectConfig);
  }

  /**
   * Walks the entries in list order; each entry's width/height is the upper bound of a band whose
   * lower bound is the previous entry's ratio (0 for the first). With ratios 0.5625, 1.0, 1.7778
   * and a video ratio of 0.75, the first fails (0.75 > 0.5625), the band moves to 0.5625, and the
   * second matches. A ratio above every entry falls back to the first entry's name; a null config
   * gives null.
   */
  public static String findBestResolutionPathName(
      float ratio, AEEffectConfig effectConfig) {
    if (effectConfig == null) {
      return null;
    }
    List<AEEffectConfig.ResolutionConfig> configList = effectConfig.mResolutionConfigList;
    if (CollectionUtils.isEmpty(configList)) {
      return "";
    }
    float lastMin = 0;
    String lastMidPathName = configList.get(0).mName;

    for (AEEffectConfig.ResolutionConfig resolutionConfig : configList) {
      float currentResRatio = 1.0f * resolutionConfig.mWidth / resolutionConfig.mHeight;
      if (ratio >= lastMin && ratio <= currentResRatio) {
        return resolutionConfig.mName;
      }
      Log.d(TAG, "ratio: " + currentResRatio);
      lastMin = currentResRatio;
    }
    return lastMidPathName;
  }

  private void subscribeSelectionPublisher(
      EditorEffectListManager editorEffectListManager, EffectGroupType effectGroupType) {
    // Time effects need no download, so no selection subscription is made for them.
    if (effectGroupType == EffectGroupType.TimeEffect) {
      Log.d(TAG, "subscribeSelectionPublisher time effect do not need download resource");
      return;
    }

    // Effects without resource CDN URLs have nothing to download and are dropped.
    addToAutoDisposes(
        editorEffectListManager
            .getSelectionPublisher()
            .filter(
                    editorEffect ->
                        editorEffect.mEffectGroupType != EffectGroupType.TimeEffect)
            .filter(
                    editorEffect ->
                            !CollectionUtils.isEmpty(editorEffect.mResourceCdnUrlList))
            .subscribe(
                it -> {
                  Log.d(TAG, "download resource");
                  downloadResource(it);
                },
                e -> logError(effectGroupType, e)));
  }

  private void subscribeLongClick(
      EditorEffectListManager editorEffectListManager, EffectGroupType effectGroupType) {
    // Only the start of a long press on an effect whose resources are not yet present triggers a
    // download; end events and downloaded effects are dropped.
    addToAutoDisposes(
        editorEffectListManager
            .getLongClickPublisher()
            .filter(
                    event ->
                            event.mIsStart
                                && !EffectUtils.isNewEffectResourceDownloaded(
                                    event.mEffect))
            .subscribe(
                it -> {
                  Log.d(TAG, "subscribeLongClick event");
                  downloadResource(it.mEffect);
                },
                e -> logError(effectGroupType, e)));
  }

  private void logError(EffectGroupType effectGroupType, Throwable e) {
    // Any group other than visual or magic is logged as a time effect.
    Log.e(
        TAG,
        "download "
            + (effectGroupType == EffectGroupType.VisualEffect
                ? "visual effect"
                : effectGroupType == EffectGroupType.MagicEffect
                ? "magic effect"
                : "time effect")
            + " error",
        e);
    Log.logCrashStackTrace(e);
  }

  private void initViewState() {
    mUnDoContainer.setVisibility(View.GONE);
    mLoadFailView.setVisibility(View.VISIBLE);
    mProgressBar.setVisibility(View.VISIBLE);
    mRefreshLayout.setVisibility(View.GONE);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Any other tag yields null.
    if (tag.equals("injector")) {
      return new EffectDataLoadPresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Unknown tags still return a map, with the presenter class mapped to null.
    Map<Class, Object> map = new HashMap();
    if (tag.equals("injector")) {
      map.put(EffectDataLoadPresenter.class, new EffectDataLoadPresenterInjector());
    } else {
      map.put(EffectDataLoadPresenter.class, null);
    }
    return map;
  }

  /**
   * Receives download callbacks for one effect, using the effect, config and video ratio captured
   * when the download was requested.
   */
  private static class DownloadListener implements IDownloadListener {
    public final AdvEffect mAdvEffect;
    public final BizConfig mBizConfig;
    public final float mVideoResolution;
    public final EditorEffectListManager mManager;

    public DownloadListener(
        @NonNull final AdvEffect advEffect,
        @NonNull final BizConfig bizConfig,
        float videoResolution, EditorEffectListManager manager) {
      mAdvEffect = advEffect;
      mBizConfig = bizConfig;
      mVideoResolution = videoResolution;
      mManager = manager;
    }

    @Override
    public void onCancel(String materialId, String subBizType) {
      Log.d(TAG, "onCancel");
    }

    @Override
    public void onCdnReport(String materialId, ResourceDownloadTask.TaskInfo taskInfo) {
      // Without task info there is nothing to report.
      if (taskInfo == null) {
        return;
      }
      ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
      urlPackage.page = 89;
      EditorLogger.logHodorCdnResourceLoadStatEvent(taskInfo, 33, urlPackage);
    }

    @Override
    public void onCompleted(
        String materialId, @NonNull String destinationPath, String subBizType) {
      Log.d(TAG, "onCompleted path: " + destinationPath);
      // Effect state and the effect's own listener are updated on the UI thread, whatever thread
      // delivers the callback.
      Utils.runOnUiThread(
          () -> {
            mAdvEffect.mDownloadState = AdvEffect.ResourceDownloadState.SUCCESS;
            // Now that the material is unzipped, config.json may exist, so the path and config
            // that grouping could not resolve are filled in; any effect whose folder holds a
            // config.json, not only AE ones, gets its path replaced here.
            Pair<String, AEEffectConfig> pair =
                findBestResolutionEffect(mAdvEffect.mMaterialDetailInfo, mBizConfig, mVideoResolution);
            if (pair != null) {
              mAdvEffect.mResourcePath = pair.first;
              mAdvEffect.mAEEffectConfig = pair.second;
            }

            com.velbeno.gifshow.activity.share.DownloadListener listener = mAdvEffect.mDownloadListener;
            if (listener != null) {
              listener.onSuccess(destinationPath);
            }
          });
    }

    @Override
    public void onFailed(String materialId, Throwable error, String subBizType, String biz) {
      Log.e(TAG, "onFailed error: " + error);
      Utils.runOnUiThread(
          () -> {
            mAdvEffect.mDownloadState = AdvEffect.ResourceDownloadState.FAIL;
            com.velbeno.gifshow.activity.share.DownloadListener listener = mAdvEffect.mDownloadListener;
            if (listener != null) {
              listener.onFail(error);
            }
            // The failure toast is shown whether or not the effect has its own listener.
            ToastHelper.show(CommonUtil.string(R.string.feed_reedit_download_fail_toast));
          });
    }

    @Override
    public void onProgress(String materialId, long downloadedBytes, long totalBytes) {
      Log.d(TAG, "onProgress: " + downloadedBytes + ", totalBytes: " + totalBytes);
      Utils.runOnUiThread(
          () -> {
            mAdvEffect.mDownloadState = AdvEffect.ResourceDownloadState.DOWNLOADING;
            // Float ratio of bytes so far, e.g. 512 of 2048 bytes gives 0.25.
            mAdvEffect.mDownloadRatio = 1.0f * downloadedBytes / totalBytes;
            com.velbeno.gifshow.activity.share.DownloadListener listener = mAdvEffect.mDownloadListener;
            if (listener != null) {
              listener.onProgress(mAdvEffect.mDownloadRatio);
            }
          });
    }
  }
}
