package app.resources.strings.annotation.inject;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * A binding context of one value under a key, for values a presenter is given by name.
 */
public class BindArgs extends AccessorWrapper {

  public BindArgs(String name, Object value) {
    put(name, new Accessor<Object>() {
      @Override
      public Object get() {
        return value;
      }
    });
  }
}
