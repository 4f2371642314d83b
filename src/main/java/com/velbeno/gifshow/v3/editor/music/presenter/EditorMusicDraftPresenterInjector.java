/*
 * Fills EditorMusicDraftPresenter's five fields from an injection source by name, and clears them
 * in reset. allNames builds and keeps the name set on its first call, and allTypes gives an empty
 * set, so only lookups by name happen. For each name, inject skips it when the source lacks it and
 * throws IllegalArgumentException when it is present but null. Fields assigned before such a throw
 * stay set.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicDraftPresenterInjector implements Injector<EditorMusicDraftPresenter> {
   public Set<String> mInjectNames;
   public Set<Class> mInjectTypes;

   private void namesInit() {
      this.mInjectNames = new HashSet();
      this.mInjectNames.add("MUSIC");
      this.mInjectNames.add("THEME");
      this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
      this.mInjectNames.add("VOICE");
      this.mInjectNames.add("WORKSPACE");
   }

   private void typesInit() {
      this.mInjectTypes = new HashSet();
   }

   /**
    * Later calls return the same set instance that namesInit built.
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

   public final void inject(EditorMusicDraftPresenter presenter, Object source) {
      // has is checked before get, so a missing name is skipped while a null value throws.
      if (InjectHelper.has(source, "MUSIC")) {
         MusicDraft musicDraft = (MusicDraft)InjectHelper.get(source, "MUSIC");
         if (musicDraft == null) {
            throw new IllegalArgumentException("mMusicDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mMusicDraft = musicDraft;
      }

      if (InjectHelper.has(source, "THEME")) {
         ThemeDraft themeDraft = (ThemeDraft)InjectHelper.get(source, "THEME");
         if (themeDraft == null) {
            throw new IllegalArgumentException("mThemeDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mThemeDraft = themeDraft;
      }

      // Cast to a raw Set without checking its element type. The presenter adds its
      // EditorViewListener to this same set object and removes it again on unbind.
      if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
         Set viewListeners = (Set)InjectHelper.get(source, "EDITOR_VIEW_LISTENERS");
         if (viewListeners == null) {
            throw new IllegalArgumentException("mViewListeners \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mViewListeners = viewListeners;
      }

      if (InjectHelper.has(source, "VOICE")) {
         VoiceDraft voiceDraft = (VoiceDraft)InjectHelper.get(source, "VOICE");
         if (voiceDraft == null) {
            throw new IllegalArgumentException("mVoiceDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mVoiceDraft = voiceDraft;
      }

      // The presenter reads this field in onBind and again in saveEditorChanges to decide whether
      // the theme draft takes part.
      if (InjectHelper.has(source, "WORKSPACE")) {
         WorkspaceDraft workspaceDraft = (WorkspaceDraft)InjectHelper.get(source, "WORKSPACE");
         if (workspaceDraft == null) {
            throw new IllegalArgumentException("mWorkspaceDraft \u4e0d\u80fd\u4e3a\u7a7a");
         }

         presenter.mWorkspaceDraft = workspaceDraft;
      }

   }

   /**
    * The presenter's onUnbind calls remove on mViewListeners, so calling onUnbind after this reset
    * would throw a NullPointerException.
    */
   public final void reset(EditorMusicDraftPresenter presenter) {
      presenter.mMusicDraft = null;
      presenter.mThemeDraft = null;
      presenter.mViewListeners = null;
      presenter.mVoiceDraft = null;
      presenter.mWorkspaceDraft = null;
   }
}
