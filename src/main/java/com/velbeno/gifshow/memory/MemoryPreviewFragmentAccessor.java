package com.velbeno.gifshow.memory;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import lib.arch.inject.core.field.accessor.Accessor;
import lib.arch.inject.core.field.accessor.AccessorRegistry;
import lib.arch.inject.core.field.accessor.AccessorUtils;
import lib.arch.inject.core.field.accessor.Binding;
import lib.arch.inject.core.field.accessor.Wrapper;

/**
 * Publishes the fragment's own fields and, when present, every MemoryContext binding into the same
 * wrapper.
 */
public final class MemoryPreviewFragmentAccessor implements Accessor {

    @Override
    public void addToWrapper(Wrapper wrapper, Object object) {
        addToWrapper(wrapper, (MemoryPreviewFragment) object);
    }

    public final void addToWrapper(Wrapper wrapper, final MemoryPreviewFragment accessible) {

        wrapper.put(AccessIds.MEMORY_FRAGMENT, new Binding<BaseFragment>() {
            @Override
            public void set(BaseFragment newValue) {
                accessible.mFragment = newValue;
            }

            @Override
            public BaseFragment get() {
                return accessible.mFragment;
            }
        });


        wrapper.put(AccessIds.MEMORY_CONTEXT, new Binding<MemoryContext>() {
            @Override
            public void set(MemoryContext newValue) {
                accessible.mMemoryContext = newValue;
            }

            @Override
            public MemoryContext get() {
                return accessible.mMemoryContext;
            }
        });

        // mMemoryContext is null until the editor init succeeds. A wrapper built before then lacks
        // all MemoryContext keys.
        if (accessible.mMemoryContext != null) {
            AccessorRegistry.getInstance().accessorFor(accessible.mMemoryContext).addToWrapper(wrapper,
                    accessible.mMemoryContext);
        }

        // Read-only by-class entry. A failure here is ignored and the keyed bindings remain.
        try {
            wrapper.putByClass(MemoryPreviewFragment.class, new Binding<MemoryPreviewFragment>() {
                @Override
                public MemoryPreviewFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public Wrapper wrap(Object object) {
        return AccessorUtils.createWrapper(this, object);
    }

    @Override
    public Accessor init() {
        return AccessorUtils.initAccessor(this);
    }
}
