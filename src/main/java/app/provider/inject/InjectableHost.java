/*
 * Base class that delegates injection to an InjectionHelper built around itself. Providers added
 * beforehand join the extras of every inject, and available is true from a successful inject until
 * reset.
 */
package app.provider.inject;

import androidx.annotation.NonNull;

import app.resources.strings.core.inject.Injectable;

public class InjectableHost implements Injectable {
    @NonNull
    public final InjectionHelper mExtension;

    public InjectableHost() {
        mExtension = new InjectionHelper(this);
    }

    public void addToProviders(Object object) {
        mExtension.addProvider(object);
    }

    public boolean available() {
        return mExtension.isInjected();
    }

    @Override
    public final void inject(Object... extras) {
        mExtension.inject(extras);
    }

    @Override
    public final void reset() {
        mExtension.reset();
    }
}
