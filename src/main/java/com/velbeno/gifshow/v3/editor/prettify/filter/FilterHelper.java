package com.velbeno.gifshow.v3.editor.prettify.filter;

import com.kuaishou.edit.draft.ColorFilter;
import com.kuaishou.edit.draft.FeatureId;
import com.velbeno.gifshow.edit.draft.DraftGetUtils;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.prettify.EditPrettifyFragment;

/**
 * The filter work of the edit page's filter panel: the panel (EditPrettifyFragment) hands the
 * chosen filter here, and the video or photo helper puts it on the work. The chosen filter is
 * written into the video context when the editor finishes.
 */
public abstract class FilterHelper {
    public EditorDelegate mDelegate;
    public EditPrettifyFragment mFragment;
    /** The filter on the work, null for none. */
    public FilterConfig mSelectedFilter;
    public float mIntensity;

    public void setDelegate(EditorDelegate delegate) {
        mDelegate = delegate;
    }

    /** Reads back the filter the work already carries. */
    public void create() {
    }

    /**
     * The panel is shown: it gets this helper. isFirstStart: no fragment was held before;
     * isNewFragment: the fragment was just built.
     */
    public void start(EditPrettifyFragment fragment, boolean isFirstStart, boolean isNewFragment) {
        mFragment = fragment;
        fragment.setFilterHelper(this);
    }

    /** Puts the filter on the work at its own intensity; the empty filter (or null) takes it off. */
    public void applyFilter(FilterConfig config) {
        boolean none = config == null || config.isEmptyFilter();
        mSelectedFilter = none ? null : config;
        mIntensity = none ? 0f : (config.mIntensity > 0f ? config.mIntensity : 1f);
        writeColorFilterDraft(mSelectedFilter, mIntensity);
        onFilterApplied(mSelectedFilter, mIntensity);
    }

    /**
     * The work's draft keeps the filter (none: no message): its engine type, intensity (0..1), id
     * and resource files, which the pictures' preview and a reopened draft read back.
     */
    public void writeColorFilterDraft(FilterConfig config, float intensity) {
        if (mDelegate == null || mDelegate.getWorkspaceDraft() == null) {
            return;
        }
        ColorFilterDraft draft = DraftGetUtils.getColorFilterDraft(mDelegate.getWorkspaceDraft());
        boolean ownEdit = !draft.isEditing();
        if (ownEdit) {
            draft.startEdit();
        }
        draft.clear();
        if (config != null) {
            ColorFilter.Builder builder = draft.ensureFirstBuilder();
            builder.setSdkType(config.mColorFilterType).setIntensity(intensity)
                    .setFeatureId(FeatureId.newBuilder().setInternalValue(config.mFilterId)).clearResources();
            if (config.mFilterResources != null) {
                String dir = PluginManager.get(FilterPlugin.class).getFilterResourcePath(config);
                for (String resource : config.mFilterResources) {
                    builder.addResources(draft.registerExternalFile(new File(dir, resource).getPath(), false));
                }
            }
        }
        if (ownEdit) {
            draft.commitEdit();
        }
    }

    public FilterConfig getSelectedFilter() {
        return mSelectedFilter;
    }

    protected abstract void onFilterApplied(FilterConfig config, float intensity);

    /** The chosen filter's name goes to the work's context, "-1" for none, as the photo meta reads it. */
    public void fillVideoContext(VideoContext videoContext) {
        if (videoContext != null) {
            videoContext.setFilter(mSelectedFilter == null ? "-1" : mSelectedFilter.mFilterName);
        }
    }

    public void release() {
        mFragment = null;
    }
}
