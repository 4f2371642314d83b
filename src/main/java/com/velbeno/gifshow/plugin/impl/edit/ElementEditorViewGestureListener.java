/*
 * Decides whether to hide or show an element's editor while the element is dragged or tapped, and
 * asks the Listener to act. mIsMovementOver marks the start of a drag, when the editor's
 * visibility is recorded so it can be restored when the move ends.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import android.view.View;

/**
 * 扩展元素编辑交互的手势监听接口
 */

public class ElementEditorViewGestureListener {

  public boolean mIsMovementOver = true;
  public boolean mShouldShowEditorWhenMoved;

  public View mView;
  public View mEditorView;
  public Listener mListener;


  public ElementEditorViewGestureListener(View view, View editorView, Listener listener) {
    mView = view;
    mEditorView = editorView;
    mListener = listener;
  }

  public void onElementMoving() {
    if (mIsMovementOver) {
      mShouldShowEditorWhenMoved = mView.isShown();
    }

    //只有之前编辑器是显示的，在滑动时才隐藏
    if (mIsMovementOver && mView.isShown()) {
      mListener.onRequestHideEditor();
    }

    mIsMovementOver = false;
  }

  public void onElementMoved() {
    if (mShouldShowEditorWhenMoved) {
      mListener.onRequestShowEditor();
    }
    mIsMovementOver = true;
  }

  /**
   * A tap on empty space hides a visible editor, and any tap while it is hidden shows it. The tap
   * is always consumed.
   */
  public boolean onSingleTapUp(Object elementObject) {
    if (elementObject == null && mView.isShown()) {
      mListener.onRequestHideEditor();
    } else if (!mView.isShown()) {
      mListener.onRequestShowEditor();
    }
    return true;
  }

  public interface Listener {

    /**
     * 请求显示编辑器
     */
    void onRequestShowEditor();

    /**
     * 请求将编辑器隐藏
     */
    void onRequestHideEditor();
  }
}
