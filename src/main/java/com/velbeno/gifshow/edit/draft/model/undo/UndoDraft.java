/*
 * Keeps the clip panel's undo actions as a draft of items, each holding an UndoAction builder.
 * Items start from freshly attributed actions and stamp their attributes before saving.
 */
package com.velbeno.gifshow.edit.draft.model.undo;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.UndoAction;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The workspace's undo stack of clip actions, stored under "undo". A deleted asset's files stay
 * registered here so that the delete can be undone.
 */
public class UndoDraft extends BaseDraft<UndoAction, UndoAction.Builder, UndoDraft.Item> {
  public UndoDraft(File dir, List<UndoAction> impl, BaseDraft root) {
    super(dir, impl, root);
  }

  @Override
  public Item createItem(UndoAction message) {
    return new Item(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "undo";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  /** One undo action. */
  public static class Item extends BaseDraftItem<UndoAction, UndoAction.Builder> {
    public Item(File directory, UndoAction message, BaseDraft root) {
      super(directory, message, root);
    }

    @NonNull
    @Override
    public UndoAction createMessage() {
      return UndoAction.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(UndoAction message) {
      List<String> files = new ArrayList<>();
      // Only a delete-asset action names files; any other action gives an empty list.
      if (message.hasDeleteAssetAction()) {
        Asset asset = message.getDeleteAssetAction().getAsset();
        // Audit frame files come first, in frame order, then the asset's own file, with empty
        // names skipped; frames "f1.jpg" and "" with file "v.mp4" give ["f1.jpg", "v.mp4"].
        for (AuditFrame frame : asset.getShootInfo().getAuditFrameList()) {
          if (!frame.getFile().isEmpty()) {
            files.add(frame.getFile());
          }
        }
        if (!asset.getFile().isEmpty()) {
          files.add(asset.getFile());
        }
      }
      return files;
    }
  }
}
