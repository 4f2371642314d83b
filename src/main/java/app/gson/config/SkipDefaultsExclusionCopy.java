/*
 * Applies the same rule as SkipDefaultsExclusion: it skips exactly the DefaultSyncable and
 * DefaultObservable classes and no fields. GsonBuilderHolder is the class that uses this one.
 */
package app.gson.config;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

public final class SkipDefaultsExclusionCopy implements com.google.gson.ExclusionStrategy {
  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return clazz == DefaultSyncable.class || clazz == DefaultObservable.class;
  }

  @Override
  public boolean shouldSkipField(com.google.gson.FieldAttributes fieldAttributes) {
    return false;
  }
}
