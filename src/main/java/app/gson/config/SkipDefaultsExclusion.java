/*
 * Gson exclusion that skips values whose class is exactly DefaultSyncable or DefaultObservable.
 * The check uses class identity, so subclasses are kept, and no field is ever skipped on its own
 * attributes.
 */
package app.gson.config;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

public final class SkipDefaultsExclusion implements com.google.gson.ExclusionStrategy {
  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return clazz == DefaultSyncable.class || clazz == DefaultObservable.class;
  }

  @Override
  public boolean shouldSkipField(com.google.gson.FieldAttributes fieldAttributes) {
    return false;
  }
}
