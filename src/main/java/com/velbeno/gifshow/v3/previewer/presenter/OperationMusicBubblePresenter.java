/*
 * Shows a one-time bubble above the music item of the bottom editor bar that recommends a track,
 * and opens the music editor with that track when the bubble is tapped. onBind registers an editor
 * item listener. The bubble appears only once both the track (from
 * onOperationMusicRequestFinished) and the anchor view (from onBottomEditorLayoutPrepared) are
 * known, and whichever arrives last triggers it. Pending tips, an open editor or
 * EditBubbleUtils.canShowMusicTip can suppress it. Showing starts a Wi-Fi-only download of the
 * track, and a dismissal without a click raises a stored show count.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicDownloadUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.MusicEditor;
import com.velbeno.gifshow.v3.widget.FadingEdgeMarqueeTextView;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.singleton.Singleton;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import app.editor.widget.EditorItemListenerHelper;
import app.res.util.listener.ListenerRegistry;
import app.preferences.AppPreferences;
import app.popup.view.Bubble;
import app.popup.util.Popup2;
import app.ui.support.widget.popup.common.PopupStateListenerHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationMusicBubblePresenter extends PresenterV2 implements CaptureListener,
    BindingCallback {
  /**
   * Set when the bubble is shown and never cleared, so one presenter shows the bubble at most
   * once.
   */
  public boolean mBubbleShowed = false;

  /**
   * These three flags are computed in onBind, and if any one is true, canShowBubble blocks the
   * music bubble.
   */
  public boolean mCanShowClipTip = false;

  public boolean mCanShowKsThemeTip = false;

  public boolean mCanShowReorderTip = false;

  public static final String ACTION_SHOW_MUSIC_BUBBLE = "SHOW_MUSIC_BUBBLE";

  public static final String TAG = "OperationMusicBubblePresenter";

  public static final String ACTION_CLICK_MUSIC_BUBBLE = "CLICK_MUSIC_BUBBLE";

  public View mAnchorView;

  public View mBottomEditorView;

  public Music mMusic;

  public MusicDraft mMusicDraft;

  public EditorItemListener mEditorItemListener = new EditorItemListener() {
    // Unused callbacks fall back to the listener's default behaviour.
    @Override
    public void onWorkspaceLoaded() {
      EditorItemListenerHelper.onWorkspaceLoaded(this);
    }

    @Override
    public void onOperationMusicRequestFinished(Music music) {
      // Both callbacks store their piece of state and then call showBubble. That call does nothing
      // until the other piece has also arrived.
      mMusic = music;
      showBubble();
    }

    @Override
    public void onBottomEditorLayoutScrolled(int startIndex) {
      EditorItemListenerHelper.onBottomEditorLayoutScrolled(this, startIndex);
    }

    @Override
    public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams lp, List<EditorManager.EditorItemModel> models) {
      // The anchor is the view for the music item in the bottom bar. A different helper locates it
      // when the full-screen layout experiment is on.
      if (PostExperimentUtils.isFullScreenEditLayout()) {
        mAnchorView = EditBubbleUtils.getNewLayoutBottomAnchorView(lp, EditorManager.EditorItemModel.MODEL_MUSIC, models, getContext(), getRootView());
      } else {
        mAnchorView = EditBubbleUtils.getBottomAnchorView(lp, EditorManager.EditorItemModel.MODEL_MUSIC, models, getContext(), getRootView());
      }
      showBubble();
    }

    @Override
    public void onTopRightEditorLayoutPrepared(RelativeLayout.LayoutParams lp, List<EditorManager.EditorItemModel> models) {
      EditorItemListenerHelper.onTopRightEditorLayoutPrepared(this, lp, models);
    }
  };

  public Observable<Object> mEditorItemClickedObservable;

  public ListenerRegistry<EditorItemListener> mEditorItemListeners;

  public ValueProvider<EditorManager> mEditorManager;

  public ValueProvider<String> mTaskId;

  public ThemeDraft mThemeDraft;

  public WorkspaceDraft mWorkspaceDraft;

  /**
   * Inflates the bubble layout and fills in the track name. It runs only for a bubble built by
   * showBubble, which has already checked that mMusic is not null.
   */
  public View onCreateBubbleView(Popup2 data, LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstanceState) {
    final View view = KwaiLayoutInflater.inflate(inflater, R.layout.edit_operation_music_bubble_layout, parent, false);
    ((FadingEdgeMarqueeTextView) view.findViewById(R.id.music_name)).setText(mMusic.mName);
    return view;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<Class, Object>();
    // Returns a new injector for the tag "injector". For any other tag the map still has the class
    // key, mapped to null. A null tag throws NullPointerException.
    if (tag.equals("injector")) {
      map.put(OperationMusicBubblePresenter.class, new OperationMusicBubblePresenterInjector());
    } else {
      map.put(OperationMusicBubblePresenter.class, null);
    }
    return map;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new OperationMusicBubblePresenterInjector();
    }
    return null;
  }

  private void onClickBubble() {
    Log.i(TAG, "music bubble clicked");
    // Needs both a track and an editor manager. Marking the click in preferences stops later
    // dismissals from counting as unclicked showings.
    if (mMusic != null && mEditorManager.get() != null) {
      Log.i(TAG, "music bubble clicked, start music editor");
      AppPreferences.setEditOperationMusicBubbleClicked(true);
      startMusicEditor(mMusic);
      EditorMusicLogger.logEditorMusicAction2(mMusic, ACTION_CLICK_MUSIC_BUBBLE, 17, false);
    }
  }

  private void showBubble() {
    if ((mEditorManager.get() != null) && mEditorManager.get().hasEditorShow()) {
      return;
    }
    if (!mBubbleShowed && canShowBubble() && getActivity() != null && mMusic != null && mAnchorView != null) {
      Log.i(TAG, "show music bubble, music = " + mMusic.mName);
      mBubbleShowed = true;
      downloadMusicIfNeed();
      // Records the current task id as the last one that showed the bubble. The click subscription
      // set up in onBind records it too.
      EditBubbleUtils.setLastMusicBubbleTaskId(mTaskId.get());
      // The bubble sits above the anchor, lets touches outside pass through, and dismisses itself
      // after 3000 ms. The in-animation binds the cover image with a default placeholder before
      // scaling in, and the out-animation stops the name marquee first.
      new Bubble.Builder(getActivity()).setAutoDismiss(true).setText(CommonUtil.string(R.string.recommend_music_for_edit)).setPosition(BubbleInterface.Position.TOP).setAnchorView(mAnchorView).setButtonCallback((data, view) -> {
        onClickBubble();
      }).setInAnimatorCallback((view, onAnimEndListener) -> {
        KwaiImageView coverView = view.findViewById(R.id.music_cover);
        coverView.bindUrls(mMusic.mAvatarUrls);
        coverView.setPlaceHolderImage(R.drawable.tag_music_header_default_avatar);
        animBubble(view, onAnimEndListener, true);
      }).setOutAnimatorCallback((view, onAnimEndListener) -> {
        ((FadingEdgeMarqueeTextView) view.findViewById(R.id.music_name)).stopMarqueeIfNedd();
        animBubble(view, onAnimEndListener, false);
      }).setPenetrateOutsideTouchEvent(true).setShowDuration(3000L).setOnViewStateCallback(this::onCreateBubbleView).show(new PopupInterface.PopupStateListener() {
        @Override
        public void onDismiss(@NonNull Popup2 data, int event) {
          // Example: a count of 2 becomes 3 when this bubble closes unclicked. Once the click flag
          // is set, the count stays fixed.
          if (!AppPreferences.isEditOperationMusicBubbleClicked()) {
            AppPreferences.setEditOperationMusicBubbleShowCount(AppPreferences.getEditOperationMusicBubbleShowCount() + 1);
          }
        }

        // Remaining callbacks fall back to the listener's default behaviour.
        @Override
        public void onPopupEvent(@NonNull Popup2 data) {
          PopupStateListenerHelper.onPopupEvent(this, data);
        }

        @Override
        public void onDiscard(@NonNull Popup2 data) {
          PopupStateListenerHelper.onDiscard(this, data);
        }

        @Override
        public void onShow(@NonNull Popup2 data) {
          PopupStateListenerHelper.onShow(this, data);
        }
      });
      EditorMusicLogger.logEditorMusicAction2(mMusic, ACTION_SHOW_MUSIC_BUBBLE, 17, true);
    }
  }

  private boolean canShowBubble() {
    // Clip, theme and reorder tips take priority: if any of them can show, the music bubble is
    // suppressed before the EditBubbleUtils check runs.
    if (mCanShowClipTip || mCanShowKsThemeTip || mCanShowReorderTip) {
      return false;
    }
    return EditBubbleUtils.canShowMusicTip(mTaskId.get(), mWorkspaceDraft, mMusicDraft, mThemeDraft);
  }

  private void animBubble(@NonNull View bubbleView, Animator.AnimatorListener l, boolean show) {
    if (getActivity() == null) {
      return;
    }
    View arrow = bubbleView.findViewById(R.id.arrow);
    // The bubble scales from the tip of its arrow. Pivot x is the arrow's centre: for example,
    // left 40 plus translation 10 plus half of width 20 gives 60. Pivot y is the bubble's bottom
    // edge.
    bubbleView.setPivotX(arrow.getLeft() + arrow.getTranslationX() + (arrow.getWidth() / 2.0f));
    bubbleView.setPivotY(bubbleView.getHeight());
    int resId = (show) ? R.animator.album_bubble_show_anim : R.animator.album_bubble_hide_anim;
    Animator anim = AnimatorInflater.loadAnimator(getActivity(), resId);
    if (l != null) {
      anim.addListener(l);
    }
    anim.setTarget(bubbleView);
    anim.start();
  }

  private void downloadMusicIfNeed() {
    if (mMusic != null && getContext() != null) {
      // Downloads only when no cached file exists for the track's URLs, the track has no local
      // path, it is not already downloading, and Wi-Fi is connected. If any condition fails, the
      // method returns without starting a download.
      if (!MusicDownloadUtils.hasDownloadedFile(mMusic.mUrl, mMusic.mUrls) && TextUtils.isEmpty(mMusic.mPath)) {
        CloudMusicDownloadManager downloadManager = Singleton.get(CloudMusicDownloadManager.class);
        if (!downloadManager.isDownloading(mMusic, mMusic.mUrl, mMusic.mUrls)) {
          boolean isWifiConnected = NetworkUtils.isWifiConnected(getContext());
          if (!isWifiConnected) {
            return;
          }
          Log.i(TAG, "download music " + mMusic.mName);
          Singleton.get(CloudMusicDownloadManager.class).downLoadMusicViaDownloadTask(mMusic, mMusic.mUrl, mMusic.mUrls, null);
        }
      }
    }
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mBottomEditorView = ViewBindUtils.bindWidget(rootView, R.id.action_recycler_view);
  }

  @Override
  public void onBind() {
    super.onBind();
    // The tip flags are read once per bind, from the workspace's first message, the workspace
    // itself and the current task id.
    mCanShowClipTip = EditBubbleUtils.canShowClipTip(mWorkspaceDraft.getMessage(0));
    mCanShowKsThemeTip = EditBubbleUtils.canShowKsThmeTip(mWorkspaceDraft);
    mCanShowReorderTip = EditBubbleUtils.canShowReorderTip(mTaskId.get(), mWorkspaceDraft);
    // Added here and removed in onUnbind, so the listener gets editor callbacks only while the
    // presenter is bound.
    mEditorItemListeners.addListener(mEditorItemListener);
    // Any clicked editor item records the current task id as the last music bubble task. Errors go
    // to DebugUtil.logError, and the subscription is handed to addToAutoDisposes.
    addToAutoDisposes(mEditorItemClickedObservable.subscribe((event) -> {
      EditBubbleUtils.setLastMusicBubbleTaskId(mTaskId.get());
    }, DebugUtil::logError));
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mEditorItemListeners.removeListener(mEditorItemListener);
  }

  public void startMusicEditor(Music music) {
    // Casts the editor registered under MODEL_MUSIC to MusicEditor. The track is set on that
    // editor before the manager starts the music editor.
    MusicEditor musicEditor = (MusicEditor) mEditorManager.get().getEditorByName(EditorManager.EditorItemModel.MODEL_MUSIC);
    musicEditor.setExternalSelectedMusic(music);
    mEditorManager.get().startMusicEditor(music);
  }
}
