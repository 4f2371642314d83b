/*
 * Fills an AccessorWrapper with accessors for a PresenterHolder's callerContext, data and position
 * under string keys, plus the holder itself under its class. When callerContext or data is
 * non-null, that object's own provider adds its entries to the same wrapper, so one wrapper
 * exposes the holder and its nested objects. createWrapper and init pass this provider to
 * AccessorFactory.
 */
package com.velbeno.gifshow.recycler2;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class PresenterHolderAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper __wrapper__, final Object accessOwner0) {
        // The generic entry point casts to PresenterHolder, so any other type raises
        // ClassCastException.
        addToWrapper(__wrapper__, (PresenterRecyclerAdapter.PresenterHolder) accessOwner0);
    }

    public final void addToWrapper(AccessorWrapper __wrapper__, final PresenterRecyclerAdapter.PresenterHolder accessible) {
        // Accessors read and write the holder's field at call time, so later changes to the holder
        // are visible through the wrapper.
        __wrapper__.put("CALLER_CONTEXT", new Accessor<Object>() {
            @Override
            public Object get() {
                return accessible.callerContext;
            }

            @Override
            public void set(Object value) {
                accessible.callerContext = value;
            }
        });
        Object caller;
        // The nested provider is looked up from the value present now; if callerContext is null at
        // this point, its fields are not added, even if it is set later through the accessor.
        if ((caller = accessible.callerContext) != null) {
            Accessors.getInstance().getProvider(caller).addToWrapper(__wrapper__, caller);
        }
        __wrapper__.put("DATA", new Accessor<Object>() {
            @Override
            public Object get() {
                return accessible.data;
            }

            @Override
            public void set(Object value) {
                accessible.data = value;
            }
        });
        Object data;
        if ((data = accessible.data) != null) {
            Accessors.getInstance().getProvider(data).addToWrapper(__wrapper__, data);
        }
        // The position is boxed, so passing null to set throws NullPointerException when it is
        // unboxed into the int field.
        __wrapper__.put("POSITION", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.position;
            }

            @Override
            public void set(Integer value) {
                accessible.position = value;
            }
        });
        // If put rejects the class key with IllegalArgumentException, the exception is ignored and
        // the entries already added remain.
        try {
            __wrapper__.put(PresenterRecyclerAdapter.PresenterHolder.class, new Accessor<PresenterRecyclerAdapter.PresenterHolder>() {
                @Override
                public PresenterRecyclerAdapter.PresenterHolder get() {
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
