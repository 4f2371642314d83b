/*
 * Wraps one lyric asset as a draft item. New messages carry fresh attributes and a sticker result,
 * and the resource files are that result's preview and output images.
 */
package com.velbeno.gifshow.edit.draft.model.lyric;

import com.kuaishou.edit.draft.LyricAsset;
import com.kuaishou.edit.draft.StickerResult;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class LyricDraftItem extends BaseDraftItem<LyricAsset, LyricAsset.Builder> {
    public LyricDraftItem(File dir, LyricAsset impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public LyricAsset createMessage() {
        // The z-index is the creation time in whole seconds, cast to int, so a lyric made later
        // gets an equal or higher value; 5,000,999 ms gives 5,000.
        return LyricAsset.newBuilder().setAttributes(DraftUtils.createAttributes())
                .setResult(StickerResult.newBuilder()
                        .setZIndex((int) (System.currentTimeMillis() / 1000))
                        .build())
                .build();
    }

    @Override
    public List<String> getResourceFiles(LyricAsset impl) {
        // An asset without a result reports null rather than an empty list; otherwise the preview
        // image comes first, then the output image.
        return !impl.hasResult() ? null :
                Arrays.asList(
                        impl.getResult().getPreviewImageFile(),
                        impl.getResult().getOutputImageFile());
    }
}
