/*
 * Draft wrapping a single Shoot message. createItem wraps it in a ShootDraftItem rooted at this
 * draft's "shoot" directory with mRoot as parent, and no nested drafts are declared.
 */
package com.velbeno.gifshow.edit.draft.model.shoot;

import com.kuaishou.edit.draft.Shoot;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;

public class ShootDraft extends BaseDraft<Shoot, Shoot.Builder, ShootDraftItem> {
  public ShootDraft(File root, Shoot shootMessage, BaseDraft parent) {
    super(root, shootMessage, parent);
  }

  @Override
  public ShootDraftItem createItem(Shoot shoot) {
    return new ShootDraftItem(getDirectory(), shoot, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "shoot";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }
}
