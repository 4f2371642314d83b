/*
 * Edits one Cover message and owns a TextDraft built from the cover's texts. Text edits stay in
 * that child until prepareCommit copies them into the cover builder and clears the child's
 * modified flag. The item's resource files are the cover's output file and original frame file.
 */
package com.velbeno.gifshow.edit.draft.model.cover;

import com.kuaishou.edit.draft.Cover;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoverDraftItem extends BaseDraftItem<Cover, Cover.Builder> {
    /**
     * Child draft created in init and kept for the item's lifetime; it is also the only entry in
     * mSubDrafts.
     */
    public TextDraft mTextDraft;

    public CoverDraftItem(File directory, Cover message, BaseDraft root) {
        super(directory, message, root);

        // Must run after super, because init reads getMessage and getResourceDirectory from the
        // base.
        init();
    }

    private void init() {
        // Replaces any list the base set up, so the text draft is the only sub-draft.
        mSubDrafts = new ArrayList<>();

        // The text draft lives under this item's resource directory and starts from the texts
        // already in the cover.
        mTextDraft = new TextDraft(getResourceDirectory(), getMessage().getTextsList(), mRoot);
        mSubDrafts.add(mTextDraft);
    }

    public TextDraft getTextDraft() {
        return mTextDraft;
    }

    @NonNull
    @Override
    public Cover createMessage() {
        return Cover.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
        // Texts are copied only when changed. Clearing first makes the builder hold exactly the
        // committed texts: three committed texts replace five old ones instead of being appended
        // to them.
        if (mTextDraft.isModified()) {
            getBuilder().clearTexts().addAllTexts(mTextDraft.getCommittedMessages());
            // Resetting means a later commit with no text edits skips the copy.
            mTextDraft.resetModified();
        }
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(Cover message) {
        // Two entries, the output file then the original frame file; the list from Arrays.asList
        // has a fixed size.
        return Arrays.asList(message.getOutputFile(), message.getOriginalFrameFile());
    }
}
