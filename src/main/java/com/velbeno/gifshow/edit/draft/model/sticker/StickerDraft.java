/*
 * Draft built from a list of Sticker messages. createItem wraps a given Sticker in a
 * StickerDraftItem rooted at this draft's "sticker" directory, with mRoot as its parent, and no
 * nested drafts are declared.
 */
package com.velbeno.gifshow.edit.draft.model.sticker;

import com.kuaishou.edit.draft.Sticker;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class StickerDraft extends BaseDraft<Sticker, Sticker.Builder, StickerDraftItem> {
  public StickerDraft(File root, List<Sticker> messages, BaseDraft parent) {
    super(root, messages, parent);
  }

  @Override
  public StickerDraftItem createItem(Sticker instance) {
    return new StickerDraftItem(getDirectory(), instance, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "sticker";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
