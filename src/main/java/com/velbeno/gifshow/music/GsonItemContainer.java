/*
 * Holds one JSON element exactly as parsed, together with an object that setRealItem supplies
 * later. This lets conversion into a concrete type happen after parsing.
 */
package com.velbeno.gifshow.music;

import com.google.gson.JsonElement;

public class GsonItemContainer {
    public final JsonElement mRawJson;
    public Object mReadItem = null;

    public GsonItemContainer(final JsonElement rawJson) {
        mRawJson = rawJson;
    }

    public JsonElement getRawJson() {
        return mRawJson;
    }

    public Object getRealItem() {
        return mReadItem;
    }

    public void setRealItem(Object item) {
        mReadItem = item;
    }
}
