/*
 * Item for a Shoot message. It gives the base class a default message with fresh attributes,
 * refreshes attributes before commit, and reports null for resource files.
 */
package com.velbeno.gifshow.edit.draft.model.shoot;

import com.kuaishou.edit.draft.Shoot;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ShootDraftItem extends BaseDraftItem<Shoot, Shoot.Builder> {
  public ShootDraftItem(File root, Shoot message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    // Feeds the current attributes to DraftUtils.touch and writes the result back into the
    // builder, so a later build sees the updated attributes.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public Shoot createMessage() {
    return Shoot.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .build();
  }

  @Override
  public List<String> getResourceFiles(Shoot instance) {
    return null;
  }
}
