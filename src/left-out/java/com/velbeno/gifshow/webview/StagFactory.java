/*
 * Gson adapter factory that supplies WebviewStartupCommonPojo's nested TypeAdapter for exactly
 * that raw type and returns null for every other type, so Gson falls through to its other
 * factories.
 */
package com.velbeno.gifshow.webview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if(type.getRawType() == WebviewStartupCommonPojo.class) {
            return (TypeAdapter<T>) new WebviewStartupCommonPojo.TypeAdapter(gson);
        }
        return null;
    }
}
