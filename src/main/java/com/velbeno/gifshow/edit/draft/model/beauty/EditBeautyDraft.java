/*
 * Keeps the editor's beauty messages as a draft of items, each holding a Beauty builder. Items
 * start from freshly attributed messages, stamp their attributes before saving and name no files.
 */
package com.velbeno.gifshow.edit.draft.model.beauty;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Beauty;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The beauty settings made in the editor, stored under "beauty". */
public class EditBeautyDraft extends BaseDraft<Beauty, Beauty.Builder, EditBeautyDraft.Item> {
  public EditBeautyDraft(File dir, List<Beauty> impl, BaseDraft root) {
    super(dir, impl, root);
  }

  @Override
  public Item createItem(Beauty message) {
    return new Item(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "beauty";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  public static class Item extends BaseDraftItem<Beauty, Beauty.Builder> {
    public Item(File directory, Beauty message, BaseDraft root) {
      super(directory, message, root);
    }

    @NonNull
    @Override
    public Beauty createMessage() {
      // A new beauty setting carries only fresh attributes; every other field starts at its
      // protobuf default.
      return Beauty.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(Beauty message) {
      // Beauty settings name no files, so an immutable empty list is returned and nothing is kept
      // on disk for them.
      return Collections.emptyList();
    }
  }
}
