/*
 * Lists VisualEffect messages as a draft. Its items, VisualEffectDraftItem, share this draft's
 * directory and root and hold no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.VisualEffect;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class VisualEffectDraft
    extends BaseDraft<VisualEffect, VisualEffect.Builder, VisualEffectDraftItem> {

  public VisualEffectDraft(File directory, List<VisualEffect> messages, BaseDraft root) {
    super(directory, messages, root);
  }

  @Override
  public VisualEffectDraftItem createItem(VisualEffect message) {
    return new VisualEffectDraftItem(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    // Same name that TimeEffectDraft returns.
    return "effect";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
