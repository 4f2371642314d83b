/*
 * Draft built from a list of Scrawl messages. createItem wraps a given Scrawl in a ScrawlDraftItem
 * rooted at this draft's "scrawl" directory, with mRoot as its parent, and no nested drafts are
 * declared.
 */
package com.velbeno.gifshow.edit.draft.model.scrawl;

import com.kuaishou.edit.draft.Scrawl;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class ScrawlDraft extends BaseDraft<Scrawl, Scrawl.Builder, ScrawlDraftItem> {
  public ScrawlDraft(File root, List<Scrawl> messages, BaseDraft parent) {
    super(root, messages, parent);
  }

  @Override
  public ScrawlDraftItem createItem(Scrawl instance) {
    return new ScrawlDraftItem(getDirectory(), instance, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "scrawl";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
