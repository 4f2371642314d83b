package app.gson.config;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

public final class SkipDefaultsExclusion implements g.n.e.a_2 {
  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    // Exact class match, so subclasses of these two are not skipped; fields never are.
    return clazz == DefaultSyncable.class || clazz == DefaultObservable.class;
  }

  @Override
  public boolean shouldSkipField(g.n.e.b_2 fieldAttributes) {
    return false;
  }
}
