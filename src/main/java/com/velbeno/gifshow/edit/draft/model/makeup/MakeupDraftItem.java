/*
 * Wraps one makeup message as a draft item: new messages get fresh attributes, and those
 * attributes pass through DraftUtils.touch before each commit.
 */
package com.velbeno.gifshow.edit.draft.model.makeup;

import com.kuaishou.edit.draft.Makeup;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class MakeupDraftItem extends BaseDraftItem<Makeup, Makeup.Builder> {
    public MakeupDraftItem(File dir, Makeup impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public Makeup createMessage() {
        return Makeup.newBuilder().setAttributes(DraftUtils.createAttributes())
                .build();
    }

    @Override
    public List<String> getResourceFiles(Makeup impl) {
        // Reports null, not a list, so a makeup item names no resource files; LyricDraftItem does
        // the same for an asset without a result.
        return null;
    }
}
