package app.view.binder;

/**
 * Makes the view binder of one scenario for a binder type; registered in ViewBinderFactoryConfig
 * under that type and scenario.
 */
public abstract class ViewBinderFactory<T> {

  public abstract T newInstance(ViewBinderContext viewBinderContext, int itemType);
}
