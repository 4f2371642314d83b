/*
 * Shows a single-line lyric view over the preview player, advances it with playback time, and
 * places it vertically from the video's output size. onBind subscribes to cover-change events,
 * registers a time listener under LISTENER_TAG, inflates the view and adds it to the player, then
 * positions it at once in the single-asset case. Each event, and that first call, goes through
 * reloadLyrics, which sets visibility and top margin. onUnbind disposes the subscription, clears
 * the listener and removes the view. The draft, editor and KTV fields are filled by
 * KtvSongLyricsPresenterInjector.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.library.widget.specific.lyrics.SingleLineLyricView;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.detail.presenter.lyric.LyricConvertor;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class KtvSongLyricsPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "KtvSongLyricsPresenter";

  public static final String LISTENER_TAG = "ktv_lyrics_listener";

  public static final float LYRIC_POSITION_RATE = 0.7f;

  public AssetDraft mAssetDraft;

  public PublishSubject<Pair<Size, Boolean>> mCoverChangePublisher;

  public CoverDraft mCoverDraft;

  public EditorContext mEditorContext;

  public BaseFragment mFragment;

  public KtvInfo mKtvInfo;

  public VideoSDKPlayerView mPlayer;

  public SingleLineLyricView mLyricsView;

  public Disposable mCoverSizeChangeObserver;

  /**
   * Shared parameter holder whose offset and crop start shift play time into lyric time.
   */
  public KtvEditParamsHolder mParams = KtvEditParamsHolder.get();

  public VideoSDKPlayerView.SimplePreviewEventListener mPreviewEventListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
    @Override public void onTimeUpdate(PreviewPlayer previewPlayer, double playTime) {
      super.onTimeUpdate(previewPlayer, playTime);
      // Converts seconds to milliseconds, then adds sing start minus offset plus crop start:
      // playTime 2.5, mSingStart 10000, offset 500 and crop begin 1000 give 2500 + 10500 = 13000.
      long sliceTime = (long) (playTime * 1000) + (mKtvInfo.mSingStart - mParams.getOffset() + mParams.getCropBegin());
      if (isLyricValid()) {
        mLyricsView.updateProgress(sliceTime);
      }
    }
  };

  /**
   * True only when the clip lyrics exist and hold at least one line; it guards both progress
   * updates and the initial placement.
   */
  private boolean isLyricValid() {
    Lyrics clipLyric = mKtvInfo.mClipLyric;
    return clipLyric != null && !CollectionUtils.isEmpty(clipLyric.mLines);
  }

  @Override
  public void doBindView(View view) {
    super.doBindView(view);
    mPlayer = ViewBindUtils.bindWidget(view, R.id.player);
  }


  @Override public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new KtvSongLyricsPresenterInjector();
    }
    return null;
  }

  @Override public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(KtvSongLyricsPresenter.class, new KtvSongLyricsPresenterInjector());
    } else {
      injector.put(KtvSongLyricsPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    super.onBind();
    // Each event carries the output size and a flag that reloadLyrics uses as visibility; an error
    // is printed and, as in RxJava, ends this subscription.
    mCoverSizeChangeObserver = RxObservableUtils.observe(mCoverSizeChangeObserver,
        aVoid -> mCoverChangePublisher.subscribe(sizeRecord -> {
              reloadLyrics(sizeRecord.first, sizeRecord.second);
            }, throwable -> throwable.printStackTrace()));
    mPlayer.setPreviewEventListener(LISTENER_TAG, mPreviewEventListener);

    // Inflated without a parent, so the -1 and -2 given to addView (match parent width, wrap
    // content height) supply its layout params, which reloadLyrics later casts to
    // RelativeLayout.LayoutParams.
    mLyricsView = (SingleLineLyricView) KwaiLayoutInflater.inflate(getContext(), R.layout.ktv_lyrics_view, null);
    mLyricsView.setLyrics(LyricConvertor.convert2LyricsLine(mKtvInfo.mClipLyric));
    mPlayer.addView(mLyricsView, -1, -2);

    // 单个素材且已有封面信息时，按输出尺寸摆放歌词
    if (mAssetDraft.getMessages().size() == 1 && !mCoverDraft.getMessages().isEmpty() && isLyricValid()) {
      int width = mEditorContext.getVideoEditorProject().projectOutputWidth;
      int height = mEditorContext.getVideoEditorProject().projectOutputHeight;
      reloadLyrics(new Size(width, height), true);
    }
  }

  private void reloadLyrics(Size outputSize, boolean visible) {
    // Visibility is applied first so a hide request takes effect even when positioning is skipped
    // below.
    setLyricsViewVisibility(visible);
    if (!visible) {
      return;
    }
    // A zero height would make the aspect ratio infinite or NaN, so the margin is left unchanged.
    if (outputSize.height == 0) {
      return;
    }

    // Screen short axis divided by the width/height ratio, capped at the long axis: on a 1080x1920
    // screen, 1280x720 output gives 1080 / 1.78 = 607, while 720x2560 gives 3840, capped to 1920.
    int playViewHeight = Math.min((int) (CommonUtil.getScreenShortAxis() / (outputSize.width / (float) outputSize.height)), CommonUtil.getScreenLongAxis());
    float lyricsYRatio = EditUtils.getLyricPostionYRatio(outputSize.width, outputSize.height);
    lyricsYRatio -= 0.03f;
    // A ratio of 0.8 becomes 0.77, and with a 1920 view height the top margin is 1478.
    float yPos = lyricsYRatio * playViewHeight;
    Log.d(TAG, "reloadLyrics: playViewHeight:" + playViewHeight + ", size:[" + outputSize.width + "x" + outputSize.height + "] ratio:" + lyricsYRatio + ", positionY:" + yPos);
    RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mLyricsView.getLayoutParams());
    layoutParams.topMargin = (int) yPos;
    mLyricsView.setLayoutParams(layoutParams);
    mLyricsView.setGravity(Gravity.CENTER_HORIZONTAL);
  }

  // TODO: 是否需要，需要作比较，避免不必要的重绘
  private void setLyricsViewVisibility(boolean visible) {
    mLyricsView.setVisibility(visible?View.VISIBLE:View.GONE);
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    // Undoes onBind: stops cover events, detaches the listener by the same tag, and removes the
    // view so a later bind adds a fresh one.
    RxObservableUtils.dispose(mCoverSizeChangeObserver);
    mPlayer.setPreviewEventListener(LISTENER_TAG, null);
    mPlayer.removeView(mLyricsView);
  }
}
