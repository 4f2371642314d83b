/*
 * Fills an AccessorWrapper with accessors for a SectionPresenterHolder's adapterPosition and
 * section under "ADAPTER_POSITION" and "RECYCLER_SECTION", plus the holder itself under its class.
 * Unlike the other two accessor providers, it looks up no nested provider for the values it
 * exposes. createWrapper and init pass this provider to AccessorFactory.
 */
package com.velbeno.gifshow.recycler2;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class SectionPresenterHolderAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper __wrapper__, final Object accessOwner0) {
        // The generic entry point casts to SectionPresenterHolder, so any other type raises
        // ClassCastException.
        addToWrapper(__wrapper__, (SectionRecyclerAdapter.SectionPresenterHolder) accessOwner0);
    }

    public final void addToWrapper(AccessorWrapper __wrapper__, final SectionRecyclerAdapter.SectionPresenterHolder accessible) {
        // Get and set go straight to the holder's field, so the wrapper always shows the current
        // adapter position.
        __wrapper__.put("ADAPTER_POSITION", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.adapterPosition;
            }

            @Override
            public void set(Integer value) {
                accessible.adapterPosition = value;
            }
        });

        // The section is reached through the holder rather than copied, so replacing it on the
        // holder changes what later get calls return.
        __wrapper__.put("RECYCLER_SECTION", new Accessor<SectionRecyclerAdapter.Section>() {
            @Override
            public SectionRecyclerAdapter.Section get() {
                return accessible.section;
            }

            @Override
            public void set(SectionRecyclerAdapter.Section value) {
                accessible.section = value;
            }
        });
        // If put rejects the class key with IllegalArgumentException, the exception is ignored and
        // the two string-keyed entries remain.
        try {
            __wrapper__.put(SectionRecyclerAdapter.SectionPresenterHolder.class, new Accessor<SectionRecyclerAdapter.SectionPresenterHolder>() {
                @Override
                public SectionRecyclerAdapter.SectionPresenterHolder get() {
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
