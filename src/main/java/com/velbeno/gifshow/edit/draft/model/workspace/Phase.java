package com.velbeno.gifshow.edit.draft.model.workspace;

/**
 * The stage a workspace draft is open in, kept as its open flag while it is edited: CREATE while
 * it is being recorded, POST while it is being posted, EDIT otherwise.
 */
public enum Phase {
  CREATE,
  EDIT,
  POST
}
