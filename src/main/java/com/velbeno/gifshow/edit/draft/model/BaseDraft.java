package com.velbeno.gifshow.edit.draft.model;

import com.google.protobuf.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of draft messages of one kind (the musics, texts, covers ... of an edit draft), each held
 * by an item made with createItem(). The items' files live in the sub-directory getDirectoryName()
 * of the draft's directory. root is the workspace draft this list belongs to (the draft itself for
 * the root).
 */
public abstract class BaseDraft<M extends Message, B extends Message.Builder,
    I extends BaseDraftItem<M, B>> {
  protected final File mDirectory;
  protected final BaseDraft mRoot;
  protected final List<I> mItems = new ArrayList<>();
  /** The messages as last loaded or committed; isModified() compares the items against them. */
  private List<M> mCommitted;

  public BaseDraft(File dir, List<M> impl, BaseDraft root) {
    mRoot = root == null ? this : root;
    mDirectory = new File(dir, getDirectoryName());
    if (impl != null) {
      for (M message : impl) {
        mItems.add(createItem(message));
      }
    }
    mCommitted = currentMessages();
  }

  /** A draft that holds at most one message (the preview, the publish settings ...). */
  public BaseDraft(File dir, M impl, BaseDraft root) {
    this(dir, impl == null ? Collections.<M>emptyList() : Collections.singletonList(impl), root);
  }

  private List<M> currentMessages() {
    List<M> messages = new ArrayList<>();
    for (I item : mItems) {
      messages.add(item.getMessage());
    }
    return messages;
  }

  public I getFirstItem() {
    return mItems.isEmpty() ? null : mItems.get(0);
  }

  /** Whether any item's message differs from the last load or commit. */
  public boolean isModified() {
    return !currentMessages().equals(mCommitted);
  }

  public void resetModified() {
    mCommitted = currentMessages();
  }

  /** Each item's message, stamped by its prepareCommit(). */
  public List<M> getCommittedMessages() {
    for (I item : mItems) {
      item.prepareCommit();
    }
    return currentMessages();
  }

  public File getDirectory() {
    return mDirectory;
  }

  public abstract I createItem(M message);

  public abstract String getDirectoryName();

  /** Whether items keep drafts of their own below this draft's directory. */
  public abstract boolean hasSubDrafts();
}
