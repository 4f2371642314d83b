/*
 * Item for a Scrawl message. It supplies a default message with fresh attributes, refreshes
 * attributes before commit, and reports null for resource files.
 */
package com.velbeno.gifshow.edit.draft.model.scrawl;

import com.kuaishou.edit.draft.Scrawl;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ScrawlDraftItem extends BaseDraftItem<Scrawl, Scrawl.Builder> {
  public ScrawlDraftItem(File root, Scrawl message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    // Replaces the builder's attributes with the DraftUtils.touch result of the current ones, so
    // the next message built from this builder includes the change.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public Scrawl createMessage() {
    return Scrawl.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .build();
  }

  @Override
  public List<String> getResourceFiles(Scrawl instance) {
    return null;
  }
}
