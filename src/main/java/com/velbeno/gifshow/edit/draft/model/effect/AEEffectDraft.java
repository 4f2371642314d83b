/*
 * Keeps AEEffect messages as a draft list. Its items, AEEffectDraftItem, are created with this
 * draft's directory and the shared root, and they hold no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.AEEffect;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class AEEffectDraft extends BaseDraft<AEEffect, AEEffect.Builder, AEEffectDraftItem> {

  public AEEffectDraft(File directory, List<AEEffect> messages, BaseDraft root) {
    super(directory, messages, root);
  }

  @Override
  public String getDirectoryName() {
    // Directory name this draft reports to the base class.
    return "ae_effect";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  @Override
  public AEEffectDraftItem createItem(AEEffect message) {
    return new AEEffectDraftItem(getDirectory(), message, mRoot);
  }
}
