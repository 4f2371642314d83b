/*
 * Base for editor preview fragments. Subclasses give their layout, tag lookups add this class with
 * a null value to the parent's map, and getLayoutStyle returns 2 for the full-screen edit layout,
 * otherwise 0.
 */
package com.velbeno.gifshow.v3.previewer;

import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;

import app.resources.strings.inject.core.BindingCallback;

import java.util.Map;

public abstract class EditorBasePreviewFragment extends BaseEditorFragment implements BindingCallback {
    public abstract int getLayoutResId();

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(EditorBasePreviewFragment.class, null);
        return map;
    }

    @PostExperimentUtils.EditNewLayoutType
    public int getLayoutStyle() {
        return PostExperimentUtils.isFullScreenEditLayout() ? 2
                : 0;
    }
}
