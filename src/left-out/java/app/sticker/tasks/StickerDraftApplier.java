/*
 * RxJava Function that passes the StickerDraft fixed at construction and each incoming value to
 * StickerUtils.updateStickerDraft, then emits the incoming value itself.
 */
package app.sticker.tasks;

import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;

import io.reactivex.functions.Function;

public final class StickerDraftApplier implements Function {
    private final StickerDraft draft;

    public StickerDraftApplier(StickerDraft draft) {
        this.draft = draft;
    }

    @Override
    public final Object apply(Object draft) {
        // this.draft is the stored field, and the bare draft is the parameter that shadows it.
        StickerUtils.updateStickerDraft(this.draft, draft);
        return draft;
    }
}
