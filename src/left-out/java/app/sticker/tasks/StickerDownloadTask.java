/*
 * Callable that passes its StickerDetailInfo to StickerDownloadHelper.downloadSticker and returns
 * that same object, so callers receive the sticker only after the helper call has returned.
 */
package app.sticker.tasks;

import com.velbeno.gifshow.v3.editor.sticker.StickerDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;

import java.util.concurrent.Callable;

/**
 * Runs StickerDownloadHelper on the sticker and returns it.
 */
public final class StickerDownloadTask implements Callable {
    private final StickerDetailInfo detailInfo;

    public StickerDownloadTask(StickerDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    public final Object call() {
        StickerDetailInfo detailInfo = this.detailInfo;
        // An unchecked exception from the helper propagates out of call(), and then no sticker is
        // returned.
        StickerDownloadHelper.downloadSticker(detailInfo);
        return detailInfo;
    }
}
