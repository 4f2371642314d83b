/*
 * Treats the wrapped string as the mvparam draft's only resource file. New messages hold an empty
 * value, and nothing is prepared before a commit.
 */
package com.velbeno.gifshow.edit.draft.model.mvparam;

import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.gifshow.edit.draft.model.primitive.StringMessage;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MvParamDraftItem extends BaseDraftItem<StringMessage, StringMessage.Builder> {
    public MvParamDraftItem(File dir, StringMessage impl, BaseDraft root) {
        super(dir, impl, root);
    }

    /**
     * Left empty because StringMessage has no attributes to pass through DraftUtils.touch, unlike
     * the other draft items.
     */
    @Override
    public void prepareCommit() {

    }

    @NonNull
    @Override
    public StringMessage createMessage() {
        return StringMessage.newBuilder().build();
    }

    @Override
    public List<String> getResourceFiles(StringMessage impl) {
        return Collections.singletonList(
                impl.get());
    }
}
