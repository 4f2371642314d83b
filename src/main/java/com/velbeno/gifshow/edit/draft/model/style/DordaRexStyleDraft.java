package com.velbeno.gifshow.edit.draft.model.style;

import com.kuaishou.edit.draft.DordaRexTheme;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

/**
 * Draft holding a list of DordaRexTheme messages, one item per message, stored under "dordarex", with no
 * nested drafts.
 */
public class DordaRexStyleDraft extends BaseDraft<DordaRexTheme, DordaRexTheme.Builder, DordaRexStyleDraftItem> {
  public DordaRexStyleDraft(File root, List<DordaRexTheme> messages, BaseDraft parent) {
    super(root, messages, parent);
  }

  @Override
  public DordaRexStyleDraftItem createItem(DordaRexTheme instance) {
    // Each item is created inside this draft's own directory.
    return new DordaRexStyleDraftItem(getDirectory(), instance, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "dordarex";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
