/*
 * Keeps one process-wide MapAdapter for the map plugin: getMapAdapter returns the adapter last
 * passed to setMapAdapter, or DEFAULT while none is set, and DEFAULT forwards each call to
 * MapAdapterUtils with itself as the first argument.
 */
package com.velbeno.gifshow.plugin.impl.map;

import android.content.Context;
import android.content.SharedPreferences;

import app.map.adapter.MapAdapterUtils;

import androidx.annotation.NonNull;

public class MapConfig
{
    public static final MapAdapter DEFAULT = new MapAdapter()
    {
        @Override
        public String doHttpGet(String url) {
            return MapAdapterUtils.getStringValue(this, url);
        }

        @Override
        public Context getAppContext()  {
            return MapAdapterUtils.getContext(this);
        }

        @Override
        public void reportCustomEvent(String eventId, String content)  {
            MapAdapterUtils.putString(this,eventId,content);
        }

        @Override
        public void reportCustomEventRatio(String eventId, String content) {
            // Takes the same arguments as reportCustomEvent, but goes through the async variant of
            // the MapAdapterUtils write.
            MapAdapterUtils.putStringAsync(this,eventId,content);
        }

        @Override
        public SharedPreferences getAppSharedPreferences(){
            return MapAdapterUtils.getPreferences(this);
        }


        @Override
        public void reportError(String tag, Throwable e){
            MapAdapterUtils.logError(this, tag, e);
        }
    };

    /**
     * Public and mutable; null here means getMapAdapter falls back to DEFAULT.
     */
    public static MapAdapter sMapAdapter;

    public static MapAdapter getMapAdapter() {
        return sMapAdapter != null ? sMapAdapter : DEFAULT;
    }

    public static void setMapAdapter(@NonNull MapAdapter mapAdapter) {
        sMapAdapter = mapAdapter;
    }
}
