/*
 * Wraps a music editing session around the music and voice drafts, and also the theme draft in
 * photo-movie workspaces. onBind calls startEdit on each of them and adds a view listener whose
 * saveEditorChanges commits the same drafts. The listener's other callbacks, discardEditChanges
 * included, only pass to EditorViewListenerHelper. The workspace type is read again at save time,
 * so the theme draft's startEdit and commitEdit match only if the type stays the same between bind
 * and save.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.Log;

import app.editor.widget.EditorViewListenerHelper;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EditorMusicDraftPresenter extends PresenterV2 implements BindingCallback {
   public static final String TAG = "EditorMusicDraftPresenter";
   public MusicDraft mMusicDraft;
   public EditorViewListener mViewListener = new EditorViewListener() {
      public void discardEditChanges() {
         EditorViewListenerHelper.discardEditChanges(this);
      }

      public void onEditorWillShow() {
         EditorViewListenerHelper.onEditorWillShow(this);
      }

      public void onEnterAnimationFinish() {
         EditorViewListenerHelper.onEnterAnimationFinish(this);
      }

      public void onEnterAnimationStart() {
         EditorViewListenerHelper.onEnterAnimationStart(this);
      }

      public void onExitAnimationFinish() {
         EditorViewListenerHelper.onExitAnimationFinish(this);
      }

      public void onExitAnimationStart() {
         EditorViewListenerHelper.onExitAnimationStart(this);
      }

      public void onExpandFoldHelperViewExpanded() {
         EditorViewListenerHelper.onExpandFoldHelperViewExpanded(this);
      }

      public void onExpandFoldHelperViewMoveStart() {
         EditorViewListenerHelper.onExpandFoldHelperViewMoveStart(this);
      }

      public void onRestart() {
         EditorViewListenerHelper.onRestart(this);
      }

      public void saveEditorChanges() {
         // Commits under the same PHOTO_MOVIE check that onBind used for startEdit, so each draft
         // opened there is closed here.
         EditorMusicDraftPresenter.this.mMusicDraft.commitEdit();
         EditorMusicDraftPresenter.this.mVoiceDraft.commitEdit();
         if (EditorMusicDraftPresenter.this.getWorkspaceType() == Workspace.Type.PHOTO_MOVIE) {
            EditorMusicDraftPresenter.this.mThemeDraft.commitEdit();
         }

         Log.i("EditorMusicDraftPresenter", "saveEditorChanges");
      }
   };
   /**
    * A set injected from outside that other code also holds; this presenter only adds and removes
    * its own mViewListener.
    */
   public Set<EditorViewListener> mViewListeners;
   public VoiceDraft mVoiceDraft;
   public ThemeDraft mThemeDraft;
   public WorkspaceDraft mWorkspaceDraft;

   private Workspace.Type getWorkspaceType() {
      return this.mWorkspaceDraft.getType();
   }

   /**
    * Returns a new injector for the "injector" tag and null otherwise. getObjectsByTag wraps the
    * same result in a one-entry map.
    */
   public Object getObjectByTag(String tag) {
      return tag.equals("injector") ? new EditorMusicDraftPresenterInjector() : null;
   }

   public Map<Class, Object> getObjectsByTag(String tag) {
      HashMap map = new HashMap();
      if (tag.equals("injector")) {
         map.put(EditorMusicDraftPresenter.class, new EditorMusicDraftPresenterInjector());
      } else {
         map.put(EditorMusicDraftPresenter.class, null);
      }

      return map;
   }

   public void onBind() {
      super.onBind();
      // The listener is registered before the edits start. The theme draft is opened only for
      // PHOTO_MOVIE, which matches the check in saveEditorChanges.
      this.mViewListeners.add(this.mViewListener);
      this.mMusicDraft.startEdit();
      this.mVoiceDraft.startEdit();
      if (this.getWorkspaceType() == Workspace.Type.PHOTO_MOVIE) {
         this.mThemeDraft.startEdit();
      }

      Log.i("EditorMusicDraftPresenter", "onBind");
   }

   /**
    * Only removes the listener. Edits started in onBind stay open unless saveEditorChanges
    * committed them.
    */
   public void onUnbind() {
      super.onUnbind();
      this.mViewListeners.remove(this.mViewListener);
   }
}
