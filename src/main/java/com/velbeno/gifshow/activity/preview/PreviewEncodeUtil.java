package com.velbeno.gifshow.activity.preview;

import android.util.Pair;

import com.google.protobuf.GeneratedMessageV3;
import com.kuaishou.edit.draft.Sticker;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoaderConfig;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.util.TextBubbleUploadInfo;
import com.velbeno.gifshow.v3.editor.model.TextBubbleDetail;

/** What the preview hands to the encode and upload: the text bubbles of a work. */
public final class PreviewEncodeUtil {
  private PreviewEncodeUtil() {
  }

  /**
   * The editor's sub-asset drawn for a draft sticker or text (matched by its z index), and, for a
   * text, its bubble: the text and its place on a picture of {@code pictureSize}, under the
   * sub-asset's id. A sticker, a text with no sub-asset, or with {@code firstFrameOnly} a text not
   * shown from the start, gives no bubble.
   */
  public static Pair<EditorSdk2.AnimatedSubAsset, TextBubbleUploadInfo> generateBubble(
      Size pictureSize, GeneratedMessageV3 stickerOrText,
      EditorSdk2.AnimatedSubAsset[] animatedSubAssets, boolean firstFrameOnly) {
    StickerResult result = stickerOrText instanceof Text ? ((Text) stickerOrText).getResult()
        : ((Sticker) stickerOrText).getResult();
    EditorSdk2.AnimatedSubAsset subAsset = AnimatedSubAssetDraftUtil
        .getAnimatedSubAssetFromProjectByZIndex(animatedSubAssets, result.getZIndex());
    if (!(stickerOrText instanceof Text) || subAsset == null
        || (firstFrameOnly && result.getRange().getStart() > 0)) {
      return new Pair<>(subAsset, null);
    }
    TextBubbleDetail detail = new TextBubbleDetail();
    detail.mText = ((Text) stickerOrText).getText();
    detail.mCenterX = result.getCenterX();
    detail.mCenterY = result.getCenterY();
    detail.mRotate = result.getRotate();
    detail.mScale = result.getScale();
    detail.mPictureWidth = pictureSize.width;
    detail.mPictureHeight = pictureSize.height;
    return new Pair<>(subAsset, new TextBubbleUploadInfo(subAsset.assetId, detail));
  }

  /** The settings the edit page's workspace loads run with. */
  public static WorkspaceLoaderConfig getWorkspaceLoaderConfig() {
    return new WorkspaceLoaderConfig();
  }

  /**
   * The comment an encoded work carries: its video context as JSON, marked as imported or not by
   * where the work came from.
   */
  public static String getMovieComment(Workspace.Type type, Workspace.Source source, VideoContext videoContext) {
    if (videoContext == null) {
      return "";
    }
    return videoContext.setImport(source == Workspace.Source.IMPORT).toString();
  }
}
