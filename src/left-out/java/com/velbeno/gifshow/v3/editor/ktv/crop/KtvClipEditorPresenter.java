/*
 * Runs the karaoke clip-crop editor. On bind it takes the preview player and editor delegate from
 * the injected contract and puts a song or MV timeline view inside the horizontal scroller. It
 * then sends the timeline's range drags into the first karaoke clip of the draft. Opening starts a
 * draft edit, turns looping off and plays from the playback start. The registered view listener
 * ends the session: save commits the draft and posts a range-change event, while discard restores
 * the timeline and discards the draft. Player callbacks keep the play/pause icon and the
 * timeline's progress in step with playback.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.KaraokeClip;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditParamsHolder;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditUtils;
import com.velbeno.gifshow.widget.CustomHorizontalScroller;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class KtvClipEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
  public EditorHelperContract mEditorHelperContract;

  public KtvCropFragment mFragment;

  public KaraokeDraft mKaraokeDraft;

  public KtvInfo mKtvInfo;

  public String mPageTag;

  public Set<EditorViewListener> mViewListeners;

  /**
   * Used only when onRangeChanged has to create a new KaraokeClip because the first karaoke has
   * none yet.
   */
  public static final double DEFAULT_MIN_CLIP_DURATION = 3D;
  public VideoSDKPlayerView mPlayer;
  public CustomHorizontalScroller mTimeLineScroller;
  public KtvBaseTimeLineView mTimeLineView;
  public ImageView mPlayControl;

  /**
   * Registers ExpandFoldPresenter as a child presenter of this one.
   */
  public KtvClipEditorPresenter() {
    add(new ExpandFoldPresenter());
  }

  /**
   * Called by the view listener after finishEditor and before the draft is committed or discarded;
   * it turns looping back on, which onOpen turned off.
   */
  private void onClose(boolean doApply) {
    if (mPlayer != null && !mPlayer.isReleased()) {
      mPlayer.setLoop(true);
    }

    if (doApply) {
      EventBus.getDefault().post(new KtvEditUtils.KtvEditRangeChangeEvent());
    } else {
      mTimeLineView.onRestore();
    }
  }

  /**
   * Must run before any range change, because startEdit opens the edit that onRangeChanged writes
   * into and that commitEdit or discardEdit later closes.
   */
  private void onOpen() {
    mKaraokeDraft.startEdit();
    if (KtvEditParamsHolder.get() != null) {
      KtvEditParamsHolder.get().save();
    }

    if (mPlayer != null && !mPlayer.isReleased()) {
      mPlayer.setLoop(false);
      mPlayer.seekToPlaybackStart();
      // When the player is already playing, play() is skipped, so the pause icon is set here
      // instead.
      if (!mPlayer.isPlaying()) {
        mPlayer.play();
      } else {
        mPlayControl.setImageResource(R.drawable.edit_btn_cut_pause_normal);
      }
    }

    // Shows the timeline from its start each time the editor opens.
    if (mTimeLineScroller != null) {
      mTimeLineScroller.scrollTo(0, 0);
    }
  }

  /**
   * Writes the dragged range into the draft and does nothing on an empty draft. Both ends are
   * divided by 1000, so beginPx 2500 and endPx 8000 become a selected range of 2.5 to 8.0.
   */
  private void onRangeChanged(boolean leftHandle, int beginPx, int endPx) {
    if (mKaraokeDraft.isEmpty()) {
      return;
    }

    EditorV3Logger.logDragClipFrame(leftHandle);
    Karaoke.Builder builder = mKaraokeDraft.ensureFirstBuilder();
    // Reuses the existing clip when there is one; otherwise builds a fresh clip with the default
    // minimum duration and new attributes.
    KaraokeClip.Builder clipBuilder = builder.hasClip()
        ? builder.getClip().toBuilder()
        : KaraokeClip.newBuilder().setMinClipDuration(DEFAULT_MIN_CLIP_DURATION).setAttributes(DraftUtils.createAttributes());
    // Touches the attributes on every drag and replaces the selected range as a whole; nothing
    // else in the clip changes.
    builder.setClip(clipBuilder.setAttributes(DraftUtils.touch(clipBuilder.getAttributes())).setSelectedRange(DraftUtils.createTimeRange(beginPx / 1000F, endPx / 1000F)));
  }

  /**
   * Undoes onBind's registrations. It runs from onDestroy, so the listener stays in the shared set
   * until the presenter is destroyed.
   */
  private void onUnBind() {
    mViewListeners.remove(mViewListener);
    if (mPlayer != null) {
      mPlayer.setPreviewEventListener(mPageTag, null);
    }
  }

  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mTimeLineScroller = (CustomHorizontalScroller) ViewBindUtils.bindWidget(rootView, R.id.ktv_timeline_scroller);
    mPlayControl = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.ktv_crop_play_control);

    ViewBindUtils.bindClickListener(rootView, v -> {
      togglePlayStatus();
    }, R.id.ktv_crop_play_control);
  }

  /**
   * Tag lookup for the injection framework: "injector" yields a new
   * KtvClipEditorPresenterInjector, and any other tag yields null.
   */
  public Object getObjectByTag(String s) {
    return s.equals("injector") ? new KtvClipEditorPresenterInjector() : null;
  }

  public Map<Class, Object> getObjectsByTag(String s) {
    Map<Class, Object> map = new HashMap();
    if (s.equals("injector")) {
      map.put(KtvClipEditorPresenter.class, new KtvClipEditorPresenterInjector());
    } else {
      map.put(KtvClipEditorPresenter.class, null);
    }

    return map;
  }

  /**
   * Order matters: the player and the timeline must exist before onOpen and before the scroll and
   * range listeners that use them. If there is no contract, no timeline is created here.
   */
  public void onBind() {
    super.onBind();
    mViewListeners.add(mViewListener);
    if (mEditorHelperContract != null) {
      mPlayer = mEditorHelperContract.getVideoSDKPlayerView();
      if (mPlayer != null) {
        mPlayer.setPreviewEventListener(mPageTag, mPlayListener);
      }

      // KTV_SONG workspaces get the song timeline; every other type gets the MV timeline.
      mTimeLineView = mEditorHelperContract.getEditorDelegate().getType() == Workspace.Type.KTV_SONG ? new KtvSongTimeLineView(getContext())
          : new KtvMvTimeLineView(getContext());
      mTimeLineScroller.removeAllViews();
      // -1 is MATCH_PARENT for both width and height, so the timeline fills the scroller.
      mTimeLineScroller.addView(mTimeLineView, -1, -1);
    }

    onOpen();
    mTimeLineScroller.setOnScrollListener(new CustomHorizontalScroller.OnScrollListener() {
      public void onScrollerDraw(Canvas canvas) {
        // On every scroller draw, the current scrollX is passed to the timeline so that it draws
        // in step with the scroll.
        mTimeLineView.scrollTo(mTimeLineScroller.getScrollX());
      }

      public void onScrollChange(int scrollXDistance, int scrollYDistance) {
      }

      public void onStopScroll() {
      }
    });
    if (mTimeLineView != null) {
      mTimeLineView.setRangeChangeListener(((leftHandle, beginPx, endPx) -> {
        onRangeChanged(leftHandle, beginPx, endPx);
      }));
      mTimeLineView.bind(mEditorHelperContract, getRootView(), mKtvInfo);
    }
  }

  public void onDestroy() {
    super.onDestroy();
    onUnBind();
  }

  /**
   * Does nothing when the player is missing or released. The icon is not changed here;
   * mPlayListener's onPlay and onPause set it.
   */
  public void togglePlayStatus() {
    if (mPlayer != null && !mPlayer.isReleased()) {
      if (mPlayer.isPlaying()) {
        mPlayer.pause();
      } else {
        mPlayer.play();
      }
    }
  }

  public VideoSDKPlayerView.SimplePreviewEventListener mPlayListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
    public void onPlay(PreviewPlayer player) {
      mPlayControl.setImageResource(R.drawable.edit_btn_cut_pause_normal);
    }

    public void onPause(PreviewPlayer player) {
      mPlayControl.setImageResource(R.drawable.edit_btn_cut_play_normal);
    }

    public void onEnd(PreviewPlayer player) {
      // Rewinds to the playback start when playback reaches the end.
      mPlayer.seekToPlaybackStart();
    }

    public void onTimeUpdate(PreviewPlayer player, double time) {
      // Passes each time update to the timeline so that it can show progress.
      mTimeLineView.onPlayProgress(time);
    }
  };

  /**
   * Added to the shared listener set in onBind. The editor host calls it to close this page with
   * or without keeping the edits.
   */
  public EditorViewListener mViewListener = new EditorViewListener() {
    public void discardEditChanges() {
      if (mEditorHelperContract != null) {
        mEditorHelperContract.finishEditor(false);
      }

      KtvClipEditorPresenter.this.onClose(false);
      mKaraokeDraft.discardEdit();
    }

    public void saveEditorChanges() {
      if (mEditorHelperContract != null) {
        mEditorHelperContract.finishEditor(true);
      }

      KtvClipEditorPresenter.this.onClose(true);
      // Passes mKtvInfo to the params holder before the draft edit is committed.
      KtvEditParamsHolder.get().updateKtvInfo(mKtvInfo);
      mKaraokeDraft.commitEdit();
    }
  };
}
