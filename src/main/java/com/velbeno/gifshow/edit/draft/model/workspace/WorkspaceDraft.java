package com.velbeno.gifshow.edit.draft.model.workspace;

import com.kuaishou.edit.draft.Workspace;

/** One edit draft's workspace: the kind of work it is and where its media came from. */
public class WorkspaceDraft {
  private final Workspace.Type type;
  private final Workspace.Source source;

  public WorkspaceDraft(Workspace.Type type, Workspace.Source source) {
    this.type = type;
    this.source = source;
  }

  public Workspace.Type getType() {
    return type;
  }

  public Workspace.Source getSource() {
    return source;
  }
}
