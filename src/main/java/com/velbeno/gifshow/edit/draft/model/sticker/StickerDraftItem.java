/*
 * Item for a Sticker message. It supplies a default sticker with fresh attributes and a time-based
 * layer index, refreshes attributes before commit, and lists the sticker's image files.
 */
package com.velbeno.gifshow.edit.draft.model.sticker;

import com.kuaishou.edit.draft.Sticker;
import com.kuaishou.edit.draft.StickerResult;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StickerDraftItem extends BaseDraftItem<Sticker, Sticker.Builder> {
  public StickerDraftItem(File root, Sticker message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public Sticker createMessage() {
    return Sticker.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .setResult(StickerResult.newBuilder().setZIndex((int) (System.currentTimeMillis() / 1000)).build())
        .build();
  }

  @Override
  public List<String> getResourceFiles(Sticker instance) {
    // Without a result the list is empty. Otherwise it is a fixed-size list of the preview path
    // followed by the output path.
    return instance.hasResult() ?
        Arrays.asList(
            instance.getResult().getPreviewImageFile(),
            instance.getResult().getOutputImageFile()) : Collections.emptyList();
  }
}
