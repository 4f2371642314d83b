package com.velbeno.gifshow.v3.editor.decoration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;

import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.widget.EditStickerBaseView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The files behind the sticker drawers of one editing session: which sticker each drawer shows,
 * its downloaded resource file, and the bitmap made from it (a code-drawn sticker is painted by its
 * view, any other is decoded from its resource file).
 */
public class DecorationDrawerFileManager {

    private final Map<EditDecorationBaseDrawer<?>, StickerDetailInfo> mStickers = new IdentityHashMap<>();

    /** False: the manager makes each drawer's file when asked (createStickerBitmap), so none is ever pending. */
    public boolean hasTask() {
        return false;
    }

    public void put(EditDecorationBaseDrawer<?> drawer, StickerDetailInfo info) {
        mStickers.put(drawer, info);
    }

    public StickerDetailInfo getSticker(EditDecorationBaseDrawer<?> drawer) {
        return mStickers.get(drawer);
    }

    public void remove(EditDecorationBaseDrawer<?> drawer) {
        mStickers.remove(drawer);
    }

    /** The drawer's resource file, or null when it has none (yet). */
    public String getResourceFile(EditDecorationBaseDrawer<?> drawer) {
        StickerDetailInfo info = mStickers.get(drawer);
        return info == null ? null : StickerUtils.getStickerFilePathFromStickerDetailInfo(info);
    }

    /** The sticker's bitmap, or null when its resource is not there to draw it. */
    public Bitmap createStickerBitmap(StickerDetailInfo info, ViewGroup parent) {
        String resourceFile = StickerUtils.getStickerFilePathFromStickerDetailInfo(info);
        EditStickerBaseView view = info.mStickerType == 1
                ? EditStickerBaseView.getStickerView(info.mRelatedClientId, parent) : null;
        if (view == null) {
            return resourceFile == null ? null : BitmapFactory.decodeFile(resourceFile);
        }
        view.setResourceFilePath(resourceFile);
        int size = view.getStickerSize();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.drawStickerSync(new Canvas(bitmap), new TextPaint(Paint.ANTI_ALIAS_FLAG));
        return bitmap;
    }
}
