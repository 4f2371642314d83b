/*
 * Fills EditorMusicDeletePresenter's fields from an injection source by name, and clears them
 * again in reset. allNames builds the nine names the presenter reads the first time it is called.
 * allTypes builds an empty set, so no lookup by type happens. inject handles each name on its own:
 * a name the source lacks leaves the field unchanged, and a name present with a null value throws
 * IllegalArgumentException. The one exception is MUSIC_FRAGMENT_DELEGATE, which is assigned
 * without a null check.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicDeletePresenterInjector implements Injector<EditorMusicDeletePresenter> {
   /**
    * Built on the first allNames call and then returned as the same instance.
    */
   public Set<String> mInjectNames;
   public Set<Class> mInjectTypes;

   private void namesInit() {
      this.mInjectNames = new HashSet();
      this.mInjectNames.add("MUSIC");
      this.mInjectNames.add("MUSIC_EDITOR_STATE");
      this.mInjectNames.add("MUSIC_OPERATION_LISTENERS");
      this.mInjectNames.add("MUSIC_PLAY_TIME_LOG");
      this.mInjectNames.add("MUSIC_UPDATE_LISTENER");
      this.mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
      this.mInjectNames.add("PROXY_EDITOR_MUSIC_MANAGER");
      this.mInjectNames.add("THEME");
      this.mInjectNames.add("WORKSPACE");
   }

   private void typesInit() {
      this.mInjectTypes = new HashSet();
   }

   /**
    * Later calls return the same set object, so a caller that changes the set changes what every
    * later call sees.
    */
   public final Set<String> allNames() {
      if (this.mInjectNames == null) {
         this.namesInit();
      }

      return this.mInjectNames;
   }

   public final Set<Class> allTypes() {
      if (this.mInjectTypes == null) {
         this.typesInit();
      }

      return this.mInjectTypes;
   }

   public final void inject(EditorMusicDeletePresenter presenter, Object source) {
      // Each block calls has before get, so a missing name is told apart from a null value:
      // missing is skipped, null throws. Fields assigned before a throw stay set.
      if (InjectHelper.has(source, "MUSIC")) {
         MusicDraft musicDraft = (MusicDraft)InjectHelper.get(source, "MUSIC");
         if (musicDraft == null) {
            throw new IllegalArgumentException("mMusicDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicDraft = musicDraft;
      }

      if (InjectHelper.has(source, "MUSIC_EDITOR_STATE")) {
         MusicEditorState editorState = (MusicEditorState)InjectHelper.get(source, "MUSIC_EDITOR_STATE");
         if (editorState == null) {
            throw new IllegalArgumentException("mMusicEditorState \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicEditorState = editorState;
      }

      if (InjectHelper.has(source, "MUSIC_OPERATION_LISTENERS")) {
         ListenerRegistry operationListeners = (ListenerRegistry)InjectHelper.get(source, "MUSIC_OPERATION_LISTENERS");
         if (operationListeners == null) {
            throw new IllegalArgumentException("mMusicOperationListeners \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicOperationListeners = operationListeners;
      }

      if (InjectHelper.has(source, "MUSIC_PLAY_TIME_LOG")) {
         MusicPlayTimeLog playTimeLog = (MusicPlayTimeLog)InjectHelper.get(source, "MUSIC_PLAY_TIME_LOG");
         if (playTimeLog == null) {
            throw new IllegalArgumentException("mMusicPlayTimeLogHepler \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicPlayTimeLogHepler = playTimeLog;
      }

      if (InjectHelper.has(source, "MUSIC_UPDATE_LISTENER")) {
         ListenerRegistry updateListeners = (ListenerRegistry)InjectHelper.get(source, "MUSIC_UPDATE_LISTENER");
         if (updateListeners == null) {
            throw new IllegalArgumentException("mMusicUpdateListener \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicUpdateListener = updateListeners;
      }

      if (InjectHelper.has(source, "MUSIC_FRAGMENT_DELEGATE")) {
         // The only entry with no null check. It is read with getAs and ValueProvider.class
         // instead of a cast, so a null value is stored as is.
         presenter.mMusicV3FragmentDelegate = InjectHelper.getAs(source, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
      }

      if (InjectHelper.has(source, "PROXY_EDITOR_MUSIC_MANAGER")) {
         ProxyEditorMusicManager musicManager = (ProxyEditorMusicManager)InjectHelper.get(source, "PROXY_EDITOR_MUSIC_MANAGER");
         if (musicManager == null) {
            throw new IllegalArgumentException("mProxyEditorMusicManager \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mProxyEditorMusicManager = musicManager;
      }

      if (InjectHelper.has(source, "THEME")) {
         ThemeDraft themeDraft = (ThemeDraft)InjectHelper.get(source, "THEME");
         if (themeDraft == null) {
            throw new IllegalArgumentException("mThemeDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mThemeDraft = themeDraft;
      }

      // The presenter's getWorkspaceType and onBind dereference this field, so the source needs to
      // supply it before binding.
      if (InjectHelper.has(source, "WORKSPACE")) {
         WorkspaceDraft workspaceDraft = (WorkspaceDraft)InjectHelper.get(source, "WORKSPACE");
         if (workspaceDraft == null) {
            throw new IllegalArgumentException("mWorkspaceDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mWorkspaceDraft = workspaceDraft;
      }

   }

   /**
    * Nulls every field inject can set, including ones the source never supplied. Calling the
    * presenter's onBind, onClick or onUnbind afterwards would dereference these null fields.
    */
   public final void reset(EditorMusicDeletePresenter presenter) {
      presenter.mMusicDraft = null;
      presenter.mMusicEditorState = null;
      presenter.mMusicOperationListeners = null;
      presenter.mMusicPlayTimeLogHepler = null;
      presenter.mMusicUpdateListener = null;
      presenter.mMusicV3FragmentDelegate = null;
      presenter.mProxyEditorMusicManager = null;
      presenter.mThemeDraft = null;
      presenter.mWorkspaceDraft = null;
   }
}
