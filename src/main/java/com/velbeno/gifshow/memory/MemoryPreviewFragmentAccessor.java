/*
 * Builds the fragment's accessor entries: the fragment under MEMORY_FRAGMENT, its MemoryContext
 * under MEMORY_CONTEXT, all of the context's own keyed entries, and the fragment itself under its
 * class.
 */
package com.velbeno.gifshow.memory;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class MemoryPreviewFragmentAccessor implements AccessorProvider {

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        addToWrapper(wrapper, (MemoryPreviewFragment) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final MemoryPreviewFragment accessible) {

        wrapper.put(AccessIds.MEMORY_FRAGMENT, new Accessor<BaseFragment>() {
            @Override
            public void set(BaseFragment newValue) {
                accessible.mFragment = newValue;
            }

            @Override
            public BaseFragment get() {
                return accessible.mFragment;
            }
        });


        wrapper.put(AccessIds.MEMORY_CONTEXT, new Accessor<MemoryContext>() {
            @Override
            public void set(MemoryContext newValue) {
                accessible.mMemoryContext = newValue;
            }

            @Override
            public MemoryContext get() {
                return accessible.mMemoryContext;
            }
        });

        // The context's entries are copied in only if mMemoryContext is set when this runs. A
        // wrapper built before createPresenter has no such entries, and setting MEMORY_CONTEXT
        // later does not add them.
        if (accessible.mMemoryContext != null) {
            Accessors.getInstance().accessorFor(accessible.mMemoryContext).addToWrapper(wrapper,
                    accessible.mMemoryContext);
        }

        // A rejected class registration is ignored, leaving the keyed entries in place.
        try {
            wrapper.putByClass(MemoryPreviewFragment.class, new Accessor<MemoryPreviewFragment>() {
                @Override
                public MemoryPreviewFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initAccessor(this);
    }
}
