package com.velbeno.gifshow.music;

import g.n.e.JsonDeserializationContext;
import g.n.e.JsonDeserializer;
import g.n.e.JsonElement;
import app.gson.config.GsonHolder;

import java.lang.reflect.Type;

public class GsonItemContainerDeserializer implements JsonDeserializer<GsonItemContainer> {
    public static void register() {
        GsonHolder.registerTypeAdapter(GsonItemContainer.class, new GsonItemContainerDeserializer());
    }

    @Override
    public GsonItemContainer deserialize(JsonElement json, Type classOfT, JsonDeserializationContext ctx) {
        return new GsonItemContainer(json);
    }
}
