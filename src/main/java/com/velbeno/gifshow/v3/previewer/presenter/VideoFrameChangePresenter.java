/*
 * Keeps the video preview and the draft in step when the frame of the edited video changes, for
 * example after a rotation or a segment change. onBind starts the AE effect preview loader,
 * registers a VideoFrameChangeListener in the shared listener map, and records the project's
 * width-to-height ratio each time an editor item is clicked. When the frame changes, the
 * fragment's main view is laid out again for the new player size and the text and sticker assets
 * are rescaled. When the change panel hides, cover data is cleared, AE effect asset folders in the
 * live project are swapped to suit the new ratio, and the draft is rewritten only if the ratio
 * differs from the recorded one.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.edit.draft.AEEffect;
import com.kuaishou.edit.draft.Cover;
import com.kwai.middleware.resourcemanager.ResourceSdk;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.effect.model.LiteAEEffect;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectDataLoadPresenter;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.previewer.listener.VideoFrameChangeListener;
import com.velbeno.gifshow.v3.previewer.loader.AEEffectPreviewLoader;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFrameChangePresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "VideoFrameChangePresenter";

  public EditorContext mEditorContext;

  public BaseFragment mVideoEditPreviewV3Fragment;

  public WorkspaceDraft mWorkspaceDraft;

  public Observable<Object> mEditorItemClickedObservable;

  /**
   * Starts as an empty map, but the injector replaces it with the shared LISTENERS_MAP. That is
   * the map where onBind registers the listener and onUnbind removes it.
   */
  public Map<Class, ListenerRegistry> mListenersMap = new HashMap<>();

  public AEEffectPreviewLoader mAEEffectPreviewLoader;

  /**
   * Output width divided by height, captured on each editor item click; for example 1080 by 1920
   * gives 0.5625. It stays 0 until the first click and is the baseline saveAEEffectDraft compares
   * against.
   */
  public float mOriginalRatio;

  /**
   * Set in doBindView from R.id.player and used by both listener callbacks.
   */
  public VideoSDKPlayerView mVideoSDKPlayerView;

  public VideoFrameChangeListener mVideoFrameChangeListener = new VideoFrameChangeListener() {
    @Override
    public void onFrameChanged(CHANGE_TYPE changeType, Size playerSize) {
      Log.i(TAG, String.format("onFrameChanged: %s - %s", changeType, playerSize.toString()));
      // Without an activity the resources for the mask color are not reachable, so the event is
      // dropped after logging.
      if (getActivity() == null) {
        Log.e(TAG, "activity is null");
        return;
      }

      // Only rotation and segment changes push the player down by the
      // editor_push_up_height_new_clip dimension; every other change type uses a top margin of 0.
      boolean isPanelVisible = changeType == CHANGE_TYPE.ROTATE || changeType == CHANGE_TYPE.SEGMENT_CHANGE;
      int playerViewMarginTop = isPanelVisible ? CommonUtil.dimen(R.dimen.editor_push_up_height_new_clip) : 0;

      ((VideoEditPreviewV3Fragment) mVideoEditPreviewV3Fragment).adjustMainView(false, playerViewMarginTop, true, playerSize, false);
      changeTextAndSticker();

      mVideoSDKPlayerView.setCoverMaskColor(getActivity().getResources().getColor(R.color.mix_import_layout_bg));
      mVideoSDKPlayerView.prepareToResize();
    }

    @Override
    public void onFrameChangePanelHide(CHANGE_TYPE changeType) {
      Log.i(TAG, String.format("onFrameChangePanelHide: %s", changeType));
      // Clears the cover first, then swaps the live effect assets, then writes the draft. The
      // thumbnail cache is kept only for rotation; every other change type clears it.
      saveCoverDraft();
      if (changeType != CHANGE_TYPE.ROTATE) {
        ThumbnailHelper.getInstance().clearThumbnailCache(true);
      }
      changeAEEffect();
      saveAEEffectDraft();
    }
  };

  @Override
  public Object getObjectByTag(String tag) {
    // Only the "injector" tag yields an object, a new VideoFrameChangePresenterInjector on each
    // call; any other tag gives null.
    if (tag.equals("injector")) {
      return new VideoFrameChangePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(VideoFrameChangePresenter.class, new VideoFrameChangePresenterInjector());
    } else {
      // An unknown tag still produces a one-entry map, with this class mapped to null.
      map.put(VideoFrameChangePresenter.class, null);
    }
    return map;
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mVideoSDKPlayerView = ViewBindUtils.bindWidget(rootView, R.id.player);
  }

  @Override
  public void onBind() {
    super.onBind();
    // A new loader is created on every bind and released through onUnbind.
    // findBestResolutionAssetDir also reads its biz config.
    mAEEffectPreviewLoader = new AEEffectPreviewLoader(mEditorContext, mWorkspaceDraft);
    mAEEffectPreviewLoader.load();

    ListenerRegistry.addListenerFromMap(mVideoFrameChangeListener, mListenersMap, VideoFrameChangeListener.class);

    // Added to the auto-dispose list so the subscription ends with the presenter. Each click
    // overwrites mOriginalRatio with the current output ratio.
    addToAutoDisposes(mEditorItemClickedObservable
        .subscribe(o -> {
          // Multiplying by 1.f forces float division; with plain ints, 1080 / 1920 would give 0.
          mOriginalRatio = mVideoSDKPlayerView.getVideoProject().projectOutputWidth * 1.f / mVideoSDKPlayerView.getVideoProject().projectOutputHeight;
        })
    );
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mAEEffectPreviewLoader.onUnbind();
    ListenerRegistry.removeListenerFromMap(mVideoFrameChangeListener, mListenersMap, VideoFrameChangeListener.class);
  }

  private void changeTextAndSticker() {
    // Scoped to the preview fragment, so this updates the same TextElementViewModel instance that
    // is obtained from that fragment elsewhere.
    TextElementViewModel textElementViewModel = ViewModelProviders.of(mVideoEditPreviewV3Fragment).get(TextElementViewModel.class);
    textElementViewModel.updateAssetIndex(0, mEditorContext.getTimelineSavedData());
    textElementViewModel.updateVideoSubAssetTransformScale();
  }

  private void saveCoverDraft() {
    // Edits sit between startEdit and commitEdit, and clearVideoCoverParams runs in between so its
    // builder changes land in the same commit. The output file and original frame file are
    // cleared.
    mWorkspaceDraft.getCoverDraft().startEdit();
    mWorkspaceDraft.getCoverDraft().ensureFirstBuilder().setOutputFile("").setOriginalFrameFile("");

    clearVideoCoverParams();
    mWorkspaceDraft.getCoverDraft().commitEdit();
  }

  private void clearVideoCoverParams() {
    final BaseDraft coverDraft = mWorkspaceDraft.getCoverDraft();
    // Removes the cover ratio and every crop option from the first builder.
    if (coverDraft != null) {
      ((Cover.Builder) coverDraft.ensureFirstBuilder()).getVideoCoverParamBuilder().clearVideoCoverRatio();
      ((Cover.Builder) coverDraft.ensureFirstBuilder()).getVideoCoverParamBuilder().getCropOptionsBuilder().clear();
    }
  }

  private void saveAEEffectDraft() {
    float ratio = mVideoSDKPlayerView.getVideoProject().projectOutputWidth * 1.f / mVideoSDKPlayerView.getVideoProject().projectOutputHeight;
    // The test is exact float equality. If the ratio matches the one recorded at the last item
    // click, the draft keeps its current asset folders and no edit is opened.
    if (ratio == mOriginalRatio) {
      return;
    }
    Log.i(TAG, String.format("ratio changed %s - %s", mOriginalRatio, ratio));
    mWorkspaceDraft.getAEEffectDraft().startEdit();
    EditorSdk2.AE2EffectTimeline ae2Effects = mVideoSDKPlayerView.getVideoProject().ae2Effects;
    if (ae2Effects != null && ae2Effects.params != null && ae2Effects.params.length > 0 && mWorkspaceDraft.getAEEffectDraft() != null) {
      List<AEEffect> messages = mWorkspaceDraft.getAEEffectDraft().getMessages();
      // Effect params and draft messages are paired by index, so any param beyond the end of the
      // message list is skipped.
      for (int i = 0; i < ae2Effects.params.length; i++) {
        if (i >= messages.size()) {
          continue;
        }
        String id = messages.get(i).getFeatureId().getExternal();
        LiteAEEffect aeEffect = mEditorContext.getAEEffectMap().get(id);
        if (aeEffect != null) {
          String originalAssetDir = findBestResolutionAssetDir(mOriginalRatio, aeEffect);
          String ae2AssetDir = findBestResolutionAssetDir(ratio, aeEffect);
          // Only an effect whose best folder differs between the old and new ratio is rewritten.
          // The new folder is registered as an external file, and the returned value is stored as
          // the asset dir.
          if (ae2AssetDir != null && !ae2AssetDir.equals(originalAssetDir)) {
            Log.i(TAG, String.format("save ae effect path: %s - %s", originalAssetDir, ae2AssetDir));
            mWorkspaceDraft.getAEEffectDraft().getBuilder(i).setAeAssetDir(mWorkspaceDraft.getAEEffectDraft().registerExternalFile(ae2AssetDir));
          }
        } else {
          Log.i(TAG, "can not find corresponding advEffect of id :" + id);
        }
      }
    }
    mWorkspaceDraft.getAEEffectDraft().commitEdit();
  }

  private void changeAEEffect() {
    boolean changed = false;
    EditorSdk2.AE2EffectTimeline ae2Effects = mVideoSDKPlayerView.getVideoProject().ae2Effects;
    // Works on the live project. Each param whose best folder for the current ratio differs from
    // its assetDir is rebuilt, and the player is told once at the end, only if at least one param
    // was replaced.
    if (ae2Effects != null && ae2Effects.params != null && ae2Effects.params.length > 0 && mWorkspaceDraft.getAEEffectDraft() != null) {
      List<AEEffect> messages = mWorkspaceDraft.getAEEffectDraft().getMessages();
      float ratio = mVideoSDKPlayerView.getVideoProject().projectOutputWidth * 1.f / mVideoSDKPlayerView.getVideoProject().projectOutputHeight;
      for (int i = 0; i < ae2Effects.params.length; i++) {
        if (i >= messages.size()) {
          continue;
        }
        String id = messages.get(i).getFeatureId().getExternal();
        LiteAEEffect aeEffect = mEditorContext.getAEEffectMap().get(id);
        EditorSdk2.AE2EffectParam ae2EffectParam = ae2Effects.params[i];
        if (aeEffect != null) {
          String ae2AssetDir = findBestResolutionAssetDir(ratio, aeEffect);
          if (ae2AssetDir != null && !ae2AssetDir.equals(ae2EffectParam.assetDir)) {
            EditorSdk2.AE2EffectParam ae2NewEffectParam = changeAssetDir(ae2EffectParam, ae2AssetDir);
            // A null result from changeAssetDir leaves the old param in place.
            if (ae2NewEffectParam != null) {
              ae2Effects.params[i] = ae2NewEffectParam;
              changed = true;
            }
          }
        } else {
          Log.i(TAG, "can not find corresponding advEffect of id :" + id);
        }
      }

      if (changed && mVideoSDKPlayerView != null) {
        mVideoSDKPlayerView.sendChangeToPlayer();
      }
    }
  }

  // 切换比例时，获取同一特效在该比例下最合适的素材路径
  private String findBestResolutionAssetDir(float ratio, LiteAEEffect aeEffect) {
    // The unzip folder comes from the resource SDK for the loader's sub-business. Without a
    // config.json in that folder, the effect has no usable folder and null is returned.
    File fileDir = ResourceSdk.INSTANCE.getMaterialUnzipFolder(mAEEffectPreviewLoader.getBizConfig().getSubBiz(), aeEffect.mMaterialDetailInfo);
    final File confPath = new File(fileDir, "config.json");
    if (!confPath.exists()) {
      Log.d(TAG, "config is not exists");
      return null;
    }

    String assetDir = EffectDataLoadPresenter.findBestResolutionPathName(ratio, aeEffect.mAEEffectConfig);
    if (assetDir != null) {
      // Joins the folder with the name picked by
      // EffectDataLoadPresenter.findBestResolutionPathName. A null name from that lookup leads to
      // a null result.
      return fileDir + File.separator + assetDir;
    }
    if (aeEffect.mAEEffectConfig == null) {
      Log.d(TAG, "aeEffect.mAEEffectConfig is null");
    }
    return null;
  }

  private EditorSdk2.AE2EffectParam changeAssetDir(EditorSdk2.AE2EffectParam ae2EffectParam, String ae2AssetDir) {
    long beginTs = Utils.now();

    EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings ae2EffectSettings = new EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings();
    // The new param keeps the old display range and filling mode and changes only the asset
    // folder.
    ae2EffectSettings.displayRange = ae2EffectParam.displayRange;
    ae2EffectSettings.fillingMode = ae2EffectParam.fillingMode;
    ae2EffectSettings.ae2AssetDir = ae2AssetDir;
    EditorSdk2AE2Utils.CreateAE2EffectParamRet ret = EditorSdk2AE2Utils.createAE2EffectParamBySettings(ae2EffectSettings);
    // A creation error is logged and null is returned, so the caller keeps the existing param.
    if (ret.error != null) {
      Log.e(TAG, "changeAssetDir error:" + ret.error.message);
      return null;
    }

    Log.d(TAG, "changeAssetDir time elapse: " + Utils.since(beginTs));
    return ret.param;
  }

}
