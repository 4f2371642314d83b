/*
 * Finds and removes text and sticker drafts, and finds editor sub-assets, by matching z-index or
 * asset id. getZIndex reads a draft message's z-index from a Text or Sticker result, while a
 * sub-asset's z-index is read from its opaque data, so the two sides can be paired. Every lookup
 * scans in order and returns the first match, or null or -1 when nothing matches.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.google.protobuf.GeneratedMessageV3;
import com.kuaishou.edit.draft.Sticker;
import com.kuaishou.edit.draft.StickerOrBuilder;
import com.kuaishou.edit.draft.Text;
import com.kuaishou.edit.draft.TextOrBuilder;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.utility.ArrayUtil;

import java.util.List;

public final class SubAssetDraftRestoreHelper {
  public static EditorSdk2.AnimatedSubAsset getAnimatedSubAssetByAssetId(long assetId, EditorSdk2.AnimatedSubAsset[] assets) {
    for (EditorSdk2.AnimatedSubAsset animatedSubAsset : assets) {
      if (animatedSubAsset.assetId == assetId)
        return animatedSubAsset; 
    } 
    return null;
  }
  
  /**
   * Returns null for an empty asset array. Otherwise it returns the first asset whose z-index,
   * read from its opaque data, equals the message's.
   */
  public static EditorSdk2.AnimatedSubAsset getAnimatedSubAssetIdByDraft(GeneratedMessageV3 message, EditorSdk2.AnimatedSubAsset[] assets) {
    if (ArrayUtil.isEmpty((Object[])assets))
      return null; 
    int zIndex = getZIndex(message);
    for (EditorSdk2.AnimatedSubAsset animatedSubAsset : assets) {
      if (zIndex == AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(animatedSubAsset.opaque))
        return animatedSubAsset; 
    } 
    return null;
  }
  
  /**
   * Returns the draft position of the first message with this z-index, or -1 when the draft is
   * empty or nothing matches.
   */
  public static <T extends BaseDraft<?, ?, ?>> int getDraftIndexFromSubAssetZIndex(int zIndex, T draft) {
    if (draft.isEmpty())
      return -1; 
    for (int index = 0; index < draft.getCount(); index++) {
      if (zIndex == getZIndex((GeneratedMessageV3)draft.getMessage(index)))
        return index; 
    } 
    return -1;
  }
  
  public static Sticker.Builder getStickerBuilderFromZIndex(int zIndex, StickerDraft stickerDraft) {
    for (int index = 0; index < stickerDraft.getCount(); index++) {
      // Unlike getStickerFromZIndex, this searches the draft's builders and returns the builder
      // rather than a built Sticker.
      if (zIndex == stickerDraft.getBuilder(index).getResult().getZIndex())
        return stickerDraft.getBuilder(index); 
    } 
    return null;
  }
  
  public static Sticker getStickerFromZIndex(int zIndex, List<Sticker> stickers) {
    for (int index = 0; index < stickers.size(); index++) {
      if (zIndex == stickers.get(index).getResult().getZIndex())
        return stickers.get(index); 
    } 
    return null;
  }
  
  public static int getStickerIndexFromZIndex(int zIndex, List<Sticker> stickers) {
    for (int index = 0; index < stickers.size(); index++) {
      if (zIndex == stickers.get(index).getResult().getZIndex())
        return index; 
    } 
    return -1;
  }
  
  public static int getZIndex(GeneratedMessageV3 message) {
    if (message instanceof Text)
      return ((TextOrBuilder)message).getResult().getZIndex(); 
    if (message instanceof Sticker)
      return ((StickerOrBuilder)message).getResult().getZIndex(); 
    // Any other message type yields -1, so it matches a caller that looks for z-index -1.
    return -1;
  }
  
  public static <T extends BaseDraft<?, ?, ?>> boolean removeDraftByZIndex(int zIndex, T draft) {
    if (draft.isEmpty())
      return false; 
    // Only the first message with this z-index is removed, and true reports that one was removed.
    for (int index = 0; index < draft.getCount(); index++) {
      if (zIndex == getZIndex((GeneratedMessageV3)draft.getMessage(index))) {
        draft.remove(index);
        return true;
      } 
    } 
    return false;
  }
}
