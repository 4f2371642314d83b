/*
 * Exposes parts of an EditBodyPresenter to the injection framework through an accessor wrapper.
 * The body subject is exposed under the name 'BODY_UPDATE' and the presenter itself under its
 * class. AccessorFactory creates the provider and the wrapper.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class EditBodyPresenterAccessor implements AccessorProvider {
    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public AccessorWrapper createWrapper(final Object target) {
        return AccessorFactory.newWrapper(this, target);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // Untyped entry point; the cast throws ClassCastException for any object that is not an
        // EditBodyPresenter.
        addToWrapper(wrapper, (EditBodyPresenter) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper,
            final EditBodyPresenter accessible) {
        // get and set read and write the presenter's field at call time. A later replacement of
        // mBodyPublisher is therefore seen, and a set through the wrapper replaces the presenter's
        // subject.
        wrapper.put("BODY_UPDATE", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return accessible.mBodyPublisher;
            }

            public void set(PublishSubject object) {
                accessible.mBodyPublisher = object;
            }
        });
        // If putType rejects the type entry with IllegalArgumentException, the exception is
        // dropped and the named entry already added stays in place.
        try {
            wrapper.putType(EditBodyPresenter.class, new Accessor<EditBodyPresenter>() {
                public EditBodyPresenter get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException exception) {}
    }
}
