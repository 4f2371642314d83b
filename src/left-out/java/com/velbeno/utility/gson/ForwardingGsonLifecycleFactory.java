/*
 * For any type assignable to GsonLifecycle, calls afterDeserialize() on each non-null object read
 * from JSON, and leaves every other type to the composed factory. Lifecycle types take the
 * composed factory's adapter, or Gson's next adapter when that is null, and wrap it. Writing
 * passes straight through the wrapper.
 */
package com.velbeno.utility.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ForwardingGsonLifecycleFactory implements TypeAdapterFactory {

    /**
     * Returns null for every type, so with no composed factory non-lifecycle types fall through to
     * Gson's later factories.
     */
    public TypeAdapterFactory mTypeAdapterFactory = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    };

    public ForwardingGsonLifecycleFactory(TypeAdapterFactory componsed) {
        if (null != componsed) {
            mTypeAdapterFactory = componsed;
        }
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!GsonLifecycle.class.isAssignableFrom(type.getRawType())) {
            return mTypeAdapterFactory.create(gson, type);
        } else {
            TypeAdapter<T> adapter = mTypeAdapterFactory.create(gson, type);
            if (null == adapter) {
                // getDelegateAdapter skips this factory, so the fallback adapter is never another
                // wrapper made by this factory.
                adapter = gson.getDelegateAdapter(this, type);
            }
            TypeAdapter<T> wrapper = new TypeAdapterWrapper<T>(adapter);
            return wrapper;
        }
    }

    private static class TypeAdapterWrapper<T> extends TypeAdapter<T> {
        public TypeAdapter<T> mDelegate;

        public TypeAdapterWrapper(TypeAdapter<T> delegate) {
            mDelegate = delegate;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            T result = mDelegate.read(reader);
            // The cast holds because this wrapper is only built for types assignable to
            // GsonLifecycle.
            if (null != result) {
                ((GsonLifecycle) result).afterDeserialize();
            }
            return result;
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException {
            mDelegate.write(writer, value);
        }
    }
}
