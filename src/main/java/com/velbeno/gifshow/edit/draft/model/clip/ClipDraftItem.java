/*
 * Edits a single DeletedRange through the inherited builder; a commit only refreshes its
 * attributes, and it reports no resource files.
 */
package com.velbeno.gifshow.edit.draft.model.clip;

import com.kuaishou.edit.draft.DeletedRange;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ClipDraftItem extends BaseDraftItem<DeletedRange, DeletedRange.Builder> {
  public ClipDraftItem(File directory, DeletedRange message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public DeletedRange createMessage() {
    // New messages start with just the attributes from DraftUtils.createAttributes, and every
    // other field stays unset.
    return DeletedRange.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
  }

  @Override
  public void prepareCommit() {
    // Attributes are touched on the builder before commit so that the stored message carries the
    // refreshed value.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override
  public List<String> getResourceFiles(DeletedRange message) {
    // Returns null rather than an empty list.
    return null;
  }
}
