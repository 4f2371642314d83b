package app.resources.strings.annotation.provider.accessor;

/**
 * Puts the accessors of the values one kind of object offers into a binding context. One is
 * generated per class whose fields are offered to presenters.
 */
public interface AccessorProvider {

  void addToWrapper(AccessorWrapper wrapper, Object owner);

  default AccessorProvider init() {
    return AccessorFactory.initProvider(this);
  }

  /** A new context holding only what this provider offers of the owner. */
  default AccessorWrapper wrap(Object owner) {
    return AccessorFactory.createWrapper(this, owner);
  }

  default AccessorWrapper createWrapper(Object owner) {
    return wrap(owner);
  }
}
