/*
 * Hands a PanelClosePresenter the set of editor view listeners that the container holds under one
 * name. The injector framework reads allNames and allTypes to learn what this injector needs,
 * calls inject to fill the field, and calls reset to clear it.
 */
package com.velbeno.gifshow.v3.mvps;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills a PanelClosePresenter with the editor's view listeners.
 */
public final class PanelClosePresenterInjector implements Injector<PanelClosePresenter> {
    /**
     * The single name this injector reads from a container.
     */
    @Override
    public final Set<String> allNames() {
        return new HashSet<>(Collections.singletonList("EDITOR_VIEW_LISTENERS"));
    }

    /**
     * The set is empty, so the field is matched only by its name and never by its type.
     */
    @Override
    public final Set<Class> allTypes() {
        return new HashSet<>();
    }

    /**
     * A container that lacks the name leaves the field as it was, and a container that holds null
     * under the name is refused.
     */
    @Override
    public final void inject(PanelClosePresenter target, Object container) {
        if (InjectHelper.has(container, "EDITOR_VIEW_LISTENERS")) {
            // The raw Set is assigned to the generic field unchecked, so its elements are not
            // checked to be EditorViewListener until the close click iterates over them.
            Set viewListeners = (Set) InjectHelper.get(container, "EDITOR_VIEW_LISTENERS");
            if (viewListeners == null) {
                // The name is present but bound to null, which would fail later when the click
                // copies the set.
                throw new IllegalArgumentException("mViewListeners \u4e0d\u80fd\u4e3a\u7a7a");
            }
            target.mViewListeners = viewListeners;
        }
    }

    /**
     * Drops the reference so that the presenter keeps no set from a container it has left.
     */
    @Override
    public final void reset(PanelClosePresenter target) {
        target.mViewListeners = null;
    }
}
