/*
 * Callbacks for showing, hiding and finishing an editor, one of which also passes a close type
 * annotated by EditorV3Logger.
 */
package com.velbeno.gifshow.fragment;

import com.velbeno.gifshow.v3.EditorV3Logger;

public interface EditorControlListener {

  void onRequestShowEditor();

  void onRequestHideEditor();

  void onCurrentEditorHide(boolean isHide);

  void finishEditor();

  void finishEditorAndReport(@EditorV3Logger.CLOSE_TYPE int closeType);
}
