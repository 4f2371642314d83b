/*
 * Edits one AEEffect message. A commit touches its attributes, and its resource files are the
 * asset directory plus every text picture path.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.AEEffect;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AEEffectDraftItem extends BaseDraftItem<AEEffect, AEEffect.Builder> {
  public AEEffectDraftItem(File directory, AEEffect message, BaseDraft root) {
    super(directory, message, root);
  }

  @NonNull
  @Override
  public AEEffect createMessage() {
    return AEEffect.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
  }

  @Override
  public void prepareCommit() {
    // Replaces the builder's attributes with the touched copy, so the committed message carries
    // the refreshed value.
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @Override
  public List<String> getResourceFiles(AEEffect message) {
    // Built in order: the asset directory first, then the text picture paths by index, so a
    // message with two paths gives a three-entry list.
    List<String> results = new ArrayList<>();
    results.add(message.getAeAssetDir());
    for (int i = 0; i < message.getTextPicturePathCount(); i++) {
      results.add(message.getTextPicturePath(i));
    }

    return results;
  }
}
