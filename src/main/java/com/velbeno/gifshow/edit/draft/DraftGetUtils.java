/*
 * Static one-line getters, each forwarding to the matching accessor of the WorkspaceDraft passed
 * in. None of them checks for null, so a null workspaceDraft throws NullPointerException. Each
 * returns what WorkspaceDraft gives, unchanged.
 */
package com.velbeno.gifshow.edit.draft;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.style.DordaRexStyleDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.undo.UndoDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

/** The parts of a workspace draft, for callers that hold only the workspace draft. */
public final class DraftGetUtils {
  /**
   * The constructor is private, so the class cannot be instantiated and all its members are
   * static.
   */
  private DraftGetUtils() {
  }

  public static AssetDraft getAssetDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getAssetDraft();
  }

  public static CoverDraft getCoverDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getCoverDraft();
  }

  public static TextDraft getTextDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getTextDraft();
  }

  public static StickerDraft getStickerDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getStickerDraft();
  }

  public static MusicDraft getMusicDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getMusicDraft();
  }

  public static ColorFilterDraft getColorFilterDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getColorFilterDraft();
  }

  public static EnhanceColorFilterDraft getEnhanceColorFilterDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getEnhanceColorFilterDraft();
  }

  public static UndoDraft getUndoDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getUndoDraft();
  }

  /**
   * The names differ: getDordaRexDraft forwards to getDordaRexStyleDraft and returns that style
   * draft.
   */
  public static DordaRexStyleDraft getDordaRexDraft(WorkspaceDraft workspaceDraft) {
    return workspaceDraft.getDordaRexStyleDraft();
  }
}
