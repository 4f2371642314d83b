/*
 * Lets Gson obtain hand-written adapters for three config types. create compares the requested raw
 * type by identity, so a subclass is not matched, and builds a new adapter bound to the given
 * Gson. Any other type gets null, which tells Gson this factory does not handle it.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
    final Class<? super T> rawType = type.getRawType();
    if(rawType == com.kwai.framework.preference.startup.SystemStatCommonPojo.class) {
      return (TypeAdapter<T>) new SystemStatCommonPojo$TypeAdapter(gson);
    }
    if(rawType == com.kwai.framework.preference.startup.StartupCommonPojo.class) {
      return (TypeAdapter<T>) new StartupCommonPojo$TypeAdapter(gson);
    }
    if(rawType == com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig.class) {
      return (TypeAdapter<T>) new PhoneOneKeyLoginConfig$TypeAdapter(gson);
    }
    return null;
  }
}
