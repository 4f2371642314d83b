package com.velbeno.gifshow.edit.draft.model;

import android.graphics.Bitmap;

import com.google.protobuf.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Consumer;

/**
 * A list of draft messages of one kind (the musics, texts, covers ... of an edit draft), each held
 * by an item made with createItem(). The items' files live in the sub-directory getDirectoryName()
 * of the draft's directory. root is the workspace draft this list belongs to (the draft itself for
 * the root).
 * An edit runs between startEdit() and commitEdit() or discardEdit(): the items are changed through
 * their builders (append, insert, getBuilder ...), and discardEdit() puts back the messages held
 * when the edit started. Files a message names are registered into the draft's directory and kept
 * there under the relative name the register methods return.
 */
public abstract class BaseDraft<M extends Message, B extends Message.Builder,
    I extends BaseDraftItem<M, B>> {
  protected final File mDirectory;
  protected final BaseDraft mRoot;
  protected final List<I> mItems = new ArrayList<>();
  /** The messages as last loaded or committed; isModified() compares the items against them. */
  private List<M> mCommitted;
  /** The messages at startEdit(); null while no edit is open. */
  private List<M> mEditStart;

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

  public boolean isEditing() {
    return mEditStart != null;
  }

  /** Opens an edit; an edit already open goes on. */
  public void startEdit() {
    if (mEditStart == null) {
      mEditStart = currentMessages();
    }
  }

  /** Keeps the edit's changes. */
  public void commitEdit() {
    checkEditing();
    mEditStart = null;
  }

  /** Puts back the messages held when the edit started. */
  public void discardEdit() {
    checkEditing();
    mItems.clear();
    for (M message : mEditStart) {
      mItems.add(createItem(message));
    }
    mEditStart = null;
  }

  private void checkEditing() {
    if (mEditStart == null) {
      throw new DraftEditException(getClass().getSimpleName() + " is not editing");
    }
  }

  public int getCount() {
    return mItems.size();
  }

  public boolean isEmpty() {
    return mItems.isEmpty();
  }

  public M getMessage(int index) {
    return mItems.get(index).getMessage();
  }

  public List<M> getMessages() {
    return currentMessages();
  }

  /** The first message, or null when the draft holds none. */
  public M getFirstMessage() {
    return mItems.isEmpty() ? null : mItems.get(0).getMessage();
  }

  public B getBuilder(int index) {
    checkEditing();
    return mItems.get(index).getBuilder();
  }

  /** The first item's builder, the item made when the draft holds none. */
  public B ensureFirstBuilder() {
    return ensureFirstBuilder(null);
  }

  /** As ensureFirstBuilder(), with init run on the builder of an item made now. */
  public B ensureFirstBuilder(Consumer<B> init) {
    checkEditing();
    if (!mItems.isEmpty()) {
      return mItems.get(0).getBuilder();
    }
    B builder = append();
    if (init != null) {
      try {
        init.accept(builder);
      } catch (Exception e) {
        throw new DraftEditException(e);
      }
    }
    return builder;
  }

  /** A new item at the end; its builder. */
  public B append() {
    return insert(mItems.size());
  }

  /** A new item at index; its builder. */
  public B insert(int index) {
    return insert(index, null);
  }

  /** An item holding message (a new one when null) at index; its builder. */
  public B insert(int index, M message) {
    checkEditing();
    I item = createItem(message);
    mItems.add(index, item);
    return item.getBuilder();
  }

  public void move(int from, int to) {
    checkEditing();
    mItems.add(to, mItems.remove(from));
  }

  public void remove(int index) {
    checkEditing();
    mItems.remove(index);
  }

  public void removeLast() {
    remove(mItems.size() - 1);
  }

  /**
   * Empties the list, in an edit or outside one (TrackAssetDraftUtil.saveAssetToDraft clears the
   * asset draft before it opens its edit, a camera reset clears it with no edit open).
   */
  public void clear() {
    mItems.clear();
  }

  /** Copies the file at path into the draft's directory; the copy's name there. */
  public String registerExternalFile(String path) {
    return registerExternalFile(path, true);
  }

  /**
   * The name the file at path takes in the draft's directory: copied there when copy is set,
   * else kept where it is under its absolute path. An empty path stays empty.
   */
  public String registerExternalFile(String path, boolean copy) {
    if (path == null || path.isEmpty()) {
      return "";
    }
    File source = new File(path);
    if (!copy) {
      return source.getAbsolutePath();
    }
    String name = newName(extensionOf(source.getName()));
    try {
      Files.copy(source.toPath(), new File(ensureDirectory(), name).toPath(),
          StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new DraftEditException(e);
    }
    return name;
  }

  /** A file already in the draft's directory, kept under its name there. */
  public String registerInternalFile(String name) {
    if (name == null || name.isEmpty()) {
      return "";
    }
    if (!new File(mDirectory, name).exists() && !new File(name).exists()) {
      throw new DraftEditException("no file " + name + " in " + mDirectory);
    }
    return name;
  }

  public String registerBitmap(Bitmap bitmap) {
    return registerBitmap(bitmap, 100);
  }

  /** Writes bitmap as a JPEG of quality into the draft's directory; its name there. */
  public String registerBitmap(Bitmap bitmap, int quality) {
    String name = newName("jpg");
    try (OutputStream out = new FileOutputStream(new File(ensureDirectory(), name))) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
    } catch (IOException e) {
      throw new DraftEditException(e);
    }
    return name;
  }

  /** Writes bitmap losslessly as a PNG, under a name ending in suffix, into the draft's directory; its name there. */
  public String registerBitmap(Bitmap bitmap, String suffix) {
    String name = newName(suffix.startsWith(".") ? suffix.substring(1) : suffix);
    try (OutputStream out = new FileOutputStream(new File(ensureDirectory(), name))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new DraftEditException(e);
    }
    return name;
  }

  /** Writes text into a file with the extension into the draft's directory; its name there. */
  public String registerString(String text, String extension) {
    String name = newName(extension);
    try {
      Files.write(new File(ensureDirectory(), name).toPath(),
          text.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new DraftEditException(e);
    }
    return name;
  }

  private File ensureDirectory() {
    if (!mDirectory.isDirectory() && !mDirectory.mkdirs()) {
      throw new DraftEditException("can't make " + mDirectory);
    }
    return mDirectory;
  }

  private static String newName(String extension) {
    String name = UUID.randomUUID().toString();
    return extension == null || extension.isEmpty() ? name : name + "." + extension;
  }

  private static String extensionOf(String fileName) {
    int dot = fileName.lastIndexOf('.');
    return dot < 0 ? "" : fileName.substring(dot + 1);
  }

  public abstract I createItem(M message);

  public abstract String getDirectoryName();

  /** Whether items keep drafts of their own below this draft's directory. */
  public abstract boolean hasSubDrafts();
}
