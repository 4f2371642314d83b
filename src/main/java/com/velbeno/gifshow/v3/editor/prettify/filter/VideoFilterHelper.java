/*
 * Keeps a video project's colour filter in step with the filter panel. create reads back the
 * intensity the project already holds, on its 0..100 scale, as the panel's 0..1 value. After
 * FilterHelper.applyFilter has chosen the filter and written the draft, onFilterApplied rebuilds
 * the project's colour filter from that choice and asks the player to take the change. setDelegate
 * must come first, since onFilterApplied uses mDelegate without a null check.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.gifshow.v3.editor.EditorContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The filter of a video work: the project's colour filter, sent to the player. */
public class VideoFilterHelper extends FilterHelper {

    @Override
    public void create() {
        // A missing delegate or editor context leaves the project null, so create returns with
        // mIntensity unchanged.
        EditorSdk2.VideoEditorProject project = mDelegate == null || mDelegate.getEditorContext() == null
                ? null : mDelegate.getEditorContext().getVideoEditorProject();
        if (project != null && project.colorFilter != null) {
            // The project keeps the intensity on a 0..100 scale: a stored 75 becomes 0.75.
            mIntensity = project.colorFilter.intensity / 100f;
        }
    }

    @Override
    protected void onFilterApplied(FilterConfig config, float intensity) {
        // The project is changed before the player is told, so the player sees the new filter; a
        // null config clears it.
        addNewColorFilter(mDelegate.getEditorContext(), config, intensity);
        mDelegate.getEditorPlayer().sendChangeToPlayer();
    }

    /**
     * Sets the filter (null: none) on the context's project at the intensity (0..1) and returns
     * the colour filter's id, -1 for none.
     */
    public static long addNewColorFilter(EditorContext editorContext, FilterConfig config, float intensity) {
        EditorSdk2.VideoEditorProject project = editorContext.getVideoEditorProject();
        // Besides no filter, any intensity of 0 or below also takes the filter off, so a direct
        // call with 0 returns -1.
        if (config == null || intensity <= 0f) {
            project.colorFilter = null;
            return -1;
        }
        List<String> paths = new ArrayList<>();
        // With no resource names, an empty path array goes to the engine.
        if (config.mFilterResources != null) {
            String dir = PluginManager.get(FilterPlugin.class).getFilterResourcePath(config);
            for (String resource : config.mFilterResources) {
                paths.add(new File(dir, resource).getPath());
            }
        }
        // The 0..1 intensity is scaled back to 0..100: 0.6 is sent as 60.
        EditorSdk2.ColorFilterParam param = EditorSdk2Utils.createColorFilterParam(
                config.mColorFilterType, intensity * 100f, paths.toArray(new String[0]));
        // The new parameter replaces the whole previous colour filter.
        project.colorFilter = param;
        return param.id;
    }
}
