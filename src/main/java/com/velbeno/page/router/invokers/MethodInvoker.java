/*
 * Base for invokers that read their arguments from URI query parameters as JSON.
 */
package com.velbeno.page.router.invokers;

import android.net.Uri;

import com.google.gson.Gson;
import com.velbeno.page.router.filter.SchemeInvoker;

import androidx.annotation.NonNull;

public abstract class MethodInvoker implements SchemeInvoker {

    public static final Gson sGson = new Gson();

    public <T> T parse(@NonNull Uri uri, @NonNull String key, @NonNull Class<T> clz) {
        // A missing parameter yields null, which Gson turns into a null result; malformed JSON
        // makes Gson throw.
        return sGson.fromJson(uri.getQueryParameter(key), clz);
    }
}
