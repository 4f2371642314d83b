/*
 * Base consumer that deserializes each incoming JsonObject, or one child element of it when a key
 * is given, into T with a Gson taken from the supplier on every call, then passes the result to
 * the subclass's doAccept.
 */
package com.velbeno.retrofit.consumer;

import com.google.common.base.Supplier;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.middleware.login.model.JsonUtils;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

/**
 * 用Gson把Json（或mJsonKey对应的子节点）反序列化成T，再交给doAccept处理。
 */
public abstract class AutoParseJsonConsumer<T> implements Consumer<JsonObject> {

    @NonNull
    public final Supplier<Gson> mGsonSupplier;
    public final String mJsonKey;
    @NonNull
    public final Type mTypeOfT;

    public AutoParseJsonConsumer(@NonNull Supplier<Gson> gsonSupplier) {
        this(null, gsonSupplier);
    }

    public AutoParseJsonConsumer(String jsonKey, @NonNull Supplier<Gson> gsonSupplier) {
        mJsonKey      = jsonKey;
        mGsonSupplier = gsonSupplier;
        // TypeToken over getClass() resolves T from the type argument written in the subclass
        // declaration; only the raw class is kept, so any type arguments of T itself are dropped.
        mTypeOfT      = new TypeToken<T>(getClass()) {}.getRawType();
    }

    public abstract void doAccept(T t);

    @Override
    public final void accept(JsonObject jsonObject) {
        // A null key means the whole object is parsed.
        JsonElement     e       = mJsonKey != null ? JsonUtils.optElement(jsonObject, mJsonKey) : jsonObject;
        Gson            gson    = mGsonSupplier.get();
        T               t       = gson.fromJson(e, mTypeOfT);
        doAccept(t);
    }
}
