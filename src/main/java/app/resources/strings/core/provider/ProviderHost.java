package app.resources.strings.core.provider;

/** Marks an object that holds values other code reads by class or by name (AccessorHolder). */
public interface ProviderHost {
}
