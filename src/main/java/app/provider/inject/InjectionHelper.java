/*
 * Injects values into a target object through its Injector and tracks whether that has happened.
 * Each call builds extras by merging providers from addProvider with the objects passed to inject.
 * checkConflicts then requires every name and type the injector declares before injecting, so a
 * failed check leaves injected unchanged.
 */
package app.provider.inject;

import androidx.annotation.NonNull;

import app.resources.strings.core.inject.Injectable;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import java.util.Set;

public final class InjectionHelper implements Injectable {
    public final Injector injector;
    public final Object target;
    public final AccessorWrapper extras = new AccessorWrapper();
    public boolean injected;

    /**
     * Each injector from Injectors.a().b(target) goes into one CompositeInjector, in iteration
     * order.
     */
    public InjectionHelper(@NonNull Object target, Class<?> cls) {
        this.target = target;
        ImmutableList.Builder<Injector> builder = ImmutableList.builder();
        for (Injector injector : Injectors.a().b(target)) {
            builder.add(injector);
        }

        injector = new CompositeInjector(builder.build());
    }

    public InjectionHelper(@NonNull Object target) {
        this.target = target;
        injector = Injectors.a().a(target);
    }

    public boolean isInjected() {
        return injected;
    }

    public void injectExtras(AccessorWrapper extras) {
        checkConflicts(extras);
        injector.inject(target, extras);
        // Set only after injection returns; if the check or the injector throws, the flag keeps
        // its old value.
        injected = true;
    }

    @Override
    public void inject(Object... extras) {
        injectExtras(buildExtras(extras));
    }

    @Override
    public void reset() {
        // Cleared first, so the flag reads false even if the injector's reset throws.
        injected = false;
        injector.reset(target);
    }

    public void addProvider(Object o) {
        // When no provider comes back, the object is ignored without error.
        AccessorProvider provider = Accessors.b().a(o);
        if (provider != null) {
            provider.addToWrapper(extras, o);
        }
    }

    public final void checkConflicts(AccessorWrapper accessor) {
        // findMissing returns rather than throws, so both checks run and both failures can be
        // reported.
        IllegalArgumentException name_conflicts = findMissing(injector.allNames(), accessor.names());
        IllegalArgumentException type_conflicts = findMissing(injector.allTypes(), accessor.types());
        // Both missing: one exception holds the two as suppressed, so neither list is lost.
        if (name_conflicts != null && type_conflicts != null) {
            IllegalArgumentException exception = new IllegalArgumentException("key 和 type 注入均有异常");
            exception.addSuppressed(name_conflicts);
            exception.addSuppressed(type_conflicts);
            throw exception;
        } else if (name_conflicts != null) {
            throw name_conflicts;
        } else if (type_conflicts != null) {
            throw type_conflicts;
        }
    }

    public final <T> IllegalArgumentException findMissing(Set<T> required, Set<T> received) {
        // Extra keys that were supplied but not required are allowed. Example: required {a,b} and
        // received {b,c} give missing {a}.
        Sets.SetView<T> missing = Sets.difference(required, received);
        if (!missing.isEmpty()) {
            return new IllegalArgumentException("未提供 " + target.getClass() + " 所需要的：" + Joiner.on(",").skipNulls().join(missing));
        }
        return null;
    }

    public final AccessorWrapper buildExtras(Object... extras) {
        AccessorWrapper newExtras;
        // Taken for null, zero, several arguments, or one non-wrapper. Registered extras go in
        // first, then each argument, so inject() with no arguments yields a copy of the registered
        // extras alone.
        if (extras == null || extras.length != 1 || !(extras[0] instanceof AccessorWrapper)) {//完全新建
            newExtras = new AccessorWrapper();
            newExtras.addAll(this.extras);
            if (extras != null) {
                for (Object o : extras) {
                    Accessors.b().b(o).addToWrapper(newExtras, o);
                }
            }
        } else if (this.extras.isEmpty()) {
            // A lone wrapper is used without copying when nothing is registered, so the injector
            // receives the caller's own object.
            newExtras = ((AccessorWrapper) extras[0]);
        } else {
            // Registered extras go in first, then the passed wrapper's entries.
            newExtras = new AccessorWrapper();
            newExtras.addAll(this.extras);
            newExtras.addAll(((AccessorWrapper) extras[0]));
        }
        return newExtras;
    }
}
