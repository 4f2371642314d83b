/*
 * Draft built from a list of Text messages. createItem wraps a given Text in a TextDraftItem
 * rooted at this draft's "text" directory with mRoot as parent, and no nested drafts are declared.
 */
package com.velbeno.gifshow.edit.draft.model.text;

import com.kuaishou.edit.draft.Text;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class TextDraft extends BaseDraft<Text, Text.Builder, TextDraftItem> {
  public TextDraft(File root, List<Text> messages, BaseDraft parent) {
    super(root, messages, parent);
  }

  @Override
  public TextDraftItem createItem(Text instance) {
    return new TextDraftItem(getDirectory(), instance, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "text";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
