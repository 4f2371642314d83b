/*
 * Contract for an object that stores values by class or by name and exposes them through an
 * AccessorWrapper.
 */
package app.provider;

import app.resources.strings.core.provider.ProviderHost;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public interface AccessorHolder extends ProviderHost {
    <T> void put(Class<T> propClass, T what);

    void putByName(String name, Object self);

    <T> T get(Class<T> type);

    <T> T get(String name);

    AccessorWrapper getAccessors();
}
