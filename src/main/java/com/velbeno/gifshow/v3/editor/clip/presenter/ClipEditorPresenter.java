/*
 * Hosts the clip editor and builds its child presenters once, in the constructor. onBind registers
 * a listener in the shared editor listener set. If the fragment is added, a contract is present
 * and no edit is under way, it also opens an edit session on the clip draft. onUnbind removes the
 * listener. When a player view exists, it also clears the "clip" preview listener, resets the
 * controller and discards any unfinished draft edit. The listener's discard and save paths both
 * unselect the range and finish the editor with false or true. They then discard or commit the
 * draft edit.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.v3.editor.clip.ClipFragment;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;

import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorViewListenerHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClipEditorPresenter extends PresenterV2 implements BindingCallback {

  public ClipDraft mClipDraft;
  public EditorHelperContract mContract;
  public ClipEditorController mController;
  public ClipFragment mFragment;
  public Set<EditorViewListener> mViewListeners;

  /**
   * The same instance is added in onBind and removed in onUnbind, so the removal targets exactly
   * what was added.
   */
  public EditorViewListener mViewListener = new ClipEditorListener();

  public ClipEditorPresenter() {
    initPresenters();
  }

  /**
   * The children are added only here, once per presenter instance, in this fixed order.
   */
  private void initPresenters() {
    add(new ExpandFoldPresenter());
    add(new ClipUndoPresenter());
    add(new ClipDeletePresenter());
    add(new ClipTimelinePresenter());
    add(new ClipPlayerPresenter());
    add(new ClipSelectPresenter());
    add(new ClipTipsPresenter());
    add(new ClipRestoreDraftPresenter());
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new ClipEditorPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectsByTag = new HashMap<>();
    if (tag.equals("injector")) {
      objectsByTag.put(ClipEditorPresenter.class, new ClipEditorPresenterInjector());
    } else {
      objectsByTag.put(ClipEditorPresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onBind() {
    super.onBind();
    // 添加 editor 监听事件
    mViewListeners.add(mViewListener);
    // For example, if the fragment is not added, no edit session starts. If an edit is already
    // open, it is kept instead of being restarted.
    if (mFragment.isAdded() && mContract != null && !mClipDraft.isEditing()) {
      mClipDraft.startEdit();
    }
  }

  @Override
  public void onUnbind() {
    // editor 方法口清空
    mViewListeners.remove(mViewListener);
    // This early return also skips clearStatus and the discard below, so without a player view an
    // open draft edit stays open.
    if (ClipEditorUtils.getPlayerView(mContract) == null) {
      return;
    }
    ClipEditorUtils.getPlayerView(mContract).setPreviewEventListener("clip", null);
    mController.clearStatus();
    // 放弃编辑
    if (mClipDraft.isEditing()) {
      mClipDraft.discardEdit();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /** view 监听管理 */
  private class ClipEditorListener implements EditorViewListener {

    @Override
    public void discardEditChanges() {
      // The selection is cleared before the editor finishes, and the draft edit is discarded last.
      mController.unselectRange();
      if (mContract != null) {
        mContract.finishEditor(false);
      }
      // 放弃编辑
      if (mClipDraft.isEditing()) {
        mClipDraft.discardEdit();
      }
    }

    @Override
    public void saveEditorChanges() {
      mController.unselectRange();
      if (mContract != null) {
        // Passing true to finishEditor marks a save, and then the open draft edit is committed.
        mContract.finishEditor(true);
      }
      // save 保存编辑所有数据
      if (mClipDraft.isEditing()) {
        mClipDraft.commitEdit();
      }
    }

    @Override
    public void onEditorWillShow() {
      // Each lifecycle callback below only passes this listener to one EditorViewListenerHelper
      // method.
      EditorViewListenerHelper.onViewResumed(this);
    }

    @Override
    public void onEnterAnimationStart() {
      EditorViewListenerHelper.onViewDestroyed(this);
    }

    @Override
    public void onEnterAnimationFinish() {
      EditorViewListenerHelper.onViewPaused(this);
    }

    @Override
    public void onExitAnimationStart() {
      EditorViewListenerHelper.onViewLayoutChanged(this);
    }

    @Override
    public void onExitAnimationFinish() {
      EditorViewListenerHelper.onViewRefreshed(this);
    }

    @Override
    public void onRestart() {
      EditorViewListenerHelper.onViewDragged(this);
    }

    @Override
    public void onExpandFoldHelperViewMoveStart() {
      EditorViewListenerHelper.onViewTapped(this);
    }

    @Override
    public void onExpandFoldHelperViewExpanded() {
      EditorViewListenerHelper.onViewScrolled(this);
    }
  }
}
