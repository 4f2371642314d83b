package com.velbeno.gifshow.v3.editor.prettify.filter;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.v3.EditUtils;

/**
 * The filter of a pictures work: the pictures' preview reads it back from the work's colour filter
 * draft (FilterHelper writes it), so the preview is only told to reload its prettify effect.
 */
public class PhotoFilterHelper extends FilterHelper {

    @Override
    public void create() {
        if (mDelegate != null && mDelegate.getWorkspaceDraft() != null) {
            com.kuaishou.edit.draft.ColorFilter filter = com.velbeno.gifshow.edit.draft.DraftGetUtils
                    .getColorFilterDraft(mDelegate.getWorkspaceDraft()).getFirstMessage();
            if (filter != null) {
                mIntensity = (float) filter.getIntensity();
            }
        }
    }

    @Override
    protected void onFilterApplied(FilterConfig config, float intensity) {
        EditUtils.getEditPicturesViewModel(mDelegate).updatePrettifyEffect(false);
    }
}
