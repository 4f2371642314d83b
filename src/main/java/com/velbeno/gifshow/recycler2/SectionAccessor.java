/*
 * Fills an AccessorWrapper with an accessor for a Section's mModel under "RECYCLER_SECTION_DATA"
 * and the Section itself under its class. A non-null model also adds its own provider's entries to
 * the same wrapper. createWrapper and init pass this provider to AccessorFactory.
 */
package com.velbeno.gifshow.recycler2;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class SectionAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper __wrapper__, final Object accessOwner0) {
        // The generic entry point casts to Section, so any other type raises ClassCastException.
        addToWrapper(__wrapper__, (SectionRecyclerAdapter.Section) accessOwner0);
    }

    public final void addToWrapper(AccessorWrapper __wrapper__, final SectionRecyclerAdapter.Section accessible) {
        // The accessor reads and writes mModel at call time, so a model set later is seen by later
        // get calls.
        __wrapper__.put("RECYCLER_SECTION_DATA", new Accessor<Object>() {
            @Override
            public Object get() {
                return accessible.mModel;
            }

            @Override
            public void set(Object value) {
                accessible.mModel = value;
            }
        });
        Object mModel;
        // The model's provider is resolved from the value present now; a null model adds only the
        // entry above.
        if ((mModel = accessible.mModel) != null) {
            Accessors.getInstance().getProvider(mModel).addToWrapper(__wrapper__, mModel);
        }
        try {
            // If put rejects the class key with IllegalArgumentException, the exception is ignored
            // and the model entries remain.
            __wrapper__.put(SectionRecyclerAdapter.Section.class, new Accessor<SectionRecyclerAdapter.Section>() {
                @Override
                public SectionRecyclerAdapter.Section get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignrd) {
        }
    }

    @Override
    public AccessorWrapper createWrapper(Object accessOwner0) {
        return AccessorFactory.createWrapper(this, accessOwner0);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.createProvider(this);
    }

}
