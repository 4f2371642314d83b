package app.json.reflect.token;

import com.google.gson.reflect.TypeToken;

/** Gson's type token, created as an anonymous subclass to capture a generic type. */
public class TypeToken2<T> extends TypeToken<T> {
    protected TypeToken2() {
    }
}
