/*
 * Item for a DordaRexTheme message. It gives the base class a default theme with fresh attributes,
 * refreshes attributes through DraftUtils.touch before commit, and reports the theme's directory
 * as its only resource.
 */
package com.velbeno.gifshow.edit.draft.model.style;

import com.kuaishou.edit.draft.DordaRexTheme;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DordaRexStyleDraftItem extends BaseDraftItem<DordaRexTheme, DordaRexTheme.Builder> {
  public DordaRexStyleDraftItem(File root, DordaRexTheme message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public DordaRexTheme createMessage() {
    return DordaRexTheme.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .build();
  }

  @Override
  public List<String> getResourceFiles(DordaRexTheme instance) {
    // This is always a one-element immutable list, even when the directory string is empty.
    return Collections.singletonList(instance.getDirectory());
  }
}
