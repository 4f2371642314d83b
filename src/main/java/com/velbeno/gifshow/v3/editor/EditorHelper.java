package com.velbeno.gifshow.v3.editor;

import com.kuaishou.edit.draft.Workspace;

/** The working half of an editor panel: told when its panel is selected, and freed with it. */
public abstract class EditorHelper {

  /** The panel's fragment is shown (isNew: just created) for a workspace of this type. */
  public abstract void onSelect(BaseEditorFragment editorFragment, boolean isNew,
      Workspace.Type type);

  public void release() {
  }
}
