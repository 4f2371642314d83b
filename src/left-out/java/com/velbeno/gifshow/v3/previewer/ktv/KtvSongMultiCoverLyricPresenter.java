/*
 * Keeps lyric placement in the karaoke draft and in the live editor project in step with
 * cover-size changes. onBind subscribes to the shared cover-change subject; for each event whose
 * flag is false it turns the size into a vertical ratio, writes that ratio as centerY of every
 * lyric asset in the draft, then sets positionY on each lyric animated sub-asset of the project.
 * onUnbind disposes the subscription. Injected fields come from
 * KtvSongMultiCoverLyricPresenterInjector.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import android.util.Pair;
import android.view.View;

import com.kuaishou.edit.draft.LyricAsset;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class KtvSongMultiCoverLyricPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "KtvMutiLyricsPresenter";

  public PublishSubject<Pair<Size, Boolean>> mCoverChangePublisher;
  public EditorContext mEditorContext;
  public KaraokeDraft mKaraokeDraft;

  public VideoSDKPlayerView mVideoSDKPlayerView;

  public Disposable mCoverSizeChangeObserver;

  @Override
  public void doBindView(View view) {
    super.doBindView(view);
    mVideoSDKPlayerView = ViewBindUtils.bindWidget(view, R.id.player);
  }


  @Override public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new KtvSongMultiCoverLyricPresenterInjector();
    }
    return null;
  }

  @Override public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(KtvSongMultiCoverLyricPresenter.class, new KtvSongMultiCoverLyricPresenterInjector());
    } else {
      injector.put(KtvSongMultiCoverLyricPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    super.onBind();
    // An error is printed and, as with any RxJava subscriber, ends this subscription, so later
    // size changes are ignored.
    mCoverSizeChangeObserver = RxObservableUtils.observe(mCoverSizeChangeObserver,
        aVoid -> mCoverChangePublisher.subscribe(sizeRecord -> {
          updateLyricsPositon(sizeRecord.first, sizeRecord.second);
        }, throwable -> throwable.printStackTrace()));
  }

  /**
   * When the flag is true nothing is written, leaving both draft and project as they were.
   */
  private void updateLyricsPositon(Size size, boolean byUser) {
    if (byUser) {
      return;
    }
    float lyricsYRatio = EditUtils.getLyricPostionYRatio(size.width, size.height);
    Log.i(TAG, "lyricPositionRatio:" + lyricsYRatio + "[" + size.width + "x" + size.height + "]");
    updateAsset(lyricsYRatio);
    updateProjec(lyricsYRatio);
  }

  private void updateAsset(float ratio) {
    // The karaoke draft is opened before its lyric draft and committed after it, so the lyric edit
    // is nested inside the outer one.
    mKaraokeDraft.startEdit();
    BaseDraft lyricDraft = mKaraokeDraft.getLyricDraft();
    lyricDraft.startEdit();
    for (int i = 0; i < lyricDraft.getCount(); ++i) {
      LyricAsset.Builder builder = (LyricAsset.Builder) lyricDraft.getBuilder(i);
      // The stored result is copied with only centerY replaced and set back, so other fields of
      // each lyric asset are kept.
      builder.setResult(builder.getResult().toBuilder().setCenterY(ratio));
    }
    lyricDraft.commitEdit();
    mKaraokeDraft.commitEdit();
  }

  private void updateProjec(float ratio) {
    Log.i(TAG, "updateProjec ratio:" + ratio);
    // Edits the project's transforms in place; null assets, non-lyric assets and assets without a
    // transform are skipped.
    EditorSdk2.AnimatedSubAsset[] animatedSubAssets = mEditorContext.getVideoEditorProject().animatedSubAssets;
    for (EditorSdk2.AnimatedSubAsset asset : animatedSubAssets) {
      if (asset != null && AnimatedSubAssetDraftUtil.isLyricAnimatedSubAsset(asset.opaque)) {
        EditorSdk2.AssetTransform assetTransform = AnimatedSubAssetDraftUtil.getAnimatedSubAssetTransform(asset);
        if (assetTransform != null) {
          // Scaled by 100, unlike the draft's centerY which takes the raw ratio: 0.75 becomes 75.
          assetTransform.positionY = 100 * ratio;
        }
      }
    }
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    RxObservableUtils.dispose(mCoverSizeChangeObserver);
  }
}
