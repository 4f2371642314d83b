package com.app.player.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.gson.config.GsonHolder;
import common.utility.app.context.AppContextHolder;

/**
 * Keeps the player config the app last received, as JSON under its class's name, so that the next
 * start plays with it before the config request answers.
 */
public final class PlayerConfigStorage {

    private PlayerConfigStorage() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.get().getAppContext()
                .getSharedPreferences("player_config", Context.MODE_PRIVATE);
    }

    /** The config saved last, or null when none was saved. */
    public static <T> T load(Class<T> type) {
        String json = prefs().getString(type.getName(), null);
        return json == null ? null : GsonHolder.GSON.fromJson(json, type);
    }

    public static void save(Object config) {
        prefs().edit().putString(config.getClass().getName(), GsonHolder.GSON.toJson(config)).apply();
    }
}
