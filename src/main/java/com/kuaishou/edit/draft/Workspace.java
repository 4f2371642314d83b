package com.kuaishou.edit.draft;

/**
 * The edit draft's workspace message: what kind of work a draft is (Type) and where its media came
 * from (Source). Only the kinds and sources the app's code names so far are listed.
 */
public final class Workspace {
  private Workspace() {
  }

  public enum Type {
    UNKNOWN,
    VIDEO,
    SINGLE_PICTURE,
    PHOTO_MOVIE,
    KUAISHAN
  }

  public enum Source {
    NONE,
    CAPTURE,
    SAME_FRAME
  }
}
