package com.velbeno.gifshow.edit.previewer.loader;

import android.text.TextPaint;

import com.kuaishou.edit.draft.LyricAsset;
import com.kuaishou.edit.draft.StickerResult;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.lyric.LyricDraft;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.util.AdvEditUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the work's lyric lines as text stickers: each line of the lyric draft is drawn into a
 * picture and put into the project as a "lyric-" sub-asset over its range, at its place, size and
 * order (lines already in the project are replaced). The fields are set by the workspace loader.
 */
public class TextStickerLyricLoader extends PreviewLoader
    implements app.resources.strings.inject.core.BindingCallback {
  /** The drawn width of one line, as the lyric pictures are made at. */
  private static final int LINE_MAX_WIDTH = 720;

  public LyricDraft mLyricDraft;
  public EditorSdk2.VideoEditorProject mProject;

  @Override
  public void load() throws PreviewLoaderException {
    if (mLyricDraft == null) {
      return;
    }
    List<EditorSdk2.AnimatedSubAsset> subAssets = new ArrayList<>();
    for (EditorSdk2.AnimatedSubAsset subAsset : mProject.animatedSubAssets) {
      if (!AnimatedSubAssetDraftUtil.isLyricAnimatedSubAsset(subAsset.opaque)) {
        subAssets.add(subAsset);
      }
    }
    TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    paint.setTextSize(36);
    paint.setColor(0xFFFFFFFF);
    paint.setTypeface(AdvEditUtil.getHanSansBold());
    for (LyricAsset lyric : mLyricDraft.getMessages()) {
      StickerResult result = lyric.getResult();
      String opaque = AnimatedSubAssetDraftUtil.SUB_ASSET_OPAQUE_LYRIC_PREFIX + result.getZIndex();
      String path = new File(AdvEditUtil.getPostOutputFileDir(), opaque + ".png").getAbsolutePath();
      if (!AnimatedSubAssetDraftUtil.saveLyricsLineToPath(path, paint, lyric.getText(), LINE_MAX_WIDTH)) {
        throw new PreviewLoaderException("Lyric line not drawn: " + lyric.getText());
      }
      subAssets.add(AnimatedSubAssetDraftUtil.generateAnimatedSubAssetNotOpen(
          AnimatedSubAssetDraftUtil.convertStickerResultToCommonData(result, 1.0f), null, path,
          result.getRange().getStart(), result.getRange().getDuration(), opaque, true));
    }
    mProject.animatedSubAssets = subAssets.toArray(new EditorSdk2.AnimatedSubAsset[0]);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (!tag.equals("injector")) {
      return null;
    }
    return new app.resources.strings.inject.core.Injector<TextStickerLyricLoader>() {
      @Override
      public java.util.Set<String> allNames() {
        return new java.util.HashSet<>(Arrays.asList("LYRIC", "VIDEO_EDITOR_PROJECT"));
      }

      @Override
      public java.util.Set<Class> allTypes() {
        return new java.util.HashSet<>();
      }

      @Override
      public void inject(TextStickerLyricLoader target, Object context) {
        target.mLyricDraft = app.resources.strings.inject.core.InjectHelper.get(context, "LYRIC");
        target.mProject = app.resources.strings.inject.core.InjectHelper.get(context, "VIDEO_EDITOR_PROJECT");
      }

      @Override
      public void reset(TextStickerLyricLoader target) {
        target.mLyricDraft = null;
        target.mProject = null;
      }
    };
  }
}
