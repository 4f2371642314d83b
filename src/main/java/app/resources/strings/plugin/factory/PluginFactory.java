package app.resources.strings.plugin.factory;

/**
 * Makes the instances of one registered type: create() always a new one, getInstance() the one
 * shared instance, made on first use. A set initializer runs on each instance made.
 */
public abstract class PluginFactory<T> {

  private volatile T mInstance;
  private Initializer mInitializer;

  public abstract T newInstance();

  public T create() {
    T instance = newInstance();
    if (mInitializer != null) {
      mInitializer.init(instance);
    }
    return instance;
  }

  public T getInstance() {
    if (mInstance == null) {
      synchronized (this) {
        if (mInstance == null) {
          mInstance = create();
        }
      }
    }
    return mInstance;
  }

  public void setInitializer(Initializer initializer) {
    mInitializer = initializer;
  }
}
