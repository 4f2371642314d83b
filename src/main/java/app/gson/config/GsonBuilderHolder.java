/*
 * Builds one shared Gson when the class loads. It registers the Response adapters, skips
 * DefaultSyncable and DefaultObservable classes, and turns HTML escaping off so characters such as
 * < and & are written literally. Maps with non-primitive keys are written as arrays of key-value
 * pairs.
 */
package app.gson.config;

import com.google.gson.Gson;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseDeserializer;
import com.velbeno.retrofit.model.ResponseSerializer;

import java.lang.reflect.Type;

/**
 * Gson Builder holder.
 */
public class GsonBuilderHolder {
  public static final Gson GSON;

  static {
    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
    builder.registerTypeAdapter((Type) Response.class, (Object) new ResponseDeserializer());
    builder.registerTypeAdapter((Type) Response.class, (Object) new ResponseSerializer());
    builder.setExclusionStrategies(new SkipDefaultsExclusionCopy());
    builder.disableHtmlEscaping();
    builder.enableComplexMapKeySerialization();
    GSON = builder.create();
  }
}
