/*
 * Draft wrapping a single Publish message. The base class receives the message, createItem wraps a
 * Publish in a PublishDraftItem rooted at this draft's "publish" directory, and no nested drafts
 * are declared.
 */
package com.velbeno.gifshow.edit.draft.model.publish;

import com.kuaishou.edit.draft.Publish;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;

public class PublishDraft extends BaseDraft<Publish, Publish.Builder, PublishDraftItem> {
  public PublishDraft(File root, Publish message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public PublishDraftItem createItem(Publish instance) {
    return new PublishDraftItem(getDirectory(), instance, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "publish";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
