/*
 * Registers accessors on a wrapper for one BaseEditorFragment: a named "EDITOR_MANAGER" accessor
 * that reads and writes the fragment's mEditorManager field, and a by-type accessor that returns
 * the fragment itself. The untyped addToWrapper casts and delegates to the typed version, while
 * wrap and init pass this provider to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.EditorManager;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class BaseEditorFragmentAccessor implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final BaseEditorFragment accessible) {
        wrapper.addByName("EDITOR_MANAGER", new Accessor<EditorManager>() {
            @Override
            public EditorManager get() {
                return accessible.mEditorManager;
            }

            @Override
            public void set(EditorManager value) {
                accessible.mEditorManager = value;
            }
        });
        // An IllegalArgumentException from addByType is ignored, so the named accessor that was
        // already added stays registered.
        try {
            wrapper.addByType(BaseEditorFragment.class, new Accessor<BaseEditorFragment>() {
                @Override
                public BaseEditorFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object accessible) {
        return AccessorFactory.wrap(this, accessible);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // Throws ClassCastException if the object is not a BaseEditorFragment.
        addToWrapper(wrapper, (BaseEditorFragment) accessible);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.init(this);
    }
}
