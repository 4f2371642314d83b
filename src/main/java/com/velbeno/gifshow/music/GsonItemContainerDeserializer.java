/*
 * Registers with GsonHolder so that each GsonItemContainer in parsed JSON wraps its subtree
 * unconverted. No type-based conversion happens here, and the real item stays null until something
 * sets it.
 */
package com.velbeno.gifshow.music;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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
