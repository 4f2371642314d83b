/*
 * Gathers the two steps that generated providers share. initProvider hands the provider back
 * unchanged, and createWrapper makes a new AccessorWrapper and has the provider add the owner's
 * accessors to it. Every other method is an alias that delegates to one of these two, so changing
 * either step changes all its aliases. No state is kept.
 */
package app.resources.strings.annotation.provider.accessor;

/**
 * The shared steps of the generated providers: readying a provider and wrapping an owner.
 */
public final class AccessorFactory {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private AccessorFactory() {
  }

  /**
   * Returns its argument as it is; a null provider comes back as null.
   */
  public static AccessorProvider initProvider(AccessorProvider provider) {
    return provider;
  }

  public static AccessorWrapper createWrapper(AccessorProvider provider, Object owner) {
    // Each call makes a fresh wrapper, so two calls for the same owner give two separate wrappers.
    AccessorWrapper wrapper = new AccessorWrapper();
    provider.addToWrapper(wrapper, owner);
    return wrapper;
  }

  // The providers call the two steps under other names.

  public static AccessorProvider init(AccessorProvider provider) { return initProvider(provider); }
  /**
   * Each of these aliases only delegates to initProvider.
   */
  public static AccessorProvider initialize(AccessorProvider provider) { return initProvider(provider); }
  public static AccessorProvider initAccessor(AccessorProvider provider) { return initProvider(provider); }
  public static AccessorProvider create(AccessorProvider provider) { return initProvider(provider); }
  public static AccessorProvider createProvider(AccessorProvider provider) { return initProvider(provider); }

  /**
   * create is overloaded: with one argument it readies a provider, and with an owner it builds a
   * wrapper.
   */
  public static AccessorWrapper create(AccessorProvider provider, Object owner) { return createWrapper(provider, owner); }
  public static AccessorWrapper wrap(AccessorProvider provider, Object owner) { return createWrapper(provider, owner); }
  public static AccessorWrapper newWrapper(AccessorProvider provider, Object owner) { return createWrapper(provider, owner); }
  public static AccessorWrapper wrapObject(AccessorProvider provider, Object owner) { return createWrapper(provider, owner); }
  public static AccessorWrapper wrapProvider(AccessorProvider provider, Object owner) { return createWrapper(provider, owner); }
}
