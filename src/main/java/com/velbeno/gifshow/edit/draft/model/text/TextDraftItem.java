/*
 * Item for a Text message, laid out like a sticker. It supplies a default message with fresh
 * attributes and a StickerResult layer index, refreshes attributes before commit, and lists the
 * result's image files.
 */
package com.velbeno.gifshow.edit.draft.model.text;

import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextDraftItem extends BaseDraftItem<Text, Text.Builder> {
  public TextDraftItem(File root, Text message, BaseDraft parent) {
    super(root, message, parent);
  }

  @Override
  public void prepareCommit() {
    getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
  }

  @NonNull
  @Override
  public Text createMessage() {
    return Text.newBuilder()
        .setAttributes(DraftUtils.createAttributes())
        .setResult(StickerResult.newBuilder().setZIndex((int) (System.currentTimeMillis() / 1000)).build())
        .build();
  }

  @Override
  public List<String> getResourceFiles(Text instance) {
    // When no result is set the list is empty. Otherwise it holds the preview path, then the
    // output path, in a fixed-size list.
    return instance.hasResult() ?
        Arrays.asList(
            instance.getResult().getPreviewImageFile(),
            instance.getResult().getOutputImageFile()) : Collections.emptyList();
  }
}
