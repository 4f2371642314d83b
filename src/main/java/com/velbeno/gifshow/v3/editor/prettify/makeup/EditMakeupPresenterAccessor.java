/*
 * Gives the injection one read and write handle on EditMakeupPresenter's makeup subject, keyed by
 * name.
 */
package com.velbeno.gifshow.v3.editor.prettify.makeup;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

/**
 * Offers EditMakeupPresenter's subject as "MAKEUP_UPDATE", the name EditMakeupVideoPresenter is
 * injected by.
 */
public final class EditMakeupPresenterAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // The object must be an EditMakeupPresenter, or the cast throws.
        final EditMakeupPresenter accessible = (EditMakeupPresenter) object;
        wrapper.put("MAKEUP_UPDATE", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return accessible.mMakeupPublisher;
            }

            // A set swaps the field, so later publishes in updateMakeup go to the new subject, and
            // the old subject's subscribers hear nothing more.
            public void set(PublishSubject object) {
                accessible.mMakeupPublisher = object;
            }
        });
    }
}
