/*
 * Item for a Publish message. It gives the base class a default message with fresh attributes,
 * refreshes those attributes in the builder before commit, and reports null for resource files.
 */
package com.velbeno.gifshow.edit.draft.model.publish;

import com.kuaishou.edit.draft.Publish;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class PublishDraftItem extends BaseDraftItem<Publish, Publish.Builder> {
  public PublishDraftItem(File root, Publish message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    // Passes the builder's current attributes through DraftUtils.touch and stores the result back,
    // so any message built afterwards carries the touched attributes.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public Publish createMessage() {
    return Publish.newBuilder()
            .setAttributes(DraftUtils.createAttributes())
            .build();
  }

  @Override
  public List<String> getResourceFiles(Publish instance) {
    return null;
  }
}
