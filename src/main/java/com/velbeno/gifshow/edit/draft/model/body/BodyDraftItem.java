/*
 * Wraps one Slimming message for editing through the builder kept by BaseDraftItem, and refreshes
 * its attributes on each commit.
 */
package com.velbeno.gifshow.edit.draft.model.body;

import com.kuaishou.edit.draft.Slimming;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class BodyDraftItem extends BaseDraftItem<Slimming, Slimming.Builder> {
  public BodyDraftItem(File directory, Slimming message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public Slimming createMessage() {
    // A fresh message has only its attributes set, from DraftUtils.createAttributes.
    return Slimming.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
  }

  @Override
  public void prepareCommit() {
    // Reads the builder's current attributes, passes them through DraftUtils.touch and writes the
    // result back, so the committed message carries the touched value.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override
  public List<String> getResourceFiles(Slimming message) {
    // Returns null rather than an empty list.
    return null;
  }
}
