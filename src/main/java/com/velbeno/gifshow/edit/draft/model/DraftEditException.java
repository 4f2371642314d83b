package com.velbeno.gifshow.edit.draft.model;

/** An edit draft used against its edit rules (a builder asked for outside an edit, a bad file). */
public class DraftEditException extends RuntimeException {
  public DraftEditException(String message) {
    super(message);
  }

  public DraftEditException(Throwable cause) {
    super(cause);
  }
}
