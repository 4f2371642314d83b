package com.velbeno.gifshow.edit.draft.model;

import com.google.protobuf.Message;

import java.io.File;
import java.util.List;

/**
 * One message of an edit draft, kept as a builder while it is edited. A null message starts from
 * createMessage(). Files the message names are resolved against the draft's directory.
 */
public abstract class BaseDraftItem<M extends Message, B extends Message.Builder> {
  protected final File mDirectory;
  protected final BaseDraft mRoot;
  /** Drafts kept inside this item's message (a cover's texts, a karaoke's lyrics). */
  protected List<BaseDraft> mSubDrafts;
  private B mBuilder;

  @SuppressWarnings("unchecked")
  public BaseDraftItem(File dir, M impl, BaseDraft root) {
    mDirectory = dir;
    mRoot = root;
    mBuilder = (B) (impl != null ? impl : createMessage()).toBuilder();
  }

  public File getDirectory() {
    return mDirectory;
  }

  /** Where the files of this item's sub-drafts are kept. */
  public File getResourceDirectory() {
    return mDirectory;
  }

  public B getBuilder() {
    return mBuilder;
  }

  /** The message as the builder holds it now. */
  @SuppressWarnings("unchecked")
  public M getMessage() {
    return (M) mBuilder.build();
  }

  /** Stamps the builder before its message is taken for saving. */
  public abstract void prepareCommit();

  public abstract M createMessage();

  /** Paths, relative to the draft's directory, of the files this message uses. */
  public abstract List<String> getResourceFiles(M impl);
}
