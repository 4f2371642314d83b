/*
 * Shows a "no music" button in the music editor only while the draft's background music is of type
 * ONLINE, IMPORT or OPERATION, fades it in or out as the music changes, and removes the background
 * music when it is clicked. onBind sets the button's first state without animation and registers
 * an operation listener. That listener's musicChanged checks needShowButton again, and
 * saveNoneMusic itself broadcasts musicChanged(null), so a click also fades the button out through
 * that callback. showButton and hideButton share one ValueAnimator, and mIsAnimatorStart records
 * whether a fade is running. The fields are filled by EditorMusicDeletePresenterInjector before
 * onBind, and onUnbind cancels the animator and removes the listener.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.editor.music.listener.MusicOperationListenerHelper;
import app.res.util.listener.ListenerRegistry;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashMap;
import java.util.Map;

public class EditorMusicDeletePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
   public static final String TAG = "EditorMusicDeletePresenter";
   /**
    * Always runs from 0 to 1: showButton uses the animated value as the alpha and hideButton uses
    * 1 minus it, so one animator serves both directions. Because it is reused, each fade first
    * cancels it and removes the listeners of the previous fade.
    */
   public ValueAnimator mAlphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
   public MusicDraft mMusicDraft;
   public MusicEditorState mMusicEditorState;
   public View mMusicNoneButton;
   /**
    * Only musicChanged has logic of its own; the other callbacks pass straight to the
    * MusicOperationListenerHelper methods.
    */
   public MusicOperationListener mMusicOperationListener = new MusicOperationListener() {
      public void clickCollectionMusicTab() {
         MusicOperationListenerHelper.clickCollectionMusicTab(this);
      }

      public void musicChanged(Music music) {
         if (EditorMusicDeletePresenter.this.needShowButton()) {
            // Fades in only when the button is GONE (8), fully transparent, or in the middle of a
            // fade. Example: a button that is VISIBLE at alpha 1 with no animation running is left
            // alone rather than restarted.
            if (EditorMusicDeletePresenter.this.mMusicNoneButton.getVisibility() == 8 || EditorMusicDeletePresenter.this.mMusicNoneButton.getAlpha() == 0.0F || EditorMusicDeletePresenter.this.mIsAnimatorStart) {
               EditorMusicDeletePresenter.this.showButton();
            }
         } else if (EditorMusicDeletePresenter.this.mMusicNoneButton.getVisibility() == 0 && EditorMusicDeletePresenter.this.mMusicNoneButton.getAlpha() == 1.0F || EditorMusicDeletePresenter.this.mIsAnimatorStart) {
            EditorMusicDeletePresenter.this.hideButton();
         }

         StringBuilder builder = new StringBuilder();
         builder.append("musicChanged needShowButton:");
         builder.append(EditorMusicDeletePresenter.this.needShowButton());
         Log.i("EditorMusicDeletePresenter", builder.toString());
      }

      public void setMusicVolumeEnable(boolean enable) {
         MusicOperationListenerHelper.setMusicVolumeEnable(this, enable);
      }

      public void switchTab(@MusicEditorState.MUSIC_TAB_TYPE int tab) {
         MusicOperationListenerHelper.onMusicTabChanged(this, tab);
      }

      public void updateRecordVolume(boolean enable) {
         MusicOperationListenerHelper.updateRecordVolume(this, enable);
      }
   };
   public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;
   public MusicPlayTimeLog mMusicPlayTimeLogHepler;
   public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListener;
   /**
    * Set to true right after start() and back to false in each fade's onAnimationEnd. Android's
    * cancel() also calls onAnimationEnd, so cancelling resets it too.
    */
   public boolean mIsAnimatorStart = false;
   public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
   public ProxyEditorMusicManager mProxyEditorMusicManager;
   public ThemeDraft mThemeDraft;
   public WorkspaceDraft mWorkspaceDraft;

   private Workspace.Type getWorkspaceType() {
      return this.mWorkspaceDraft.getType();
   }

   private void hideButton() {
      // Cancelling before removing the listeners lets the previous fade's end listener run and set
      // its final alpha and visibility. The values set below then override that state.
      this.mAlphaAnimator.cancel();
      this.mAlphaAnimator.removeAllUpdateListeners();
      this.mAlphaAnimator.removeAllListeners();
      // Starts from fully opaque even if a fade-in was halfway through, so reversing a fade jumps
      // to alpha 1 first.
      this.mMusicNoneButton.setAlpha(1.0F);
      this.mAlphaAnimator.setDuration(300L);
      this.mAlphaAnimator.setInterpolator(new LinearInterpolator());
      // fades from fully visible to transparent
      this.mAlphaAnimator.addUpdateListener(animator -> this.mMusicNoneButton.setAlpha(1.0F - (Float) animator.getAnimatedValue()));
      this.mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
         public void onAnimationEnd(Animator animator) {
            EditorMusicDeletePresenter.this.mMusicNoneButton.setAlpha(0.0F);
            // After the fade the button becomes GONE (8), so it takes no layout space and gets no
            // clicks.
            EditorMusicDeletePresenter.this.mMusicNoneButton.setVisibility(8);
            EditorMusicDeletePresenter.this.mIsAnimatorStart = false;
         }
      });
      this.mAlphaAnimator.start();
      this.mIsAnimatorStart = true;
   }

   /**
    * No background music in the draft, or music of any type other than these three, hides the
    * button.
    */
   private boolean needShowButton() {
      com.kuaishou.edit.draft.Music draftBackgroundMusic = EditorMusicUtils.getDraftBackgroundMusic(this.mMusicDraft);
      boolean show = false;
      if (draftBackgroundMusic != null) {
         com.kuaishou.edit.draft.Music.Type type = draftBackgroundMusic.getType();
         if (type == com.kuaishou.edit.draft.Music.Type.ONLINE || type == com.kuaishou.edit.draft.Music.Type.IMPORT || type == com.kuaishou.edit.draft.Music.Type.OPERATION) {
            show = true;
         }
      }

      return show;
   }

   /**
    * Removes music from the theme draft when the current music came from the photo movie, and
    * otherwise removes the edit music item from the music draft. Photo-movie workspaces then also
    * get the theme flags set, and all operation listeners hear musicChanged(null).
    */
   private void saveNoneMusic() {
      boolean nowMusicFromPhotoMovie = this.mMusicEditorState.isNowMusicFromPhotoMovie();
      StringBuilder builder;
      if (nowMusicFromPhotoMovie) {
         BaseDraft musicDraft = this.mThemeDraft.getMusicDraft();
         // A missing or already empty theme music draft is skipped. Otherwise the clear is wrapped
         // in startEdit and commitEdit on that draft.
         if (musicDraft != null && !musicDraft.isEmpty()) {
            musicDraft.startEdit();
            musicDraft.clear();
            musicDraft.commitEdit();
         }
      } else {
         MusicUtils.removeEditMusicItemByType(false, this.mMusicDraft);
      }

      if (this.getWorkspaceType() == Workspace.Type.PHOTO_MOVIE) {
         // For photo movies the theme builder is flagged as using filters and musics, even though
         // the music was just removed.
         this.mThemeDraft.ensureFirstBuilder(themeBuilder -> themeBuilder.setUsingFilters(true)).setUsingMusics(true);
      }

      // This presenter's own listener is registered too. With the music gone its needShowButton
      // check is now false, so it fades the button out.
      this.mMusicOperationListeners.notifyListeners(listener -> listener.musicChanged(null));
      builder = new StringBuilder();
      builder.append("saveNoneMusic isNowMusicFromPhotoMovie:");
      builder.append(nowMusicFromPhotoMovie);
      builder.append(",mMusicEditorState:");
      builder.append(this.mMusicEditorState);
      builder.append(",getWorkspaceType():");
      builder.append(this.getWorkspaceType());
      Log.i("EditorMusicDeletePresenter", builder.toString());
   }

   private void showButton() {
      this.mAlphaAnimator.cancel();
      this.mAlphaAnimator.removeAllUpdateListeners();
      this.mAlphaAnimator.removeAllListeners();
      // The button is made VISIBLE (0) at alpha 0 before the fade, so it is laid out and can
      // animate in from transparent.
      this.mMusicNoneButton.setVisibility(0);
      this.mMusicNoneButton.setAlpha(0.0F);
      this.mAlphaAnimator.setDuration(300L);
      this.mAlphaAnimator.setInterpolator(new LinearInterpolator());
      this.mAlphaAnimator.addUpdateListener(animator -> this.mMusicNoneButton.setAlpha((Float) animator.getAnimatedValue()));
      this.mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
         public void onAnimationEnd(Animator animator) {
            EditorMusicDeletePresenter.this.mMusicNoneButton.setAlpha(1.0F);
            EditorMusicDeletePresenter.this.mMusicNoneButton.setVisibility(0);
            EditorMusicDeletePresenter.this.mIsAnimatorStart = false;
         }
      });
      this.mAlphaAnimator.start();
      this.mIsAnimatorStart = true;
   }

   public void doBindView(View view) {
      super.doBindView(view);
      this.mMusicNoneButton = ViewBindUtils.bindWidget(view, R.id.music_none_button);
      // Clicks go to onClick, which never reads the view passed to it.
      ViewBindUtils.bindClickListener(view, clickedView -> this.onClick(clickedView), R.id.music_none_button);
   }

   /**
    * Returns a fresh injector for the "injector" tag and null for any other tag.
    */
   public Object getObjectByTag(String tag) {
      return tag.equals("injector") ? new EditorMusicDeletePresenterInjector() : null;
   }

   /**
    * Same lookup keyed by this class. A tag that does not match still gives a map with one entry
    * whose value is null.
    */
   public Map<Class, Object> getObjectsByTag(String tag) {
      HashMap map = new HashMap();
      if (tag.equals("injector")) {
         map.put(EditorMusicDeletePresenter.class, new EditorMusicDeletePresenterInjector());
      } else {
         map.put(EditorMusicDeletePresenter.class, null);
      }

      return map;
   }

   public void onBind() {
      super.onBind();
      // The first state is set directly, with no animation, before the listener is registered, so
      // binding shows no fade.
      if (this.needShowButton()) {
         this.mMusicNoneButton.setAlpha(1.0F);
         this.mMusicNoneButton.setVisibility(0);
      } else {
         this.mMusicNoneButton.setAlpha(0.0F);
         this.mMusicNoneButton.setVisibility(8);
      }

      this.mMusicOperationListeners.addListener(this.mMusicOperationListener);
      // In AI_CUT workspaces where the state reports a changed music and the draft has no
      // background music, the full delete path runs right away. The null view is accepted because
      // onClick ignores its argument.
      if (this.mWorkspaceDraft.getType() == Workspace.Type.AI_CUT && this.mMusicEditorState.isDordaRexMusicChanged() && EditorMusicUtils.getDraftBackgroundMusic(this.mMusicDraft) == null) {
         this.onClick((View)null);
      }

      StringBuilder builder = new StringBuilder();
      builder.append("onBind needShowButton:");
      builder.append(this.needShowButton());
      Log.i("EditorMusicDeletePresenter", builder.toString());
   }

   /**
    * Does nothing but log while the editor is clipping. Otherwise it stops play-time logging,
    * clears the selection, disables music volume and notifies the update listeners, and only then
    * persists the removal and reports the operation.
    */
   public void onClick(View view) {
      if (this.mMusicEditorState.isClipping()) {
         Log.e("EditorMusicDeletePresenter", "delete music is clipping");
      } else {
         this.mMusicPlayTimeLogHepler.onStopMusic();
         this.mProxyEditorMusicManager.clearSelection();
         this.mMusicOperationListeners.notifyListeners(listener -> listener.setMusicVolumeEnable(false));
         // Update listeners first get the empty clip with false and 0, then a completion with null
         // music and code 2, before saveNoneMusic changes the drafts.
         this.mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundUpdated(MusicClipInfo.EMPTY_INSTANCE, false, 0));
         this.mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundCompleted(null, 2));
         this.saveNoneMusic();
         EditorV3Logger.reportOperateLog(this.getType(), this.getSubType(), "cancel_background_music");
         Log.i("EditorMusicDeletePresenter", "onClick delete music");
      }

   }

   public void onUnbind() {
      super.onUnbind();
      // Cancelling runs the active fade's end listener, which leaves the button in its final
      // state. Removing the listener then stops later musicChanged calls from touching the view.
      this.mAlphaAnimator.cancel();
      this.mMusicOperationListeners.removeListener(this.mMusicOperationListener);
   }

   private String getSubType() {
      return "Music";
   }

   /**
    * This value and getSubType are passed together to EditorV3Logger.reportOperateLog when the
    * music is removed.
    */
   private int getType() {
      return 3;
   }
}
