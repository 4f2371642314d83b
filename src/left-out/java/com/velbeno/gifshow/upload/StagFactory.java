/*
 * Gives Gson a dedicated adapter for UploadResult and returns null for every other type, which
 * makes Gson fall back to its other adapters.
 */
package com.velbeno.gifshow.upload;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == UploadResult.class) {
            return (TypeAdapter<T>) new UploadResult.TypeAdapter(gson);
        }
        return null;
    }
}
