/*
 * Merges several injectors into one. inject and reset go to each member in list order, and
 * allNames and allTypes return the union of all members' keys.
 */
package app.provider.inject;

import app.resources.strings.inject.core.Injector;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

public class CompositeInjector implements Injector {
    public final ImmutableList<Injector> injectors;

    public CompositeInjector(ImmutableList<Injector> injectors) {
        // ImmutableList fixes the member set for the life of this object.
        this.injectors = injectors;
    }

    @Override
    public void inject(Object host, Object extras) {
        for (Injector injector : injectors) {
            injector.inject(host, extras);
        }
    }

    @Override
    public void reset(Object host) {
        for (Injector injector : injectors) {
            injector.reset(host);
        }
    }

    @Override
    public Set<String> allNames() {
        // A fresh set on each call: a name shared by several injectors appears once, and an empty
        // list yields an empty set.
        Set<String> names = new HashSet<>();
        for (Injector injector : injectors) {
            names.addAll(injector.allNames());
        }
        return names;
    }

    @Override
    public Set<Class> allTypes() {
        Set<Class> allTypes = new HashSet<>();
        for (Injector injector : injectors) {
            allTypes.addAll(injector.allTypes());
        }
        return allTypes;
    }
}
