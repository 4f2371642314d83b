/*
 * Gson adapter factory that maps PlayerConfigModel and four of its nested config types to their
 * matching TypeAdapter classes, each built with the Gson instance passed in.
 */
package com.velbeno.gifshow.media.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Raw types are compared with ==, so only the exact classes match and subclasses do not.
        // Any other type gets null, which tells Gson to try its next factory.
        Class<? super T> rawType = type.getRawType();
        if (rawType == PlayerConfigModel.SegmentConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$SegmentConfig$TypeAdapter(gson);
        }
        if (rawType == PlayerConfigModel.VodAdaptiveRateConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter(gson);
        }
        if (rawType == PlayerConfigModel.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$TypeAdapter(gson);
        }
        if (rawType == PlayerConfigModel.LivePlayerBufferConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter(gson);
        }
        if (rawType == PlayerConfigModel.DccAlgSubConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$DccAlgSubConfig$TypeAdapter(gson);
        }
        return null;
    }
}
