package app.gson.config;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

public final class SkipDefaultsExclusionCopy implements g.n.e.a_2 {
  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    // Matches these two classes exactly: subclasses are not skipped, and no field is skipped.
    return clazz == DefaultSyncable.class || clazz == DefaultObservable.class;
  }

  @Override
  public boolean shouldSkipField(g.n.e.b_2 fieldAttributes) {
    return false;
  }
}
