package app.resources.strings.core.inject;

/**
 * An object whose fields are filled from binding contexts and cleared again.
 */
public interface Injectable {

  void inject(Object... contexts);

  void reset();
}
