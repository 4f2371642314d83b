/*
 * Edits one TimeEffect through the builder from BaseDraftItem, and a commit changes only its
 * attributes.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.TimeEffect;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class TimeEffectDraftItem extends BaseDraftItem<TimeEffect, TimeEffect.Builder> {
  public TimeEffectDraftItem(File directory, TimeEffect message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public TimeEffect createMessage() {
    // A fresh message has only its attributes set, from DraftUtils.createAttributes.
    return TimeEffect.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .build();
  }

  @Override
  public void prepareCommit() {
    // Replaces the builder's attributes with the touched copy before commit.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override public List<String> getResourceFiles(TimeEffect message) {
    // Returns null instead of a list of files.
    return null;
  }
}
