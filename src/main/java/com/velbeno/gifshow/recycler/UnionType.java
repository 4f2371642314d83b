/*
 * Holds one value of any type and, for the "provider" tag, hands out a UnionTypeAccessor, which
 * exposes that value to injection lookup.
 */
package com.velbeno.gifshow.recycler;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class UnionType implements BindingCallback {
    public final Object mValue;

    public UnionType(Object obj) {
        this.mValue = obj;
    }

    public final Object get() {
        return this.mValue;
    }

    @Override
    public Object getObjectByTag(String str) {
        // A null tag throws NullPointerException here and in getObjectsByTag.
        if (str.equals("provider")) {
            return new UnionTypeAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // Always one entry keyed by UnionType.class: an accessor for "provider", otherwise null.
        HashMap hashMap = new HashMap();
        if (str.equals("provider")) {
            hashMap.put(UnionType.class, new UnionTypeAccessor());
        } else {
            hashMap.put(UnionType.class, null);
        }
        return hashMap;
    }
}
