/*
 * Keeps a set of drafts in one edit session tied to the presenter's binding: color filter, enhance
 * filter, theme, beauty, makeup and body. Binding adds a listener to the shared listener set and
 * starts an edit on each draft. The listener commits or discards all of them when the editor saves
 * or discards. Unbinding removes the listener and discards whatever is still being edited. The
 * theme draft joins the session only when the workspace type is PHOTO_MOVIE.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrettifyDraftPresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "PrettifyDraftPresenter";

  public ColorFilterDraft mColorFilterDraft;

  public EditBeautyDraft mEditBeautyDraft;

  public MakeupDraft mEditMakeupDraft;

  public BodyDraft mEditBodyDraft;

  public EnhanceFilterDraft mEnhanceFilterDraft;

  public ThemeDraft mThemeDraft;

  public Set<EditorViewListener> mViewListeners;

  public WorkspaceDraft mWorkspaceDraft;

  public Workspace.Type mWorkspaceType;

  /**
   * This listener is in the shared set only between onBind and onUnbind, so save and discard
   * requests reach this presenter only while it is bound.
   */
  public EditorViewListener mViewListener = new EditorViewListener() {
    @Override
    public void discardEditChanges() {
      discardEdits();
    }

    @Override
    public void saveEditorChanges() {
      commitEdits();
    }
  };

  @Override
  public void onBind() {
    super.onBind();
    Log.i(TAG, "onBind");
    mViewListeners.add(mViewListener);
    // Read before startEdits because the theme branch in startEdits, commitEdits and discardEdits
    // depends on it; reading it once per bind keeps the theme draft's start, commit and discard
    // consistent.
    mWorkspaceType = mWorkspaceDraft.getType();
    startEdits();
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    Log.i(TAG, "onUnbind");
    mViewListeners.remove(mViewListener);
    discardEdits();
  }

  private void startEdits() {
    Log.i(TAG, "startEdits");
    mColorFilterDraft.startEdit();
    mEnhanceFilterDraft.startEdit();
    if (mWorkspaceType == Workspace.Type.PHOTO_MOVIE) {
      mThemeDraft.startEdit();
    }
    mEditBeautyDraft.startEdit();
    mEditMakeupDraft.startEdit();
    mEditBodyDraft.startEdit();
  }

  private void commitEdits() {
    Log.i(TAG, "commitEdits");
    mColorFilterDraft.commitEdit();
    mEnhanceFilterDraft.commitEdit();
    if (mWorkspaceType == Workspace.Type.PHOTO_MOVIE) {
      mThemeDraft.commitEdit();
    }
    mEditBeautyDraft.commitEdit();
    mEditMakeupDraft.commitEdit();
    mEditBodyDraft.commitEdit();
  }

  private void discardEdits() {
    Log.i(TAG, "discardEdits");
    // Each discard is guarded by isEditing, so drafts that are not in an edit when this runs are
    // skipped instead of being discarded.
    if (mColorFilterDraft.isEditing()) {
      mColorFilterDraft.discardEdit();
    }
    if (mEnhanceFilterDraft.isEditing()) {
      mEnhanceFilterDraft.discardEdit();
    }
    if (mWorkspaceType == Workspace.Type.PHOTO_MOVIE && mThemeDraft.isEditing()) {
      mThemeDraft.discardEdit();
    }
    if (mEditBeautyDraft.isEditing()) {
      mEditBeautyDraft.discardEdit();
    }
    if (mEditMakeupDraft.isEditing()) {
      mEditMakeupDraft.discardEdit();
    }
    if (mEditBodyDraft.isEditing()) {
      mEditBodyDraft.discardEdit();
    }
  }

  // Supplies the injector that fills this presenter's fields.
  @Override
  public Object getObjectByTag(String tag) {
    // tag must be non-null because equals is called on it; any tag other than "injector" returns
    // null.
    if(tag.equals("injector")) {
      return new PrettifyDraftPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<Class, Object>();
    // For any other tag the map still holds this class as a key, mapped to null.
    if(tag.equals("injector")) {
      map.put(PrettifyDraftPresenter.class, new PrettifyDraftPresenterInjector());
    } else {
      map.put(PrettifyDraftPresenter.class, null);
    }
    return map;
  }
}
