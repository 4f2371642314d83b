package app.common.intercept;

/**
 * What a view binder is given by the screen that makes it (a binder's "out interceptor"): the
 * screen's side of the binding. ViewBinderContext is the one the view-binder factories pass on.
 */
public interface ViewInterceptor {
}
