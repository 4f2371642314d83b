/*
 * Keeps FaceMagicEffect messages in a draft list. Each message becomes a FaceMagicEffectDraftItem
 * built with this draft's directory and the shared root, and no item has sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.FaceMagicEffect;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class FaceMagicEffectDraft
    extends BaseDraft<FaceMagicEffect, FaceMagicEffect.Builder, FaceMagicEffectDraftItem> {

  public FaceMagicEffectDraft(File directory, List<FaceMagicEffect> messages,
      BaseDraft root) {
    super(directory, messages, root);
  }

  @Override
  public String getDirectoryName() {
    return "face_effect";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  @Override
  public FaceMagicEffectDraftItem createItem(FaceMagicEffect message) {
    // Items receive this draft's directory, not a directory of their own.
    return new FaceMagicEffectDraftItem(getDirectory(), message, mRoot);
  }
}
