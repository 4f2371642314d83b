/*
 * Edits a single FaceMagicEffect; its only resource file is the effect's asset directory, and a
 * commit refreshes its attributes and nothing else.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.FaceMagicEffect;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.utility.CollectionUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class FaceMagicEffectDraftItem extends BaseDraftItem<FaceMagicEffect, FaceMagicEffect.Builder> {
  public FaceMagicEffectDraftItem(File directory, FaceMagicEffect message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public FaceMagicEffect createMessage() {
    // Starts a new effect with fresh attributes and no other field set.
    return FaceMagicEffect.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
  }

  @Override
  public void prepareCommit() {
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override public List<String> getResourceFiles(FaceMagicEffect message) {
    // Wraps the asset directory in a one-element array and converts it to a list, so exactly one
    // path is reported.
    return CollectionUtils.arrayToList(new String[] {message.getAssetDir()});
  }
}
