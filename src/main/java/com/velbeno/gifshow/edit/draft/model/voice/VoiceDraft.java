/*
 * Keeps the workspace's single original voice message as a draft. Its item starts from a freshly
 * attributed message, stamps attributes before saving and names no files.
 */
package com.velbeno.gifshow.edit.draft.model.voice;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.OriginalVoice;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The workspace's original voice settings (volume, mute, voice change), stored under "voice". */
public class VoiceDraft extends BaseDraft<OriginalVoice, OriginalVoice.Builder, VoiceDraft.Item> {
  /**
   * Takes one message, not a list; WorkspaceDraft passes null when the workspace has no original
   * voice.
   */
  public VoiceDraft(File dir, OriginalVoice impl, BaseDraft root) {
    super(dir, impl, root);
  }

  @Override
  public Item createItem(OriginalVoice message) {
    return new Item(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "voice";
  }

  @Override
  public boolean hasSubDrafts() {
    return false;
  }

  public static class Item extends BaseDraftItem<OriginalVoice, OriginalVoice.Builder> {
    public Item(File directory, OriginalVoice message, BaseDraft root) {
      super(directory, message, root);
    }

    @NonNull
    @Override
    public OriginalVoice createMessage() {
      // A new voice setting carries only fresh attributes; volume, mute and voice change start at
      // their protobuf defaults.
      return OriginalVoice.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(OriginalVoice message) {
      // Voice settings name no files, so an immutable empty list is returned.
      return Collections.emptyList();
    }
  }
}
