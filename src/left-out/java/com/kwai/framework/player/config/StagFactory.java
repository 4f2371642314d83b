/*
 * Chooses a Gson TypeAdapter for a requested type by comparing its raw class against five
 * PlayerConfigModel types by identity. Each match returns a newly constructed adapter bound to the
 * given Gson instance. Any other class, including a subclass of a listed one, gets null, so Gson
 * falls back to its other factories.
 */
package com.kwai.framework.player.config;

import com.app.player.config.model.PlayerConfigModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
	@Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        // The == comparisons match exact classes only, so a subclass of SegmentConfig does not
        // reach this adapter.
        if (rawType == PlayerConfigModel.SegmentConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$SegmentConfig$TypeAdapter(gson);
        } else if (rawType == PlayerConfigModel.VodAdaptiveRateConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter(gson);
        } else if (rawType == PlayerConfigModel.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$TypeAdapter(gson);
        } else if (rawType == PlayerConfigModel.LivePlayerBufferConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter(gson);
        } else if (rawType == PlayerConfigModel.DccAlgConfig.class) {
            return (TypeAdapter<T>) new PlayerConfigModel$DccAlgSubConfig$TypeAdapter(gson);
        } else {
            return null;
        }
    }
}
