/*
 * Lets presenters bound under PhotosCoverEditorPresenter fetch that presenter by its class. wrap
 * and init build their results through AccessorFactory with this provider.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/** Offers the photo cover presenter to its child presenters under its class. */
public final class PhotosCoverEditorPresenterAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        final PhotosCoverEditorPresenter presenter = (PhotosCoverEditorPresenter) obj;
        // An IllegalArgumentException from put is caught and ignored, so the wrapper is returned
        // without the class entry rather than failing.
        try {
            wrapper.put(PhotosCoverEditorPresenter.class, new Accessor<PhotosCoverEditorPresenter>() {
                @Override
                public PhotosCoverEditorPresenter get() {
                    return presenter;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        // Creates a wrapper holding obj, filled by addToWrapper of this provider.
        return AccessorFactory.create(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.create(this);
    }
}
