/*
 * Exposes a UnionType on an AccessorWrapper in three steps: the held value under Object.class,
 * then the value's own provider entries, then the UnionType itself under its class. A wrapped
 * value can therefore be found both as Object and through its own type's keys.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class UnionTypeAccessor implements AccessorProvider {
    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.wrap(this, obj);
    }

    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        addToWrapper(accessorWrapper, (UnionType) obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.init(this);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, final UnionType unionType) {
        accessorWrapper.put(Object.class, new Accessor<Object>() {

            @Override
            public Object get() {
                return unionType.get();
            }
        });
        // A null value adds only the Object entry, because there is no provider to look up.
        if (unionType.get() != null) {
            Object obj = unionType.get();
            Accessors.getInstance().find(obj).addToWrapper(accessorWrapper, obj);
        }
        try {
            // Skipped without error if the wrapper rejects the class key with
            // IllegalArgumentException; earlier entries remain.
            accessorWrapper.put(UnionType.class, new Accessor<UnionType>() {

                @Override
                public UnionType get() {
                    return unionType;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }
}
