/*
 * Keeps the workspace's assets as a draft of items, each holding an Asset builder. Each item
 * reports the media files its asset names, and before saving it stamps the asset's attributes
 * anew.
 */
package com.velbeno.gifshow.edit.draft.model.asset;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Asset;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The workspace's assets (the videos and pictures it is made of), stored under "asset". */
public class AssetDraft extends BaseDraft<Asset, Asset.Builder, AssetDraft.Item> {
  public AssetDraft(File dir, List<Asset> impl, BaseDraft root) {
    super(dir, impl, root);
  }

  @Override
  public Item createItem(Asset message) {
    return new Item(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "asset";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  /** One asset; a new one gets an identifier of its own. */
  public static class Item extends BaseDraftItem<Asset, Asset.Builder> {
    public Item(File directory, Asset message, BaseDraft root) {
      super(directory, message, root);
    }

    @NonNull
    @Override
    public Asset createMessage() {
      // A new asset gets fresh attributes and a random UUID string as its identifier, so two new
      // assets are told apart even before any file is set.
      return Asset.newBuilder()
          .setAttributes(DraftUtils.createAttributes())
          .setIdentifier(UUID.randomUUID().toString())
          .build();
    }

    @Override
    public void prepareCommit() {
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(Asset message) {
      List<String> files = new ArrayList<>();
      // Only these three file fields are looked at, and empty strings (protobuf's value for an
      // unset string) are skipped; for example file "a.mp4" with no crop or audio gives just
      // ["a.mp4"].
      for (String file : new String[] {message.getFile(), message.getPictureCropFile(),
          message.getAudioPath()}) {
        if (!file.isEmpty()) {
          files.add(file);
        }
      }
      return files;
    }
  }
}
