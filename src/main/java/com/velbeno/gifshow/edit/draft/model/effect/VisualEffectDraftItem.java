/*
 * Edits a single VisualEffect: creating it gives fresh attributes, committing touches them, and it
 * reports no resource files.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.VisualEffect;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class VisualEffectDraftItem extends BaseDraftItem<VisualEffect, VisualEffect.Builder> {
  public VisualEffectDraftItem(File directory, VisualEffect message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public VisualEffect createMessage() {
    // Starts the message with new attributes and leaves every other field unset.
    return VisualEffect.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .build();
  }

  @Override
  public void prepareCommit() {
    // Writes the touched attributes back into the builder so the commit stores them.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override public List<String> getResourceFiles(VisualEffect message) {
    // Returns null rather than an empty list.
    return null;
  }
}
