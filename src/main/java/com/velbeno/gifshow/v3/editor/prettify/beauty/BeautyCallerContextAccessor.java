/*
 * Registers a BeautyCallerContext's two publishers with an AccessorWrapper under string names, so
 * other components can read or replace them, and registers the context itself by type. The untyped
 * addToWrapper casts and delegates to the typed overload. wrap and init defer to AccessorFactory,
 * passing this provider.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

public final class BeautyCallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        // A non-BeautyCallerContext argument fails here with ClassCastException.
        addToWrapper(accessorWrapper, (BeautyCallerContext) obj);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, final BeautyCallerContext beautyCallerContext) {
        // Each accessor reads and writes the live field of the captured context, so a set replaces
        // the subject seen by every later get.
        accessorWrapper.addByName("ATTACH_BEAUTY_PRESENTER_PUBLISHER", new Accessor<PublishSubject<Boolean>>() {
            public PublishSubject<Boolean> get() {
                return beautyCallerContext.mAttachBeautyPresenterPublisher;
            }

            public void set(PublishSubject<Boolean> publishSubject) {
                beautyCallerContext.mAttachBeautyPresenterPublisher = publishSubject;
            }
        });
        // EditBeautyPhotosProjectPresenterInjector looks up this same name, which is how the
        // presenter receives this subject.
        accessorWrapper.addByName("BEAUTY_UPDATE_PUBLISHER", new Accessor<PublishSubject<BeautifyConfig>>() {
            public PublishSubject<BeautifyConfig> get() {
                return beautyCallerContext.mBeautyUpdatePublisher;
            }

            public void set(PublishSubject<BeautifyConfig> publishSubject) {
                beautyCallerContext.mBeautyUpdatePublisher = publishSubject;
            }
        });
        // An IllegalArgumentException from addByType is swallowed, so the two name registrations
        // above stay in place even if the type registration is rejected.
        try {
            // This type accessor has only get, so the context object itself cannot be replaced
            // through it.
            accessorWrapper.addByType(BeautyCallerContext.class, new Accessor<BeautyCallerContext>() {
                public BeautyCallerContext get() {
                    return beautyCallerContext;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
