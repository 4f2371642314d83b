/*
 * Callable that runs StickerEditorPresenter.prepareSticker on its stored StickerDetailInfo and
 * returns that same object, letting it flow on as a value.
 */
package app.sticker.tasks;

import com.velbeno.gifshow.v3.editor.sticker.StickerEditorPresenter;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;

import java.util.concurrent.Callable;

/**
 * Delegates the sticker to StickerEditorPresenter and returns it.
 */
public final class StickerPresenterTask implements Callable {
    private final StickerDetailInfo detailInfo;

    public StickerPresenterTask(StickerDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    public final Object call() {
        StickerDetailInfo detailInfo = this.detailInfo;
        // Unchecked exceptions from prepareSticker propagate out of call().
        StickerEditorPresenter.prepareSticker(detailInfo);
        return detailInfo;
    }
}
